package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

/** Content type provider that gives every chip no content type. */
internal object ChipNullKeyProvider : (Any?) -> Nothing? {

  /**
   * Null for every element places all chips under one shared content type.
   */
  override fun invoke(element: Any?): Nothing? {
    return null
  }
}
