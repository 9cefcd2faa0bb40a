/*
 * Stand-in for Google Play's billing service, which these machines lack (under Robolectric the
 * billing library can't bind it). BillingManager gets its BillingClient, the billing library's own
 * type, from PlayBilling.newClient. The client here answers as a device without Play's billing
 * does: BILLING_UNAVAILABLE to every call, so nothing can be bought and no purchase is ever paid.
 * No start, setting or call in the app makes it pay; only tests may swap in a client that does.
 */
package play

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

object PlayBilling {
    /** Makes the client that purchases go through, given the listener of purchase updates. */
    @Volatile
    var newClient: (Context, PurchasesUpdatedListener) -> BillingClient = { _, listener -> UnpaidBillingClient(listener) }
}

/** A device without Google Play's billing: every call ends BILLING_UNAVAILABLE. */
open class UnpaidBillingClient(protected val purchasesListener: PurchasesUpdatedListener) : BillingClient() {
    protected fun result(code: Int, message: String = ""): BillingResult =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    private val unavailable: BillingResult
        get() = result(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play's billing service is not on this device")

    /**
     * Stays false, and the state stays DISCONNECTED, even after startConnection, as Play's client
     * reports when its setup has failed.
     */
    override fun isReady(): Boolean = false
    override fun getConnectionState(): Int = ConnectionState.DISCONNECTED
    /**
     * The listener runs at once, on the calling thread and before startConnection returns; Play's
     * library reports the setup result later, on the main thread.
     */
    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(unavailable)
    override fun endConnection() {}
    override fun isFeatureSupported(feature: String): BillingResult = unavailable
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult = unavailable
    /**
     * As with the other Async calls here, the listener is called at once on the caller's thread
     * rather than later on the main thread as in Play's library, and the list is always empty.
     */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(unavailable, emptyList())
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(unavailable, emptyList())
    @Deprecated("Play's deprecated form") override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(unavailable, emptyList())
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(unavailable, params.purchaseToken)
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(unavailable)
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult = unavailable
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult = unavailable
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult = unavailable
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(unavailable, null)
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(unavailable, null)
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(unavailable, null)
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(unavailable)
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(unavailable)
    @Deprecated("Play's deprecated form") override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(unavailable, null)
    @Deprecated("Play's deprecated form") override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) =
        listener.onPurchaseHistoryResponse(unavailable, null)
    @Deprecated("Play's deprecated form") override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(unavailable, null)
}
