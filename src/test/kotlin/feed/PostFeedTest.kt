/*
 * Drives the home shell's feed tab against app.backend and checks both the screen and the
 * backend's recorded state after each action. View-based cards are found through the RecyclerView
 * whose adapter is a FeedRoomPagingAdapter, while the card menu, its sheets and the follow button
 * are Compose nodes reached through the compose rule. Each test signs in first and only then calls
 * openFeed, which launches HomeNavActivity straight on the Feed target.
 */
package feed

import android.graphics.Rect
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import app.navigation.intentFor
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.feeds.Mood
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.home.adapter.FeedRoomPagingAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.AppRule

/**
 * The home shell's feed tab shows the stand-in's posts, a like and a follow show on the post and are stored, a
 * deleted post leaves; the report sheet of a post lists every category.
 */
@RunWith(RobolectricTestRunner::class)
class PostFeedTest {
    /**
     * The lower order makes the app rule the outer one, so the app is set up before the Compose
     * rule starts and is torn down after it ends.
     */
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private fun openFeed(): HomeNavActivity = app.launch(HomeNavActivity::class.java,
        RuntimeEnvironment.getApplication().intentFor(HomeNavActivity::class, HomeNavActivity.Params(HomeNavActivity.HomeNavTarget.Feed)))

    @Test
    fun theFeedShowsTheServersPostsAndALikeShowsOnThePost() {
        val user = app.signInUser()
        val root = openFeed().window.decorView
        val newest = app.backend.state.feeds.posts.first()
        // The feed loads after launch, so the test waits until the first backend post's title is
        // on screen before it touches a card.
        app.waitUntil { root.first<TextView> { it.text == newest.title } != null }

        val card = root.first<RecyclerView> { it.adapter is FeedRoomPagingAdapter }!!.getChildAt(0)
        val like = card.findViewById<android.view.View>(R.id.pill_like)
        like.performClick()
        // Both conditions must hold: the backend has stored the like, and the pill shows the count
        // "1", so the wait passes only once the card has rebound with the new count.
        app.waitUntil { newest.moods[user.id] == Mood.LIKE && like.first<TextView> { it.text == "1" } != null }
        // The liked list must hold exactly this one post id, so a repeated like or a like stored
        // on another post fails here.
        assertEquals(listOf(newest.id), app.backend.state.feeds.liked[user.id])
    }

    @Test
    fun aReloadOfTheFeedTabShowsTheNewestPostFirst() {
        val user = app.signInUser()
        val home = openFeed()
        // The safe calls make firstCardShows return false, not throw, while the list or its first
        // child is missing, so it can be polled before the feed has loaded.
        fun firstCardShows(title: String) = home.window.decorView.first<RecyclerView> { it.adapter is FeedRoomPagingAdapter }
            ?.getChildAt(0)?.first<TextView> { it.text == title } != null
        app.waitUntil { firstCardShows(app.backend.state.feeds.posts.first().title) }
        // The own post is added only after the first load, so it can reach the top card only
        // through a fresh fetch.
        val mine = app.addOwnPost(user)

        // Assigning the already selected id goes through the navigation view's reselect path,
        // which is the reload this test depends on; no new activity is launched.
        home.binding.navigationView.selectedItemId = home.binding.navigationView.selectedItemId
        app.waitUntil { firstCardShows(mine.title) }
    }

    @Test
    fun aPostItsOwnerDeletesFromItsMenuLeavesTheFeed() {
        val mine = app.addOwnPost(app.signInUser())
        val home = openFeed()
        val root = home.window.decorView
        app.waitUntil { root.first<TextView> { it.text == mine.title } != null }

        // The menu is a Compose node with the content description "menu", and the wait gives it up
        // to 30 seconds to compose before the first one is tapped.
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("menu").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("menu").onFirst().performClick()
        // Delete is tapped twice: first in the sheet the menu opens, then in the sheet that
        // follows it; tapInSheet polls with app::waitUntil.
        home.tapInSheet("Delete", app::waitUntil)
        home.tapInSheet("Delete", app::waitUntil)
        // Both checks must hold, so a post removed only on screen or only in the backend keeps the
        // wait from passing.
        app.waitUntil { mine !in app.backend.state.feeds.posts && root.first<TextView> { it.text == mine.title } == null }
    }

    @Test
    fun aFollowFromACardShowsOnTheCardWithoutAReload() {
        val user = app.signInUser()
        openFeed()
        val follow = hasText("Follow") and hasClickAction()
        // app.idle() runs inside each poll, so the app's pending work goes on while Compose is
        // queried.
        compose.waitUntil(30_000) { app.idle(); compose.onAllNodes(follow).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(follow).onFirst().performClick()
        compose.waitUntil(30_000) { app.idle(); compose.onAllNodesWithText("Following").fetchSemanticsNodes().isNotEmpty() }
        // Only inf-ava may end up followed, so the first clickable Follow node must belong to that
        // influencer's card.
        assertEquals(setOf("inf-ava"), app.backend.state.feeds.follows[user.id])
    }

    /**
     * The fixed 360x640 dp screen matters because the check below needs every category's row
     * inside the visible area, and that area depends on the screen size.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun theReportSheetListsEveryCategory() {
        app.signInUser()
        val home = openFeed()
        compose.waitUntil(30_000) { compose.onAllNodesWithContentDescription("menu").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("menu").onFirst().performClick()
        home.tapInSheet("Report", app::waitUntil)
        // The expected names are read from the backend's reportCategories, so the check follows
        // whatever categories it serves.
        val names = app.backend.state.feeds.reportCategories.map { it.displayName }
        app.waitUntil {
            val sheet = ShadowDialog.getLatestDialog()?.window?.decorView
            // getGlobalVisibleRect returns false for a view that lies fully outside the visible
            // area, so a category that needs scrolling fails; a null sheet also keeps the wait
            // going.
            names.all { name -> sheet?.first<TextView> { it.text == name && it.getGlobalVisibleRect(Rect()) } != null }
        }
    }
}
