package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.repository.UserSession
import backend.BackendStandIn
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import org.robolectric.Shadows.shadowOf

/**
 * The influencer steps of the start, from the home shell of a signed-in
 * user: the home tab's influencers, what's new when the app comes back with release notes, search
 * by an unknown name and a known one, a result's profile and following it, its posts from the
 * profile's grid, and the followed list from the profile tab, unfollowing there.
 */
internal class InfSteps(
    private val backend: BackendStandIn,
    private val compose: ComposeTestRule,
    private val show: (Intent) -> Activity,
    private val follow: (Activity) -> Activity,
) {
    private val screens = Screens("inf")

    fun run(start: Activity) {
        check(UserSession.isLoggedIn()) { "start: the influencer steps need a signed-in user" }
        // The app opened again after an update: the stand-in has release notes for this version.
        backend.state.releaseNotes += "Search influencers by name and tags"
        val home = show(Intent(start, HomeNavActivity::class.java)) as HomeNavActivity
        waitFor("Mia")
        val whatsNew = waitUntil { home.dialogs().firstOrNull { it.dialog?.isShowing == true } }
        waitFor("Search influencers by name and tags")
        save(whatsNew.requireDialog().window!!.decorView, "whats-new")
        last(hasText("Continue")).performClick()
        idle()
        save(home, "home-tab")

        // Search from the home tab's field: an unknown name finds nothing, a known one its influencer.
        last(hasSetTextAction()).performImeAction()
        val search = follow(home)
        waitFor("Cheerful"); save(search, "search")
        search("Zed"); waitFor("No results found"); save(search, "search-unknown")
        search("Le"); waitFor("@leo"); save(search, "search-leo")

        // A result opens its profile; following it shows there.
        last(hasText("@leo")).performClick()
        val profile = follow(search)
        waitFor("Lifts, runs and pep talks."); save(profile, "profile")
        last(hasText("Follow") and hasClickAction()).performClick()
        val followed = { backend.state.influencers.follows[UserSession.userId!!].orEmpty() }
        waitUntil { ("inf-leo" in followed()).takeIf { it } }
        waitFor("Following"); save(profile, "profile-followed")

        // A post of the profile's grid opens the influencer's post list there.
        waitUntil { compose.onAllNodes(postMatcher).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        last(postMatcher).performClick()
        val posts = follow(profile)
        waitUntil { posts.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount?.takeIf { it > 0 } }
        save(posts, "influencer-posts")

        // The profile tab's followed list; unfollowing from a row takes that influencer out.
        home.selectTab("Profile")
        home.findViewById<View>(R.id.followed_row).performClick()
        val list = follow(home)
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        val count = followed().size
        waitUntil { rows.adapter?.itemCount?.takeIf { it == count } }
        save(list, "followed-list")
        last(hasText("Following") and hasClickAction()).performClick()
        waitUntil { rows.adapter?.itemCount?.takeIf { it == count - 1 && followed().size == count - 1 } }
        save(list, "followed-after-unfollow")
    }

    private val postMatcher = hasContentDescription("single media item") and hasClickAction()

    private fun search(name: String) {
        last(hasSetTextAction()).performTextReplacement(name)
        last(hasSetTextAction()).performImeAction()
    }

    /** The newest screen's node: earlier screens stay open beneath (the home tab lists the same names). */
    private fun last(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).run { get(fetchSemanticsNodes().lastIndex) }

    private fun FragmentActivity.dialogs(): List<DialogFragment> =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>()

    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T : Any> waitUntil(done: () -> T?): T {
        repeat(300) { idle(); done()?.let { return it }; Thread.sleep(100) }
        error("start: an influencer step did not finish")
    }

    private fun save(activity: Activity, name: String) = save(activity.window.decorView, name)

    private fun save(root: View, name: String) {
        idle()
        screens.save(root, name)
    }
}
