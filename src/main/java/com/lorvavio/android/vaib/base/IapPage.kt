/*
 * Extension functions on BasePage that start in-app purchases and show their outcome through
 * billingManager. orderTypeLiveData drives a non-cancelable waiting dialog: a non-null order type
 * shows it and null dismisses it. observeIapResult must be active for that dialog to appear and
 * for results to reach handleBillingResult. It collects billingManager's results only while the
 * owner is started. checkUnconsumedBilling resumes the first unconsumed order through
 * launchBilling.
 */
package com.lorvavio.android.vaib.base

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.billing.BillingRequest
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.ui.LoadingDialog
import app.extension.launchIn
import app.extension.launchRepeatIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import logging.AppLog

fun BasePage.checkUnconsumedBilling() {
    val billingRequest = BillingRequest(this, coroutineScope, null)
    coroutineScope.launchIn {
        // Only the first unconsumed order is resumed; an empty list ends the coroutine without
        // starting billing.
        val (orderType, _) = billingManager.queryUnconsumedOrders(billingRequest).firstOrNull() ?: return@launchIn
        launchBilling(orderType, billingRequest)
    }
}

/**
 * 监听购买回调
 */
fun BasePage.observeIapResult(lifecycleOwner: LifecycleOwner): Job {
    // Holds the dialog now shown, so a later null value can dismiss that same instance.
    var loading: DialogFragment? = null
    orderTypeLiveData?.observe(lifecycleOwner) {
        loading = if (it == null) {
            loading?.dismiss()
            null
        } else {
            LoadingDialog.show(
                activity.supportFragmentManager,
                LoadingDialog.create(R.string.iap_waiting_for_result, cancelable = false)
            )
        }
    }
    // The returned Job is the collector, so the caller can cancel result handling.
    return billingManager.overallResultFlow
        .filter { result ->
            //只处理无来源或由本页面发起的购买结果
            result.srcRequest == null || result.srcRequest?.srcPage == this
        }
        .onEach { result ->
            AppLog.log("[IAP] Received BillingOverallResult, page:$this, lifecycleOwner:$lifecycleOwner, result:$result")
            handleBillingResult(result)
            //重置等待结果弹窗
            orderTypeLiveData?.value = null
        }.launchRepeatIn(lifecycleOwner, Lifecycle.State.STARTED)
}

fun BasePage.openBillingDialog(orderType: FnfOrder.Type, billingRequest: BillingRequest) {
    coroutineScope.launchIn {
        //打开等待结果弹窗
        orderTypeLiveData?.value = orderType
        // With no product details, the dialog is cleared and no purchase flow starts.
        val productDetail = billingManager.queryProducts(billingRequest, listOf(orderType.googleProductId)).firstOrNull()
            ?: kotlin.run {
                //关闭弹窗
                orderTypeLiveData?.value = null
                FnfApp.log("Can't purchase this product")
                return@launchIn
            }
        billingManager.launchPurchase(activity, billingRequest, productDetail)
    }
}

fun BasePage.launchBilling(productType: FnfOrder.Type?, billingRequest: BillingRequest?, onCancelListener: DialogInterface.OnCancelListener? = null) {
    // A null type is ignored, and a missing request is replaced by one sourced from this page.
    if (productType == null) return
    billingManager.launchBillingFlow(
        activity, coroutineScope, orderTypeLiveData,
        productType, billingRequest ?: BillingRequest(this, coroutineScope, null),
        onCancelListener
    )
}
