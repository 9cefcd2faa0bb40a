/*
 * Runs a Play in-app purchase from launch to server credit. launchBillingFlow records the order,
 * connects, looks up the product and opens Play's purchase sheet. Play's answer reaches
 * handlePurchases, which checks the result and each purchase's state and passes paid purchases to
 * verifyAndConsume. Every step reports to one shared flow, so collectors learn the outcome without
 * holding the call. pendingRequest links Play's answer back to the request that started it; a
 * later launch overwrites it, so only one purchase is tracked at a time.
 */
package com.lorvavio.android.vaib.manager.billing

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import app.billing.BillingRequest
import app.billing.PurchaseState
import app.billing.PurchasesUpdatedCoroutineListener
import app.billing.isOk
import app.billing.purchaseStateEnum
import api.ApiService
import app.extension.handleBillingResult
import app.extension.launchIn
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.lorvavio.android.vaib.http.response.ApiResult
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import play.PlayBilling

/**
 * In-app purchases through Google Play's BillingClient. Every purchase ends in one
 * [PurchaseError] on [overallResultFlow] (Success included). A paid purchase counts once the
 * server has verified its receipt and credited it (Success), and is then consumed. Where Play's
 * billing service can't be reached, nothing can be bought: Play's answer is shown and the
 * purchase ends unpaid. The client comes from [PlayBilling], Play's stand-in here.
 */
class BillingManager(context: Context) : PurchasesUpdatedCoroutineListener(), KoinComponent {
    /**
     * Resolved lazily from Koin on first use, which is in verifyAndConsume.
     */
    private val api: ApiService by inject()

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     * Main.immediate runs them on the main thread without an extra dispatch when already there.
     */
    override val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Uses the application context so the client, which lives as long as this manager, keeps no
     * Activity. This manager is passed in as the client's listener.
     */
    private val client: BillingClient = PlayBilling.newClient(context.applicationContext, this)

    /**
     * Sixteen extra slots let tryEmit succeed without waiting for a slow collector. With no
     * subscribers at all and no replay, an emitted result is dropped.
     */
    private val results = MutableSharedFlow<PurchaseError>(extraBufferCapacity = 16)

    val overallResultFlow: SharedFlow<PurchaseError> = results.asSharedFlow()

    /** The orders bought through this manager, by Play product id. */
    private val orderTypes = ConcurrentHashMap<String, FnfOrder.Type>()

    /** The request of the purchase in progress. */
    private var pendingRequest: BillingRequest? = null

    /** [scope] with failures reported as a purchase result. */
    fun createScope(scope: CoroutineScope): CoroutineScope = scope + CoroutineExceptionHandler { _, t ->
        AppLog.error(t, "billing scope error")
        // tryEmit is used because the handler can't suspend; it drops the result if the buffer is
        // full. The error is tied to whatever request is pending at that moment.
        results.tryEmit(PurchaseError.ThrowableError(emptyList(), pendingRequest, t))
    }

    /**
     * Null for any product not bought through launchBillingFlow since this manager was created,
     * because orderTypes lives only in memory.
     */
    fun findOrderType(productId: String): FnfOrder.Type? = orderTypes[productId]

