/*
 * Context extensions that set up an ActionCancelDialog and show it, one to prompt about a gift
 * purchase and one to retry an interrupted purchase. Every text goes through StringResources, and
 * each function calls show() only after the whole setup is done.
 */
package com.lorvavio.android.vaib.manager.billing

import android.content.Context
import android.content.DialogInterface

import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.utils.StringResources

import dialog.ActionCancelDialog

fun Context.showGiftPromptDialog(
  gotoSendGiftOnPositive: Boolean,
  onPositive: () -> Unit) {
  ActionCancelDialog(this).run {
    setTopIconResId(R.drawable.ic_modal_gift_head)
    setTintTitle(false)
    setTitleText(StringResources[R.string.you_are_not_the_gift_buyer])
    setOnActionClick(onPositive)
    // The flag picks a two-button "send gift" dialog with Cancel, or a single OK button;
    // onPositive is the action callback in both cases.
    if (gotoSendGiftOnPositive) {
      setActionText(StringResources[R.string.dialog_gift_send_gift])
      setCancelVisible(true)
      setCancelText(StringResources[R.string.g_cancel])
    } else {
      setActionText(StringResources[R.string.g_ok])
      setCancelVisible(false)
    }
    show()
  }
}

fun Context.showResumeDialog(
  orderType: FnfOrder.Type,
  onNegative: DialogInterface.OnCancelListener?,
  onPositive: () -> Unit) {
  ActionCancelDialog(this)
    .run {
      // The title and message come from the order type, so coin products show their own wording;
      // "try again" runs onPositive.
      setTitleText(StringResources[orderType.resumeDialogTitle])
      setMessage(StringResources[orderType.resumeDialogMessage])
      setActionText(StringResources[R.string.purchase_alert_dialog_button_try_again])
      setOnActionClick(onPositive)
      setCancelVisible(true)
      // onNegative may be null, and it is passed to setOnCancelListener as it is.
      setOnCancelListener(onNegative)
      show()
    }
}
