/*
 * Models the outcomes of a billing request as a sealed Throwable family, and Success is one of
 * them. Each subtype fixes the message to its own name and decides whether it should be reported.
 * Every subtype carries the purchases involved and the BillingRequest they came from, which is
 * null only in ThrowableError. The shared helpers flatten purchase products and map them to order
 * types through BillingManager.
 */
package com.lorvavio.android.vaib.manager.billing

import com.lorvavio.android.vaib.http.response.ApiResult
import app.billing.BillingRequest
import app.billing.responseCodeEnum
import androidx.compose.runtime.internal.StabilityInferred
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import com.lorvavio.android.vaib.http.response.OvError
import java.util.concurrent.CancellationException

@StabilityInferred(parameters = 0)
sealed class PurchaseError(
  throwableMessage: String,
  private val reportError: Boolean,
) : Throwable(throwableMessage) {

  abstract val purchases: List<Purchase>
  abstract val srcRequest: BillingRequest?

  val isReportError get() = reportError

  /**
   * Rebuilt on every access by flattening each purchase's products in order, with duplicates kept.
   * For example, purchases with [a] and [b, c] give [a, b, c].
   */
  val purchasedProducts: List<String>
    get() {
      val result = mutableListOf<String>()
      purchases.forEach {
        result.addAll(it.products)
      }
      return result
    }

  /**
   * Computed once, on first access, and then cached. Purchases for which productId() returns null
   * are dropped.
   */
  val purchaseProductIds by lazy {
    purchases.mapNotNull {
      it.productId()
    }
  }

  @StabilityInferred(parameters = 0)
  data class Success(
    override val purchases: List<Purchase>,
    override val srcRequest: BillingRequest,
  ) : PurchaseError("Success", false)

  @StabilityInferred(parameters = 0)
  data class ApiError(
    override val purchases: List<Purchase>,
    override val srcRequest: BillingRequest,
    val networkResponse: ApiResult<*, OvError>,
  ) : PurchaseError("ApiError", true)

  @StabilityInferred(parameters = 0)
  data class NothingConsumable(
    override val srcRequest: BillingRequest,
    val unit: Unit = Unit,
  ) : PurchaseError("NothingConsumable", false) {
    /**
     * These variants have no purchases, so the product helpers return empty lists for them.
     */
    override val purchases: List<Purchase>
      get() = emptyList()
  }

  @StabilityInferred(parameters = 0)
  data class UnhandledResponse(
    override val purchases: List<Purchase>,
    override val srcRequest: BillingRequest,
    val billingResult: BillingResult,
  ) : PurchaseError("UnhandledResponse", billingResult.responseCodeEnum().reportError)

  @StabilityInferred(parameters = 0)
  data class WrongStatePurchase(
    override val purchases: List<Purchase>,
    override val srcRequest: BillingRequest,
  ) : PurchaseError("WrongStatePurchase", true)

  @StabilityInferred(parameters = 0)
  data class NoAvailableProducts(
    override val srcRequest: BillingRequest,
    val productIds: List<String>,
  ) : PurchaseError("NoAvailableProducts", true) {
    override val purchases: List<Purchase>
      get() = emptyList()
  }

  @StabilityInferred(parameters = 0)
  data class ThrowableError(
    override val purchases: List<Purchase>,
    override val srcRequest: BillingRequest?,
    val throwable: Throwable,
  ) : PurchaseError("ThrowableError", throwable !is CancellationException)

  /**
   * Uses purchasedProducts, keeps the order of purchases and drops any product for which
   * findOrderType returns null. An empty purchase list gives an empty result.
   */
  fun mapToOrderTypes(billingManager: BillingManager): List<FnfOrder.Type> {
    return purchasedProducts.mapNotNull { billingManager.findOrderType(it) }
  }

}