    /** Play's answer to connecting: OK once connected. */
    private suspend fun connect(): BillingResult = if (client.isReady) result(BillingClient.BillingResponseCode.OK) else suspendCancellableCoroutine { cont ->
        client.startConnection(object : BillingClientStateListener {
            // Only the first callback resumes the coroutine. The isActive check prevents a second
            // resume, which would throw.
            override fun onBillingSetupFinished(result: BillingResult) {
                if (cont.isActive) cont.resume(result)
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect during setup is reported as SERVICE_DISCONNECTED, so the caller
                // gets a failure instead of waiting forever.
                if (cont.isActive) cont.resume(result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED))
            }
        })
    }

    /**
     * Builds a BillingResult that carries only a response code, for answers made here rather than
     * by Play.
     */
    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()

    /** Shows the message the code gives for Play's [result] and ends the purchase with it. */
    private suspend fun fail(request: BillingRequest, result: BillingResult, purchases: List<Purchase> = emptyList()) {
        result.handleBillingResult()
        // Suspends only when all 16 buffer slots are full and subscribers are lagging.
        results.emit(PurchaseError.UnhandledResponse(purchases, request, result))
    }

    suspend fun queryProducts(request: BillingRequest, productIds: List<String>): List<ProductDetails> {
        // A failed connection gives an empty list, the same as an unknown product, so callers
        // can't tell the two apart.
        if (!connect().isOk) return emptyList()
        val params = QueryProductDetailsParams.newBuilder().setProductList(productIds.map {
            // Every id is queried as an INAPP product.
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
        }).build()
        return suspendCancellableCoroutine { cont ->
            client.queryProductDetailsAsync(params) { result, list -> cont.resume(if (result.isOk) list else emptyList()) }
        }
    }

    /** Purchases paid but not yet consumed, with the order each one is for. */
    suspend fun queryUnconsumedOrders(request: BillingRequest): List<Pair<FnfOrder.Type, Purchase>> {
        if (!connect().isOk) return emptyList()
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        val purchases = suspendCancellableCoroutine<List<Purchase>> { cont ->
            client.queryPurchasesAsync(params) { result, list -> cont.resume(if (result.isOk) list else emptyList()) }
        }
        // Pending purchases are dropped, and each product of a purchase becomes its own pair. For
        // example, a purchase for products A and B where only A's order type is recorded yields
        // one pair: A's type with the purchase.
        return purchases.filter { it.purchaseStateEnum() == PurchaseState.PURCHASED }
            .flatMap { purchase -> purchase.products.mapNotNull { id -> findOrderType(id)?.let { it to purchase } } }
    }

    fun launchPurchase(activity: Activity, request: BillingRequest, productDetails: ProductDetails) {
        // Set before Play's sheet opens, because handlePurchases ignores any update that arrives
        // with no pending request.
        pendingRequest = request
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
        ).build()
        val result = client.launchBillingFlow(activity, params)
        // A launch that Play refuses is reported here on this manager's own scope.
        if (!result.isOk) scope.launchIn { fail(request, result) }
    }

    /** Buys [orderType]: [orderTypeLiveData] holds it while the purchase is open. */
    fun launchBillingFlow(
        activity: Activity,
        scope: CoroutineScope,
        orderTypeLiveData: MutableLiveData<FnfOrder.Type>?,
        orderType: FnfOrder.Type,
        request: BillingRequest,
        onCancelListener: DialogInterface.OnCancelListener?,
    ) {
        // Recorded before connecting so findOrderType works when Play answers. The entry remains
        // even if the purchase then fails.
        orderTypes[orderType.googleProductId] = orderType
        scope.launchIn {
            // Set on the caller's scope. It is cleared on both early exits below, but left set
            // once Play's sheet opens.
            orderTypeLiveData?.value = orderType
            val setup = connect()
            if (!setup.isOk) {
                orderTypeLiveData?.value = null
                // fail returns Unit, so this line both reports the failure and ends the coroutine.
                return@launchIn fail(request, setup)
            }
            // The connection is already OK here, so queryProducts won't reconnect. An empty or
            // failed query gives null.
            val product = queryProducts(request, listOf(orderType.googleProductId)).firstOrNull()
            if (product == null) {
                orderTypeLiveData?.value = null
                // Handled like a cancel: the listener is told with a null dialog, then
                // NoAvailableProducts names the missing id.
                onCancelListener?.onCancel(null)
                results.emit(PurchaseError.NoAvailableProducts(request, listOf(orderType.googleProductId)))
            } else {
                launchPurchase(activity, request, product)
            }
        }
    }

    override suspend fun handlePurchases(billingResult: BillingResult, purchases: List<Purchase>) {
        // An update with no pending request is only logged and puts nothing on the flow.
        val request = pendingRequest ?: return AppLog.warn("purchase update without a request: $billingResult")
        when {
            // A cancelled or failed purchase flow is shown to the user and ends as
            // UnhandledResponse, carrying whatever purchases Play passed.
            !billingResult.isOk -> fail(request, billingResult, purchases)
            // One purchase not yet PURCHASED, such as one still pending, stops the whole batch,
            // and none of the batch is verified or consumed.
            purchases.any { it.purchaseStateEnum() != PurchaseState.PURCHASED } -> results.emit(PurchaseError.WrongStatePurchase(purchases, request))
            else -> results.emit(verifyAndConsume(purchases, request))
        }
    }

    /** Has the server verify and credit each purchase, then consumes it so it can be bought again. */
    private suspend fun verifyAndConsume(purchases: List<Purchase>, request: BillingRequest): PurchaseError {
        // Purchases are handled in order. The first failed verification returns ApiError for the
        // whole list, although purchases before it were already credited and consumed.
        for (purchase in purchases) {
            // A purchase with no product id is skipped without being verified or consumed.
            val playId = purchase.productId() ?: continue
            // Sends the order type's productId when this Play id has a recorded order, otherwise
            // the Play id itself.
            val receipt = VerifyReceipt.Request(findOrderType(playId)?.productId ?: playId, purchase.purchaseToken, purchase.orderId)
            val verified = api.verifyGoogleReceipt(receipt)
            if (verified !is ApiResult.SuccessResponse) return PurchaseError.ApiError(purchases, request, verified)
            val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // Waits for Play to answer the consume before going on. The consume result is not
            // checked.
            suspendCancellableCoroutine { cont -> client.consumeAsync(params) { _, _ -> cont.resume(Unit) } }
        }
        // Reached only when every purchase that has a product id was verified.
        return PurchaseError.Success(purchases, request)
    }
}

/** The product a purchase is for. */
fun Purchase.productId(): String? = products.firstOrNull()
