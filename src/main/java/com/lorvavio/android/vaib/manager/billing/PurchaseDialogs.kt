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
    topIconResId = R.drawable.ic_modal_gift_head
    tintTitle = false
    titleText = StringResources[R.string.you_are_not_the_gift_buyer]
    onActionClick = onPositive
    // Sending a gift also shows a cancel button; otherwise a single OK button still runs
    // onPositive.
    if (gotoSendGiftOnPositive) {
      actionText = StringResources[R.string.dialog_gift_send_gift]
      cancelVisible = true
      cancelText = StringResources[2132017774]
    } else {
      actionText = StringResources[R.string.g_ok]
      cancelVisible = false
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
      // Title and message come from the order type, so each Type subclass supplies its own resume
      // texts.
      titleText = StringResources[orderType.resumeDialogTitle]
      message = StringResources[orderType.resumeDialogMessage]
      actionText = StringResources[R.string.purchase_alert_dialog_button_try_again]
      onActionClick = onPositive
      cancelVisible = true
      setOnCancelListener(onNegative)
      show()
    }
}
