package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import com.lorvavio.android.vaib.http.model.createinfluencer.MixedAttr

/** Adapter that forwards MixedAttr callbacks to a (MixedAttr, Int?) pair handler. */
private class MixedAttrIndexedAdapter(
  private val callback: (MixedAttr, Int?) -> Unit,
) : (MixedAttr, Int?) -> Unit {

  /**
   * The index passes through unchanged, null included, so callers choose its meaning.
   */
  override fun invoke(attr: MixedAttr, index: Int?) {
    callback(attr, index)
  }
}
