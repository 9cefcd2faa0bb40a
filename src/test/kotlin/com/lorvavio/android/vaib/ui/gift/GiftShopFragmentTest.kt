/*
 * Runs the gift shop and gift feed screens against a shop fixture that gives the user 40 coins,
 * finding Compose nodes by text and using fixture waits that poll until a condition holds. send
 * picks a gift, presses Create, waits for the recipient Mia and presses Send gift. The first test
 * checks that a coffee takes 30 coins and that a second send with only 10 left opens the top-up
 * without charging. The second test checks both lines of the gift feed and the hot tap.
 */
package com.lorvavio.android.vaib.ui.gift

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.repository.ShopFixture
import com.lorvavio.android.vaib.http.model.GiftFeedRequest
import com.lorvavio.android.vaib.ui.SimpleFragmentActivity
import com.lorvavio.android.vaib.ui.topup.TopUpCreditDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sending a gift from the shop, the gift feed it shows in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class GiftShopFragmentTest {
    /**
     * order = 0 makes the shop fixture the outer rule, so its backend is ready before the Compose
     * rule and any activity start.
     */
    @get:Rule(order = 0) val shop = ShopFixture(coins = 40)
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /**
     * fetchSemanticsNodes returns an empty list instead of throwing when nothing matches, which
     * suits a polling wait.
     */
    private fun waitFor(text: String) = shop.waitUntil(compose) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun send(gift: String) {
        waitFor(gift)
        compose.onNodeWithText(gift).performClick()
        compose.onNodeWithText("Create").performClick()
        waitFor("Mia")
        // hasClickAction narrows the match to the clickable node carrying that text.
        compose.onNode(hasText("Send gift") and hasClickAction()).performClick()
    }

    @Test
    fun aGiftCostsItsPriceAndTooFewCoinsOpenTheTopUp() {
        val scenario = ActivityScenario.launch<SimpleFragmentActivity>(GiftShopFragment.createIntent(ApplicationProvider.getApplicationContext(), "inf-mia"))
        send("Coffee")
        // 40 - 30 = 10, so the first coffee costs 30, and the backend records exactly one gift
        // event with id "coffee".
        shop.waitUntil(compose) { shop.user.balance == 10L }
        assertEquals(listOf("coffee"), shop.backend.state.shop.giftEvents.map { it.gift?.giftProductId })

        send("Coffee")
        shop.waitUntil(compose) {
            var shown = false
            // The dialog is searched one level down, in the child fragments of each fragment the
            // activity holds; the flag is set inside onActivity and read after it returns.
            scenario.onActivity { a -> shown = a.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it is TopUpCreditDialog } } }
            shown
        }
        // The balance is still 10: a send that opens the top-up charges nothing.
        assertEquals(10L, shop.user.balance)
    }

    @Test
    fun theGiftFeedShowsWhoSentWhatAndAHotTapIsKept() {
        ActivityScenario.launch<SimpleFragmentActivity>(GiftShopFragment.createIntent(ApplicationProvider.getApplicationContext(), "inf-mia"))
        send("Rose")
        shop.waitUntil(compose) { shop.backend.state.shop.giftEvents.isNotEmpty() }

        ActivityScenario.launch<SimpleFragmentActivity>(GiftFeedFragment.createIntent(ApplicationProvider.getApplicationContext(), GiftFeedRequest("inf-mia")))
        waitFor("Alice sent Rose to Mia")
        compose.onNodeWithText("Mia got Rose from Alice").assertExists()
        // The hot counter starts at "0"; after the tap it reads "1", and the backend's hot map
        // lists the user's id.
        compose.onNodeWithText("0").performClick()
        waitFor("1")
        shop.waitUntil(compose) { shop.backend.state.shop.hot.values.any { shop.user.id in it } }
    }
}
