/*
 * Drives one coin purchase from the billing manager's launch to its single overall result, against
 * a shop fixture that starts the user at 5 coins. Each test either leaves the Play client factory
 * on PlayBilling as it is or swaps it, then calls buy and checks which PurchaseError case comes
 * back and the user's balance afterwards. buy subscribes to the result flow before it launches the
 * purchase, then pumps the main looper until that result arrives.
 */
package com.lorvavio.android.vaib.manager.billing

import androidx.fragment.app.FragmentActivity
import app.billing.BillingRequest
import app.repository.ShopFixture
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.lorvavio.android.vaib.base.BasePage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import play.PaidBillingClient
import play.PlayBilling

/** Buying coins through BillingManager: Play's answer, the receipt check and the credit. */
@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    @get:Rule val shop = ShopFixture(coins = 5)

    /**
     * The product is looked up in the fake backend's catalogue, and first throws if it is missing;
     * the paid test expects 5 + 275 = 280 coins after buying it.
     */
    private val product get() = shop.backend.state.shop.products.first { it.productId == "consumable.coin.275" }

    private fun buy(): PurchaseError {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = GlobalContext.get().get<BillingManager>()
        // On the main thread, Main.immediate starts the async below without waiting for a looper
        // turn.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        // The minimal page the request needs: the same manager, activity and scope, and no order
        // type.
        val request = BillingRequest(object : BasePage {
            override val billingManager = manager
            override val orderTypeLiveData = null
            override fun getFragmentActivity() = activity
            override fun getLifecycleScope() = scope
        }, scope, null)
        // This subscribes before launchBillingFlow so the first result is not missed, and first()
        // stops collecting after that one value.
        val result = scope.async { manager.overallResultFlow.first() }
        manager.launchBillingFlow(activity, scope, null, product, request, null)
        return runBlocking {
            withTimeout(10_000) {
                // Main-looper work runs only when the looper is idled, so the loop idles it and
                // sleeps 20 ms between checks.
                while (!result.isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
                result.await()
            }
        }.also { ShadowLooper.idleMainLooper() }
    }

    @Test
    fun withoutPlaysBillingNothingIsPaidAndPlaysAnswerIsShown() {
        // No client factory is set here, so Play reports billing unavailable; the cast fails the
        // test if any other case comes back.
        val result = buy() as PurchaseError.UnhandledResponse
        assertEquals(BillingResponseCode.BILLING_UNAVAILABLE, result.billingResult.responseCode)
        // The toast is read only after the final idle in buy has run the queued work; the balance
        // stays at 5.
        assertEquals("Please try to clear cache of your Google Play Store", ShadowToast.getTextOfLatestToast())
        assertEquals(5L, shop.user.balance)
    }

    @Test
    fun aPaidPurchaseIsVerifiedAndCreditedOnce() {
        // The client is given the backend's paidPurchases list, which the server's receipt check
        // reads.
        PlayBilling.newClient = { _, listener -> PaidBillingClient(listener, shop.backend.state.shop.paidPurchases) }
        assertEquals(PurchaseError.Success::class, buy()::class)
        assertEquals(280L, shop.user.balance)
    }

    @Test
    fun aPurchasePlayHasNoPaymentForIsRefusedByTheServer() {
        // Passing record = false makes the server refuse the receipt with a 400 and credit
        // nothing.
        PlayBilling.newClient = { _, listener -> PaidBillingClient(listener, shop.backend.state.shop.paidPurchases, record = false) }
        val result = buy() as PurchaseError.ApiError
        assertEquals(400, (result.networkResponse as com.lorvavio.android.vaib.http.response.ApiResult.ApiErrorResponse).code)
        assertEquals(5L, shop.user.balance)
    }
}
