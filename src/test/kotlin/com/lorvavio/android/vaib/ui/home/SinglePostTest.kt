/*
 * Opens the single post page the way the app's link router does: a plain host activity hands the
 * link to DeepLinkHandler, and the activity that handler starts is then launched for real. waitFor
 * polls the Compose tree for up to 30 seconds and idles the app before each check; the menu and
 * sheet helpers build on it. The tests cover a comment link that scrolls to its comment, reporting
 * and then blocking an influencer's post, and an owner deleting their own post. Each outcome is
 * checked in the fake backend's state.
 */
package com.lorvavio.android.vaib.ui.home

import android.app.Activity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import backend.StoredReport
import com.lorvavio.android.vaib.http.model.IndividualEntity
import com.lorvavio.android.vaib.http.model.IndividualRole
import com.lorvavio.android.vaib.ui.DeepLinkHandler
import com.lorvavio.android.vaib.ui.SimpleFragmentActivity
import feed.addOwnPost
import feed.signInUser
import feed.tapInSheet
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRule

/** The single post page from a link, its post menu: report, block, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class SinglePostTest {
    @get:Rule(order = 0) val app = AppRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    /** Opens [link] through the app's link router, as a notification or an in-app link does. */
    private fun open(link: String): SimpleFragmentActivity {
        // The host only catches the intent that handleInAppLink starts;
        // shadowOf(host).nextStartedActivity hands that intent over for the real launch.
        val host = app.launch(FragmentActivity::class.java)
        DeepLinkHandler(host).handleInAppLink(link)
        return app.launch(SimpleFragmentActivity::class.java, shadowOf(host).nextStartedActivity)
    }

    /**
     * app.idle runs pending work before each check so that backend answers can land, and
     * compose.waitUntil throws after 30 s.
     */
    private fun waitFor(done: () -> Boolean) = compose.waitUntil(30_000) { app.idle(); done() }

    /**
     * Passes waitFor so the shared sheet helper polls the same way.
     */
    private fun tapInSheet(page: FragmentActivity, text: String) = page.tapInSheet(text, ::waitFor)

    private fun openMenu() {
        waitFor { compose.onAllNodesWithContentDescription("menu").fetchSemanticsNodes().isNotEmpty() }
        // onFirst takes the first node when more than one carries the "menu" description.
        compose.onAllNodesWithContentDescription("menu").onFirst().performClick()
    }

    @Test
    fun aLinkToACommentOpensItsPostScrolledToThatComment() {
        app.signInUser()
        val feeds = app.backend.state.feeds
        val post = feeds.posts.last()
        val bob = IndividualEntity("u2", IndividualRole.OTHER_USER, "Bob", null, null)
        // Bob writes twelve comments and the target is index 10, "note 11"; its tagged node must
        // then be displayed, not only composed.
        val target = (1..12).map { feeds.newComment(post.id, bob, "note $it", null) }[10]

        // A vaibme link carrying the post id, the influencer and the comment id as query
        // parameters.
        open("vaibme://feeds/post?mediaId=${post.id}&influencerId=${post.influencerId}&commentId=${target.id}")
        waitFor { compose.onAllNodesWithTag("comment:${target.id}").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("comment:${target.id}").assertIsDisplayed()
    }

    @Test
    fun aReportedPostIsStoredAndTheBlockItOffersHidesTheInfluencer() {
        val user = app.signInUser()
        val post = app.backend.state.feeds.posts.first { it.influencerId == "inf-ava" }
        // A web link under the backend's base URL, routed through the same handler.
        val page = open("${app.backend.baseUrl}/p/${post.id}")

        openMenu()
        tapInSheet(page, "Report")
        tapInSheet(page, "Spam")
        waitFor { app.backend.state.feeds.reports.isNotEmpty() }
        // Exactly one report is stored, for this user and post, with reason "spam".
        assertEquals(listOf(StoredReport(user.id, "feed", post.id, "spam", null)), app.backend.state.feeds.reports)

        // Block is tapped in the sheet that follows the report, without opening the menu again.
        tapInSheet(page, "Block")
        waitFor { "inf-ava" in app.backend.state.feeds.blocks[user.id].orEmpty() }
        // After the block, the page starts HomeNavActivity.
        waitFor { shadowOf(page).nextStartedActivity?.component?.className == HomeNavActivity::class.java.name }
    }

    @Test
    fun theOwnerDeletesAPostAndThePageCloses() {
        val post = app.addOwnPost(app.signInUser())
        val page: Activity = open("${app.backend.baseUrl}/p/${post.id}")

        openMenu()
        // Delete is tapped twice: first in the menu sheet, then again to confirm.
        tapInSheet(page as FragmentActivity, "Delete")
        tapInSheet(page, "Delete")
        waitFor { post !in app.backend.state.feeds.posts }
        // The page finishes only after the post has been removed from the backend.
        waitFor { page.isFinishing }
    }
}
