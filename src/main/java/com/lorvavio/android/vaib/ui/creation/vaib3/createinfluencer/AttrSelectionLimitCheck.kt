/*
 * Gates an attribute selection on a count limit: it either passes the attribute to the callback
 * with a null index or sets the flag that shows the limit dialog.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.runtime.MutableState
import com.lorvavio.android.vaib.http.model.createinfluencer.MixedAttr
import kotlinx.collections.immutable.ImmutableList

/** Selects the attribute while below the selection limit, otherwise shows the limit dialog. */
private class AttrSelectionLimitCheck(
  private val selectedItems: ImmutableList<String>,
  private val maxSelections: Int,
  private val callback: (MixedAttr, Int?) -> Unit,
  private val attr: MixedAttr,
  private val showLimitDialog: MutableState<Boolean>,
) : () -> Unit {

  override fun invoke() {
    // Strict less-than, so with maxSelections 3 and three items already selected, the dialog is
    // shown instead.
    if (selectedItems.size < maxSelections) {
      callback(attr, null)
    } else {
      showLimitDialog.value = true
    }
  }
}
