package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import com.lorvavio.android.vaib.http.model.createinfluencer.MixedAttr

/** Invokes a MixedAttr callback with a bound index. */
private class AttrSelectionInvoker(
  private val callback: (MixedAttr, Int?) -> Unit,
  private val attr: MixedAttr,
  private val index: Int,
) : () -> Unit {

  /**
   * The index is bound at construction, so every call reports the same position.
   */
  override fun invoke() {
    callback(attr, index)
  }
}
