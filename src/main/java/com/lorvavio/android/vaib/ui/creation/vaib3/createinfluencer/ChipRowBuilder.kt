/*
 * Fills a lazy row with one ChipItemContent per string, handing each its index so it reads its own
 * label.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.theme.AppColors
import kotlinx.collections.immutable.ImmutableList

/** Fills a LazyRow with one chip per item. */
private class ChipRowBuilder(
  private val items: ImmutableList<String>,
  private val colors: AppColors,
) : (LazyListScope) -> Unit {
  override fun invoke(lazyRow: LazyListScope) {
    // With a null key, chips are identified by position, and the content type lookup returns null
    // for every chip.
    lazyRow.items(
      count = items.size,
      key = null,
      contentType = ChipItemLookup(ChipNullKeyProvider, items),
      itemContent = { idx: Int ->
        ChipItemContent(items, colors, this, idx)
      },
    )
  }
}
