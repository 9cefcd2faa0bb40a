package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

/** Maps a chip index to the content type of the chip at that index. */
internal class ChipItemLookup(
  private val keyOf: (Any?) -> Any?,
  private val items: List<Any?>,
) : (Int) -> Any? {

  override fun invoke(index: Int): Any? {
    // index must be below items.size, otherwise the list access throws.
    return keyOf(items[index])
  }
}
