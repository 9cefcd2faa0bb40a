/*
 * Gives the influencer screens' tests a shared base and runs four of them: the what's-new dialog,
 * an influencer profile with a gift event and a follow, one influencer's post list, and the
 * followed list after an unfollow. Each test first seeds app.backend's state, then opens a screen
 * through the intent its entry builds, and polls with the base's helpers. Those helpers run
 * app.idle() between Compose checks and give up after 30 seconds. Results are checked on screen
 * and in the backend's stored follows.
 */
package inf

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.recyclerview.widget.RecyclerView
import app.navigation.createIntent
import app.repository.signIn
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.GiftFeedResponse
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerFeedListFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragmentArgs
import com.lorvavio.android.vaib.ui.influencerprofile.search2.SearchInfActivity
import com.lorvavio.android.vaib.ui.profile.FollowedInfListFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppRule

/** The app on the stand-in under the Compose rule, with the waits the influencer screens' tests share. */
abstract class InfluencerScreens {
    /**
     * app and compose are plain fields, not rules of their own; the RuleChain makes app the outer
     * rule around compose, and every subclass inherits this chain as its single rule.
     */
    protected val app = AppRule()
    protected val compose = createEmptyComposeRule()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)
    protected val context get() = RuntimeEnvironment.getApplication()

    /**
     * substring = true counts a text as shown when it is part of a longer node text, so a short
     * name matches inside a whole sentence.
     */
    protected fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    protected fun waitFor(text: String) = compose.waitUntil(30_000) { app.idle(); shown(text) }
    /**
     * The activity class is loaded from the intent's component name, so open works for any
     * explicit intent; an intent without a component throws at !!.
     */
    protected fun open(intent: Intent): Activity = app.launch(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    protected fun waitUntil(done: () -> Boolean) = compose.waitUntil(30_000) { app.idle(); done() }
    /**
     * All users' follow sets are flattened into one list, so an influencer id appears once for
     * each user who follows it.
     */
    protected fun follows() = app.backend.state.influencers.follows.values.flatten()
}

/** The influencer jobs on the stand-in, each screen opened as its entry opens it. */
@RunWith(RobolectricTestRunner::class)
class InfluencerJobsTest : InfluencerScreens() {
    @Test
    fun whatsNewOpensOnceForAVersionsNotes() {
        app.signInAsGuest()
        // The notes are added before the first launch, so that launch finds them.
        app.backend.state.releaseNotes += "Tags in search"
        val home = open(Intent(context, HomeNavActivity::class.java))
        waitFor("Tags in search")
        // Continue closes the dialog, and the next wait proves it is gone before the activity
        // finishes.
        compose.onAllNodesWithText("Continue")[0].performClick()
        compose.waitUntil(30_000) { !shown("Tags in search") }
        home.finish()
        // The same version's notes again: the carousel offers them, the dialog stays shut.
        open(Intent(context, HomeNavActivity::class.java))
        // The second launch waits for the "What's new" entry and then idles once more, so a dialog
        // that opens late would still show before the negative check.
        waitFor("What's new")
        app.idle()
        assertTrue(!shown("Tags in search"))
    }

    @Test
    fun theProfileShowsItsNewestGiftAndFollows() {
        app.signIn()
        val sender = GiftFeedResponse.Sender("u-ann", "Ann")
        // contentUser is a template, and the wait below looks for the sentence built from the
        // sender's, gift's and recipient's names.
        app.backend.state.shop.giftEvents += GiftFeedResponse("g1", timestamp = 1, contentUser = "{user} sent {gift} to {influencer}",
            gift = GiftFeedResponse.Gift("coffee", "Coffee"), sender = sender, recipient = GiftFeedResponse.Recipient("inf-mia", "Mia"))
        open(InfluencerProfileFragment.createIntent(context, InfluencerProfileFragmentArgs("inf-mia")))
        waitFor("Cooks something new every week.")
        waitFor("Ann sent Coffee to Mia")
        compose.onAllNodes(hasText("Follow") and hasClickAction())[0].performClick()
        waitFor("Following")
        assertTrue("inf-mia" in follows())
    }

    @Test
    fun postListShowsTheInfluencersPosts() {
        app.signInAsGuest()
        val list = open(InfluencerFeedListFragment.createIntent(context, "inf-mia", null)).findViewById<RecyclerView>(R.id.recycler_view)
        // The expected count is the number of backend posts whose influencerId matches, so the
        // list must show exactly that influencer's posts.
        waitUntil { list.adapter?.itemCount == app.backend.state.feeds.posts.count { it.influencerId == "inf-mia" } }
    }

    @Test
    fun followedListDropsAnUnfollowedInfluencer() {
        val me = app.signIn()
        // linkedSetOf keeps the two follows in the order they were inserted.
        app.backend.state.influencers.follows[me] = linkedSetOf("inf-mia", "inf-leo")
        val rows = open(FollowedInfListFragment.createIntent(context, NoNavArgs)).findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { rows.adapter?.itemCount == 2 }
        // Tapping the first clickable "Following" unfollows that row, and then the list must
        // shrink to one row and the backend must keep a single follow.
        compose.onAllNodes(hasText("Following") and hasClickAction())[0].performClick()
        waitUntil { rows.adapter?.itemCount == 1 }
        assertTrue(follows().size == 1)
    }
}
