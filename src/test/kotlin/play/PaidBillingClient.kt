/*
 * Fakes a billing client that completes purchases at once. Connection calls answer OK straight
 * away, and product queries build details from JSON. launchBillingFlow mints a token, may record
 * it in the shared map, keeps the purchase in unconsumed and posts it to the purchases listener.
 * queryPurchasesAsync returns unconsumed purchases until consumeAsync drops them by token. The
 * main looper must run before the listener sees a purchase.
 */
package play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.util.UUID

/**
 * Google Play that takes payment, for tests only: the app's own stand-in never pays. A purchase is
 * paid at once, and Play records it in [paidPurchases] (token -> product id), where the backend
 * stand-in checks receipts. With [record] false, Play hands out purchases it has no payment for.
 */
class PaidBillingClient(
    listener: PurchasesUpdatedListener,
    private val paidPurchases: MutableMap<String, String>,
    private val record: Boolean = true,
) : UnpaidBillingClient(listener) {
    /**
     * Purchases launched but not yet consumed, in launch order; launch, query and consume share
     * only this list.
     */
    private val unconsumed = mutableListOf<Purchase>()
    private val ok: BillingResult get() = result(BillingResponseCode.OK)

    override fun isReady() = true
    override fun getConnectionState() = ConnectionState.CONNECTED
    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok)

    /** Play's details of the products asked for, each at $0.99. */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Every requested product gets one entry, in request order; zza() of each Product serves
        // as its id, title and name.
        val details = params.zza().map { product ->
            val id = (product as QueryProductDetailsParams.Product).zza()
            // priceAmountMicros counts millionths: 990000 / 1,000,000 = 0.99 USD, matching
            // formattedPrice.
            val json = """{"productId":"$id","type":"inapp","title":"$id","name":"$id","description":"",""" +
                """"oneTimePurchaseOfferDetails":{"priceAmountMicros":990000,"priceCurrencyCode":"USD","formattedPrice":"$0.99"}}"""
            // The String constructor is not public, so reflection opens it to build the details
            // from the JSON.
            ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
        }
        listener.onProductDetailsResponse(ok, details)
    }

    /**
     * Hands out a copy, so a later consume leaves the caller's list unchanged.
     */
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(ok, unconsumed.toList())

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // Only the first product of the flow is bought; first() throws if the params hold none.
        val productId = (params.zzh().first() as BillingFlowParams.ProductDetailsParams).zza().productId
        // A fresh random token for each launch, so buying one product twice gives two distinct
        // purchases.
        val token = UUID.randomUUID().toString()
        if (record) paidPurchases[token] = productId
        val purchase = Purchase(
            """{"orderId":"GPA.$token","packageName":"${activity.packageName}","productId":"$productId",""" +
                """"purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"purchaseToken":"$token","quantity":1}""",
            "",
        )
        unconsumed += purchase
        // Posted rather than called, so the listener hears of the purchase only after
        // launchBillingFlow has returned OK.
        Handler(Looper.getMainLooper()).post { purchasesListener.onPurchasesUpdated(ok, mutableListOf(purchase)) }
        return ok
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        // A token that matches nothing removes nothing, and OK is still reported.
        unconsumed.removeAll { it.purchaseToken == params.purchaseToken }
        listener.onConsumeResponse(ok, params.purchaseToken)
    }
}
