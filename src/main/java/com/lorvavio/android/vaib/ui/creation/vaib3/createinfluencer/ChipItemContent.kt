/*
 * Draws a single chip of a lazy row as centered text on a rounded background in the tag color.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixdetra.AppTypography
import app.ui.theme.AppColors

@Composable
internal fun ChipItemContent(
  items: List<String>,
  colors: AppColors,
  scope: LazyItemScope,
  index: Int,
) {
  // Reads items[index] directly, so index must be inside items; widthIn keeps short labels at
  // least 74dp wide, and applying padding after background puts the 4dp inset inside the colored
  // shape.
  Text(
    text = items[index],
    modifier = Modifier
      .widthIn(min = 74.dp)
      .background(
        color = colors.tagBackground,
        shape = RoundedCornerShape(4.dp),
      )
      .padding(4.dp),
    textAlign = TextAlign.Center,
    style = AppTypography.BodyM6S.textStyle,
  )
}
