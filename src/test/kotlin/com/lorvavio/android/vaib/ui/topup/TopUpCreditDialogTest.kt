/*
 * Shows TopUpCreditDialog over a SimpleFragmentActivity that hosts CollectionGridFragment, waits
 * until its three coin rows are listed, taps one and waits for a test-specific sign that the
 * purchase has ended. With the default billing client the purchase ends in a toast, and the
 * balance stays at the 5 coins ShopFixture seeds, both on screen and in the user record. When
 * PlayBilling.newClient is swapped for a PaidBillingClient over the backend's paid purchases,
 * buying 100 coins raises both to 105. The fixed 360 by 800 dp screen gives every test the same
 * layout.
 */
package com.lorvavio.android.vaib.ui.topup

import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.repository.ShopFixture
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.SimpleFragmentActivity
import com.lorvavio.android.vaib.ui.home.CollectionGridFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import play.PaidBillingClient
import play.PlayBilling

/** The top-up sheet lists the coin products; Play's stand-in leaves a purchase unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class TopUpCreditDialogTest {
    /**
     * The seeded 5 coins are the base for the asserted balances: 5 when unpaid, 5 + 100 = 105 when
     * paid.
     */
    @get:Rule val shop = ShopFixture(coins = 5)

    /** Opens the sheet over a page, waits for its products, taps [label], waits for [done]. */
    private fun buy(label: String, done: (TopUpCreditDialog) -> Boolean): TopUpCreditDialog {
        val scenario = ActivityScenario.launch<SimpleFragmentActivity>(CollectionGridFragment.createIntent(ApplicationProvider.getApplicationContext()))
        lateinit var dialog: TopUpCreditDialog
        // The dialog is created and shown on the activity's thread inside onActivity; the lateinit
        // is read only after that block has run.
        scenario.onActivity { dialog = TopUpCreditDialog().also { d -> d.show(it.supportFragmentManager, null) } }
        // RecyclerView children are only the rows attached on screen, so the count reaches 3 once
        // all products are loaded and laid out.
        shop.app.waitUntil { options(dialog).size == 3 }
        assertEquals(listOf("100 coins", "275 coins", "6250 coins"), options(dialog).map { it.text.toString() })
        // first() throws if no row carries the label, which fails the test.
        options(dialog).first { it.text.toString() == label }.performClick()
        shop.app.waitUntil { done(dialog) }
        return dialog
    }

    /**
     * Every row is cast to TextView; while the view or list is not there yet, the result is an
     * empty list, so waits simply poll again.
     */
    private fun options(dialog: TopUpCreditDialog) =
        dialog.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvTopUpOptions)?.children?.map { it as TextView }?.toList().orEmpty()

    /**
     * With no balance view the nullable text becomes the string "null", which never equals an
     * expected balance.
     */
    private fun balance(dialog: TopUpCreditDialog) = dialog.view?.findViewById<TextView>(R.id.tvBalance)?.text.toString()

    @Test
    fun listsTheProductsAndAPurchaseEndsUnpaidWithPlaysAnswer() {
        // The latest toast stays null until one is shown, so any toast counts as the end of the
        // purchase.
        val dialog = buy("275 coins") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please try to clear cache of your Google Play Store", ShadowToast.getTextOfLatestToast())
        assertEquals("Balance: 5 coins", balance(dialog))
        assertEquals(5L, shop.user.balance)
    }

    @Test
    fun aPaidPurchaseGrowsTheBalance() {
        // Clients the dialog builds after this line come from the factory, so they report
        // purchases as paid from the backend's paidPurchases.
        PlayBilling.newClient = { _, listener -> PaidBillingClient(listener, shop.backend.state.shop.paidPurchases) }
        val dialog = buy("100 coins") { balance(it) == "Balance: 105 coins" }
        assertEquals(105L, shop.user.balance)
    }
}
