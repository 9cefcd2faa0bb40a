package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import com.lorvavio.android.vaib.http.model.createinfluencer.MixedAttr

/** Adapter that forwards MixedAttr callbacks to a (MixedAttr, Int?) pair handler. */
private class MixedAttrSecondAdapter(
  private val callback: (MixedAttr, Int?) -> Unit,
) : (MixedAttr) -> Unit {

  override fun invoke(attr: MixedAttr) {
    // Same as MixedAttrSingleArgAdapter: the forwarded index is always null.
    callback(attr, null)
  }
}
