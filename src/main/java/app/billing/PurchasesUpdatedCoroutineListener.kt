/*
 * Adapts the Play Billing purchases callback to a suspend handler. Each onPurchasesUpdated call
 * hands handlePurchases to scope.launchIn, and a null purchase list arrives as an empty list.
 */
package app.billing

import app.extension.launchIn
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope

abstract class PurchasesUpdatedCoroutineListener : PurchasesUpdatedListener {
  /**
   * Scope that every callback's handler is started in through launchIn.
   */
  abstract val scope: CoroutineScope

  abstract suspend fun handlePurchases(
    billingResult: BillingResult,
    purchases: List<Purchase>
  )

  /**
   * Final, so subclasses only implement handlePurchases and cannot skip the coroutine launch.
   */
  final override fun onPurchasesUpdated(
    billingResult: BillingResult,
    purchases: MutableList<Purchase>?
  ) {
    scope.launchIn {
      handlePurchases(billingResult, purchases ?: emptyList())
    }
  }
}
