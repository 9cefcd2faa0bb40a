package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.repository.UserSession
import backend.BackendStandIn
import com.google.android.material.card.MaterialCardView
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.home.post.PostFeedActivity
import com.lorvavio.android.vaib.ui.home.post.UserPostActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Creating posts (J21-J24), as a user goes through it from the post screen of an influencer the
 * user made: attributes, the picture made in the background while the user is away, the result
 * snackbar, a refused then an accepted caption, the post in the feed; then the multi-step flow to
 * its result step, with a picture picked and cropped on the way.
 */
internal class PostSteps(
    private val backend: BackendStandIn,
    private val compose: ComposeTestRule,
    private val save: (Activity) -> Unit,
) {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the clock run a little, so layouts are drawn and throttled buttons take the next tap. */
    private fun settle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(400) { idle(); if (done()) return; Thread.sleep(50) }
        error("start: $what did not happen")
    }

    private fun shown(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    private fun tap(text: String) {
        waitFor("\"$text\" shown") { shown(text) }
        runCatching { compose.onNodeWithText(text).performScrollTo() }
        compose.onNodeWithText(text).performClick()
        settle()
    }

    private fun snap(activity: Activity) {
        compose.waitForIdle()
        settle()
        save(activity)
    }

    private val screens = mutableListOf<ActivityController<out Activity>>()

    private fun <A : Activity> open(intent: Intent): ActivityController<A> =
        @Suppress("UNCHECKED_CAST")
        (Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().also { screens += it; settle() })

    private fun View.withText(text: String): TextView? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    private fun View.snackbarCard(): MaterialCardView? =
        if (this is MaterialCardView && parent?.javaClass?.name?.contains("Snackbar") == true) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).snackbarCard() } }

    /**
     * The post screen, as the user opens it: Zoe's profile, found through the Home tab's search, has
     * a Post button (she is the user's own), which opens the post screen.
     */
    private fun <A : Activity> postScreen(home: Activity, influencerId: String): ActivityController<A> {
        val opened = mutableListOf<ActivityController<Activity>>()
        val routes = HomeRoutes(compose) { intent -> open<Activity>(intent).also { opened += it }.get().also { snap(it) } }
        val profile = routes.profile(home, "Zoe", influencerId)
        tap(profile.getString(R.string.text_post))
        val screen = open<A>(shadowOf(profile).nextStartedActivity)
        opened.forEach { it.pause().stop().destroy() }
        return screen
    }

    fun run(homeController: ActivityController<out Activity>) {
        val home = homeController.get()
        // An influencer the user made: her profile's Post button opens the post screen for her.
        val zoe = backend.state.influencers.add(
            "Zoe", "lifestyle", listOf("Cheerful"), "female", 0x00897B, "Beach days and sunsets.", creatorUserId = UserSession.userId,
        )
        val create = postScreen<UserPostActivity>(home, zoe.influencerId)
        homeController.pause()
        snap(create.get())
        for ((value, next) in listOf("Beach" to "Next", "Casual" to "Next", "Reading" to "Create picture")) {
            tap(value)
            tap(next)
        }
        waitFor("the picture started") { shown("Check later") }
        snap(create.get())
        // The user leaves; the picture is made in the background and the snackbar tells of it.
        tap("Check later")
        create.pause().stop().destroy()
        homeController.resume()
        val content = home.findViewById<ViewGroup>(android.R.id.content)
        waitFor("the result snackbar") { content.snackbarCard() != null }
        snap(home)
        content.snackbarCard()!!.performClick()
        val resultScreen = open<UserPostActivity>(shadowOf(home).nextStartedActivity)
        val result = resultScreen.get()
        homeController.pause()
        waitFor("the picture") { shown(result.getString(R.string.post_results_title)) }
        snap(result)
        tap("Next")
        snap(result)

        // The caption: a word the server refuses shows the violation dialog, another caption is taken.
        tap(result.getString(R.string.post_caption_hint))
        val captionIntent = shadowOf(result).nextStartedActivity
        val captionScreen = open<Activity>(captionIntent)
        val caption = captionScreen.get()
        val refused = backend.state.createInfluencer.refusedWords.first()
        compose.onNode(hasSetTextAction()).performTextReplacement("I $refused rainy days")
        compose.onNodeWithText("Done").performClick()
        waitFor("the violation dialog") { shown(caption.getString(R.string.contentViolationRestDescribe)) }
        snap(caption)
        compose.onNodeWithText(caption.getString(R.string.ok)).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Sunny day at the beach")
        compose.onNodeWithText("Done").performClick()
        waitFor("the caption taken") { caption.isFinishing }
        captionScreen.pause().stop().destroy()
        shadowOf(result).receiveResult(captionIntent, shadowOf(caption).resultCode, shadowOf(caption).resultIntent)
        waitFor("the caption shown") { shown("Sunny day at the beach") }
        snap(result)
        tap(result.getString(R.string.text_post))
        waitFor("the post made") { result.isFinishing }
        resultScreen.pause().stop().destroy()

        // The post shows in the feed, where the home shell has that page.
        homeController.resume()
        val menu = (home as HomeNavActivity).binding.navigationView
        val feedShown = runCatching {
            menu.selectedItemId = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.first { it.title == "Feed" }.itemId
            settle()
            menu.selectedItemId == menu.menu.getItem(1).itemId
        }.onFailure { println("start: the home shell's feed page did not open ($it)") }.getOrDefault(false)
        if (feedShown) {
            waitFor("the post in the feed") { home.window.decorView.withText("Sunny day at the beach") != null }
            snap(home)
        } else {
            println("start: the post is the stand-in's newest: ${backend.state.feeds.posts.first().title}")
        }

        postFlow(home, zoe.influencerId)
        // Back to the home shell: the screens of the flow are left.
        screens.filterNot { it.get().isDestroyed }.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }
    }

    /** The multi-step flow: a yearbook made from a face picked and cropped on the way, up to its result step. */
    private fun postFlow(home: Activity, influencerId: String) {
        val create = postScreen<UserPostActivity>(home, influencerId).get()
        tap(create.getString(R.string.post_more_ways))
        val flowIntent = shadowOf(create).nextStartedActivity
        val flow = open<PostFeedActivity>(flowIntent).get()
        snap(flow)
        var card: View? = flow.window.decorView.withText(flow.getString(R.string.post_kind_fourth))
        while (card !is MaterialCardView) card = card!!.parent as View
        card.performClick()
        snap(flow)
        flow.binding.actionButton.performClick()
        waitFor("the face picker") { shadowOf(flow).peekNextStartedActivity() != null }
        val pickIntent = shadowOf(flow).nextStartedActivity
        val pick = open<Activity>(pickIntent).get()
        // The gallery hands back a photo.
        val gallery = shadowOf(pick).nextStartedActivity
        val photo = File(pick.cacheDir, "gallery-face.png")
        Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(255, 183, 77)) }
            .compress(Bitmap.CompressFormat.PNG, 100, photo.outputStream())
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("the photo to crop") { (pick as com.lorvavio.android.vaib.ui.creation.PickEditImageActivity).binding.cropImageView.getCroppedImage() != null }
        snap(pick)
        (pick as com.lorvavio.android.vaib.ui.creation.PickEditImageActivity).binding.actionButton.performClick()
        waitFor("the crop saved") { pick.isFinishing }
        shadowOf(flow).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        idle()

        // The wait screen makes the yearbook pictures and hands them back: the flow's result step.
        val waitIntent = shadowOf(flow).nextStartedActivity
        val wait = open<Activity>(waitIntent).get()
        snap(wait)
        var polls = 0
        while (!wait.isFinishing && polls++ < 200) { idle(); Thread.sleep(50) }
        if (!wait.isFinishing) {
            snap(wait)
            println("start: the wait screen made no yearbook pictures; the post flow stops before its result step")
            return
        }
        shadowOf(flow).receiveResult(waitIntent, shadowOf(wait).resultCode, shadowOf(wait).resultIntent)
        waitFor("the result step") { flow.supportFragmentManager.findFragmentByTag("CAMPAIGN_RESULT") != null }
        snap(flow)
    }
}
