/*
 * Seeds the fake backend with two locked collections priced 30 and 300 before launching the grid,
 * so a user with 50 coins can afford only the first. The test unlocks the first, waits for 50 - 30
 * = 20 coins and for one Unlock button left, then taps that one. It expects the top-up dialog and
 * an unchanged balance.
 */
package com.lorvavio.android.vaib.ui.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.repository.ShopFixture
import backend.StoredCollection
import com.lorvavio.android.vaib.http.model.feeds.CollectionMediaData
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaData
import com.lorvavio.android.vaib.ui.SimpleFragmentActivity
import com.lorvavio.android.vaib.ui.topup.TopUpCreditDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A locked collection unlocks for coins; with too few the top-up opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CollectionGridFragmentTest {
    @get:Rule(order = 0) val shop = ShopFixture(coins = 50)
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    @Test
    fun aCollectionUnlocksWithCoinsAndTooFewOpenTheTopUp() {
        // One media item serves both collections, and copy changes only its id for the second.
        val media = FeedMediaData("m1", "image", "${shop.backend.baseUrl}/media/gifts/reward.png", "${shop.backend.baseUrl}/media/gifts/reward.png", null)
        shop.backend.state.shop.collections += StoredCollection(CollectionMediaData("c1", data = listOf(media)), price = 30)
        shop.backend.state.shop.collections += StoredCollection(CollectionMediaData("c2", data = listOf(media.copy(mediaItemId = "m2"))), price = 300)
        val scenario = ActivityScenario.launch<SimpleFragmentActivity>(CollectionGridFragment.createIntent(ApplicationProvider.getApplicationContext()))
        // Waiting for both buttons keeps the first tap from landing before the grid has loaded.
        shop.waitUntil(compose) { compose.onAllNodesWithText("Unlock").fetchSemanticsNodes().size == 2 }

        // The button gives way to a spinner at once; the coins go when the server answers.
        compose.onAllNodesWithText("Unlock")[0].performClick()
        shop.waitUntil(compose) { shop.user.balance == 20L }
        // Once c1 is unlocked its button goes away, so the next tap at index 0 hits the 300-coin
        // collection.
        shop.waitUntil(compose) { compose.onAllNodesWithText("Unlock").fetchSemanticsNodes().size == 1 }

        compose.onAllNodesWithText("Unlock")[0].performClick()
        shop.waitUntil(compose) {
            var shown = false
            // The top-up dialog sits among the child fragments of the activity's fragments.
            scenario.onActivity { a -> shown = a.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it is TopUpCreditDialog } } }
            shown
        }
        // 20 is below 300, so nothing is charged.
        assertEquals(20L, shop.user.balance)
    }
}
