/*
 * Shows a feed page description's string resource as padded body text; displayContent is the
 * public entry point and only delegates to the private ViewContent.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ixdetra.AppTypography

import com.lorvavio.android.vaib.ui.home.FeedItem.FeedPageDescriptionItem

@Composable
private fun ViewContent(item: FeedPageDescriptionItem?) {
  // A null item or a null textRes yields an empty string, so the padded Text is still laid out.
  val text = item?.textRes?.let { stringResource(it) } ?: ""

  Text(
    text = text,
    modifier = Modifier.padding(16.dp),
    style = AppTypography.BodyM5R.textStyle
  )
}

@Composable
fun displayContent(item: FeedPageDescriptionItem?) {
  ViewContent(item)
}
