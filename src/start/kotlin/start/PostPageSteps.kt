package start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.repository.UserSession
import backend.BackendStandIn
import backend.FeedInfluencer
import com.lorvavio.android.vaib.http.model.IndividualEntity
import com.lorvavio.android.vaib.http.model.IndividualRole
import com.lorvavio.android.vaib.ui.DeepLinkHandler
import feed.findAll
import java.awt.Color
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * The single post page and its menu, from the home shell: a link to a comment opens the
 * post scrolled to that comment; the post menu reports the post under a category and offers to
 * block its influencer (declined here); a /p/ link opens one of the user's own posts, whose menu
 * deletes it.
 */
internal class PostPageSteps(
    private val backend: BackendStandIn,
    private val compose: ComposeTestRule,
    private val follow: (Activity) -> Activity,
) {
    private val screens = Screens("post-page")

    fun run(home: Activity) {
        val feeds = backend.state.feeds
        val post = feeds.posts.first { it.influencerId == "inf-leo" }
        val bob = IndividualEntity("u-bob", IndividualRole.OTHER_USER, "Bob", null, null)
        val comments = (1..8).map { feeds.newComment(post.id, bob, "Nice one, number $it", null) }
        val target = comments[6]

        // A notification's link to one comment opens the post scrolled to that comment.
        val page = openLink(home, "vaibme://feeds/post?mediaId=${post.id}&influencerId=${post.influencerId}&commentId=${target.id}")
        waitUntil { compose.onAllNodesWithTag("comment:${target.id}").fetchSemanticsNodes().isNotEmpty() }
        save(page, "single-post-focused-comment")

        // The post menu: report under a category; the block offered after it is declined.
        compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasTestTag("comment:${target.id}"))).performScrollToIndex(0)
        save(page, "single-post")
        openMenu(); sheetWith(page, "Report"); save(sheet(page), "post-menu")
        tap(page, "Report"); sheetWith(page, "Spam"); save(sheet(page), "report-categories")
        tap(page, "Spam")
        waitUntil { feeds.reports.any { it.subjectId == post.id } }
        println("start: report stored: ${feeds.reports.last()}")
        sheetWith(page, "Cancel"); save(sheet(page), "block-offer")
        tap(page, "Cancel")

        // A /p/ link to the user's own post: its menu offers edit and delete; delete removes it.
        val userId = UserSession.userId!!
        feeds.influencers["inf-mine"] = FeedInfluencer("inf-mine", "Nova", "female", creatorUserId = userId)
        val mine = feeds.addPost("inf-mine", "My first post", Color(0x00838F))
        val own = openLink(home, "${backend.baseUrl}/p/${mine.id}")
        openMenu(); sheetWith(own, "Delete"); save(sheet(own), "own-post-menu")
        tap(own, "Delete"); sheetWith(own, "Delete this post?"); save(sheet(own), "delete-confirm")
        tap(own, "Delete")
        waitUntil { mine !in feeds.posts && own.isFinishing }
        println("start: own post deleted; the page closed")
    }

    /** Opens [link] through the app's link router from [home], as an in-app or notification link does. */
    private fun openLink(home: Activity, link: String): FragmentActivity {
        while (shadowOf(home).nextStartedActivity != null) Unit
        DeepLinkHandler(home as FragmentActivity).handleInAppLink(link)
        return follow(home) as FragmentActivity
    }

    private fun openMenu() {
        waitUntil { compose.onAllNodesWithContentDescription("menu").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription("menu").onLast().performClick()
    }

    private fun FragmentManager.dialogs(): List<DialogFragment> =
        fragments.flatMap { listOfNotNull(it as? DialogFragment) + it.childFragmentManager.dialogs() }

    private fun sheets(page: FragmentActivity) =
        page.supportFragmentManager.dialogs().mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }

    private fun sheet(page: FragmentActivity) = sheets(page).last()

    private fun View.holds(text: String) = findAll { (it as? TextView)?.text?.toString() == text }.isNotEmpty()

    private fun sheetWith(page: FragmentActivity, text: String) = waitUntil { sheets(page).any { it.holds(text) } }

    /** Taps the innermost clickable view holding [text] in an open sheet of [page]. */
    private fun tap(page: FragmentActivity, text: String) {
        var target: View? = null
        waitUntil {
            target = sheets(page).flatMap { root -> root.findAll { it.hasOnClickListeners() && it.holds(text) } }.lastOrNull()
            target != null
        }
        target!!.performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil("start: a single post step did not finish", done)

    private fun save(activity: Activity, name: String) = save(activity.window.decorView, name)

    private fun save(root: View, name: String) {
        // Lets a sheet's slide-in settle first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screens.save(root, name)
    }
}
