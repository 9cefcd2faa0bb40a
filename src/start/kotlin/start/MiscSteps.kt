package start

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import app.capture.InAppReviewHelper
import app.repository.UserSession
import backend.BackendStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.DeepLinkHandler
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragmentArgs
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.fragment.app.FragmentActivity
import com.lorvavio.android.vaib.http.model.UserPointPrize
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import play.PlayReview

/**
 * The start's steps for prizes, the rating prompt and the debug browser, from the
 * home shell: a pending prize shown when the app is opened again, scratched and claimed, and not
 * offered again; the rating prompt on a later visit, its low stars sending text to the stand-in;
 * the debug browser from the profile tab (version, long press), where the prompt's "asked" flag is
 * turned off and read back by the app, whose next prompt takes high stars to the review stand-in.
 */
internal class MiscSteps(
    private val backend: BackendStandIn,
    private val compose: ComposeTestRule,
    private val show: (Intent) -> Activity,
    private val follow: (Activity) -> Activity,
) {
    private val screens = Screens("misc")

    /** Returns the home shell the steps end in (they open the app again). */
    fun run(home: Activity): Activity {
        val user = backend.state.users.getValue(UserSession.userId!!)
        // The start runs the debug build, where the debug browser is offered (Gradle marks a debug build debuggable).
        home.applicationInfo.flags = home.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE

        // The levels, from the levels icon in My Chats; the leaderboard's periods switch the ranking.
        tab(home, "Chats")
        home.findViewById<View>(R.id.iv_levels).performClick()
        val levels = follow(home)
        waitFor("Leaderboard"); save(levels, "levels")
        compose.onNodeWithText("All time").performClick()
        save(levels, "levels-all-time")
        levels.finish()

        // The level-up link, as the app's links are handled (DeepLinkHandler).
        val mia = backend.state.influencers.all.first()
        DeepLinkHandler(home as FragmentActivity).handleInAppLink(
            "vaibme://profile/level/up?slug=${mia.slug}&influencerId=${mia.influencerId}&influencerName=${mia.name}" +
                "&influencerProfilePicUrl=${mia.profilePicUrl.orEmpty()}&currentLevelId=2&currentLevelName=Acquaintance"
        )
        waitFor("Lv.2 Acquaintance"); save(home, "level-up")
        compose.onNodeWithText("OK").performClick()
        idle()

        // The influencer's profile (as the avatar atop their posts opens it), its avatar tapped, in its viewer.
        val profile = show(InfluencerProfileFragment.createIntent(home, InfluencerProfileFragmentArgs(mia.influencerId)))
        waitFor(mia.name); save(profile, "influencer-profile")
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)).performClick()
        compose.waitUntil(30_000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty() }
        save(profile, "avatar-viewer")
        profile.finish()
        tab(home, "Feed")
        compose.waitForIdle(); save(home, "feed")

        // A prize the server holds for the user shows when the app is opened again.
        user.prizes += UserPointPrize("start-prize", 500)
        val balance = user.balance
        var shell = reopen(home)
        waitFor("Top 100 prize"); save(shell, "prize")
        compose.onNodeWithText("Next").performClick()
        waitFor("Claim 500"); save(shell, "prize-claim")
        compose.onNodeWithText("Claim 500").performClick()
        waitFor("Scratch to see your prize"); save(shell, "scratch-card")
        compose.onNodeWithText("Scratch to see your prize").performTouchInput { swipe(Offset(0f, 0f), Offset(200f, 200f)) }
        save(shell, "scratch-card-scratched")
        compose.onNodeWithText("Claim my prize").performClick()
        waitUntil { user.prizes.isEmpty() }
        println("start: prize claimed; balance $balance -> ${user.balance}")

        // The rating prompt is due on the user's third visit to home: at once if this was it, else on opening the app again.
        var visits = 0
        if (GlobalContext.get().get<InAppReviewHelper>().asked.value) {
            println("start: the rating prompt came on an earlier visit to home; the debug browser sets it due again")
            askAgain(shell, "debug-preferences-before-rating")
            shell = reopen(shell)
        }
        while (!shownWithin("How is your experience today?", 10_000)) {
            check(++visits <= 3) { "the rating prompt never came" }
            shell = reopen(shell)
        }
        save(shell, "rating-prompt")
        val star = hasClickAction() and hasAnyAncestor(isDialog())
        compose.onAllNodes(star)[1].performClick()
        waitFor("Sorry to hear that"); save(shell, "rating-low-stars")
        compose.onNodeWithText("Yes").performClick()
        compose.onNodeWithTag("feedback_text").performTextInput("Replies are slow in the evening")
        save(shell, "rating-feedback-text")
        compose.onNodeWithText("Send").performClick()
        waitUntil { backend.state.gamification.feedback.any { it.content == "Replies are slow in the evening" } }
        println("start: feedback stored by the stand-in: ${backend.state.gamification.feedback.map { it.content }}")

        // The debug browser, from the profile tab.
        askAgain(shell, "debug-preferences")

        // The app reads the flag back: the prompt is due again, and high stars reach the review stand-in.
        shell = reopen(shell)
        waitFor("How is your experience today?")
        check(compose.onAllNodesWithText("Top 100 prize").fetchSemanticsNodes().isEmpty()) { "a claimed prize is offered again" }
        val launched = PlayReview.flowsLaunched.get()
        compose.onAllNodes(star)[4].performClick()
        // The stars stay a moment on the Compose clock before the review opens.
        compose.waitUntil(30_000) { idle(); PlayReview.flowsLaunched.get() == launched + 1 }
        save(shell, "rating-high-stars")
        println("start: high stars launched the in-app review (stand-in)")
        return shell
    }

    /** The debug browser, from the profile tab's version: the "asked" flag of the rating prompt switched off. */
    private fun askAgain(shell: Activity, name: String) {
        tab(shell, "Profile")
        shell.window.decorView.withText(shell.getString(R.string.version))!!.performLongClick()
        val debug = follow(shell)
        waitFor("feedback_asked"); save(debug, name)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("feedback_asked"))
        compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size.let { compose.onAllNodes(isToggleable())[it - 1].performClick() }
        save(debug, "$name-asked-off")
        debug.finish()
    }

    /** The user opens the app again: the launcher, signed in, opens the home shell. */
    private fun reopen(from: Activity): Activity {
        from.finish()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(from.packageName)
        val launcher = from.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        return follow(show(main.setClassName(from, launcher)))
    }

    /** Taps the home shell's bottom tab titled [title]. */
    private fun tab(shell: Activity, title: String) {
        val nav = shell.findViewById<BottomNavigationView>(R.id.navView)
        val item = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == title }
        nav.findViewById<View>(item.itemId).performClick()
        idle()
    }

    private fun waitFor(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun shownWithin(text: String, millis: Long) =
        runCatching { compose.waitUntil(millis) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() } }.isSuccess

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil("start: a prize, rating or debug step did not finish", done)

    /** Draws [activity]'s window and the dialog windows over it into target/screens/misc-NN-<name>.png. */
    private fun save(activity: Activity, name: String) {
        idle()
        compose.waitForIdle()
        val root = activity.window.decorView
        val bitmap = screens.draw(root)
        val canvas = Canvas(bitmap)
        for (window in rootViews().filter { it !== root && it.isShown && it.context.activity() === activity }) {
            val params = window.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor((params.dimAmount * 255).toInt() shl 24)
            }
            val bottom = params != null && params.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
            canvas.save()
            canvas.translate((root.width - window.width) / 2f, if (bottom) (root.height - window.height).toFloat() else (root.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        screens.write(bitmap, name)
    }

    /** The first shown text view under this one that reads [text]. */
    private fun View.withText(text: String): View? = when {
        !isShown -> null
        this is android.widget.TextView -> takeIf { this.text.toString() == text }
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun android.content.Context.activity(): Activity? =
        this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()
}
