package com.lorvavio.android.vaib.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.lorvavio.android.vaib.manager.billing.BillingManager
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.manager.billing.PurchaseError
import kotlinx.coroutines.CoroutineScope

/**
 * A page that can buy: it starts purchases through [billingManager] and gets their results
 * (see IapPage.kt).
 */
interface BasePage {
    val billingManager: BillingManager

    /** The order being paid for while a purchase is open, null otherwise. */
    val orderTypeLiveData: MutableLiveData<FnfOrder.Type>?

    fun getFragmentActivity(): FragmentActivity

    fun getLifecycleScope(): CoroutineScope

    val activity: FragmentActivity get() = getFragmentActivity()

    val coroutineScope: CoroutineScope get() = getLifecycleScope()

    fun toast(message: CharSequence?) = FnfApp.toast(message)

    /** Hands a purchase result to the page's fragments. */
    fun handleBillingResult(result: PurchaseError) {
        activity.supportFragmentManager.fragments.filterIsInstance<BaseFragment<*>>().forEach {
            it.onPurchaseResult(result)
        }
    }
}
