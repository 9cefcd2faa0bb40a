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
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.repository.UserSession
import backend.BackendStandIn
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.creation.PickEditImageActivity
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.home.post.PostFeedActivity
import com.lorvavio.android.vaib.ui.home.post.UserPostActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Creating posts, as a user goes through it from the post screen of an influencer the
 * user made: the multi-step flow, a yearbook and a face swap made on the wait screen from pictures
 * picked and cropped on the way, each posted (they show on her profile); then attributes, the picture
 * made in the background while the user is away, the result snackbar, a refused then an accepted
 * caption, the post in the feed.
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

    private fun <T : View> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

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
        // The multi-step flow first: its posts then show on Zoe's profile on the way to the post screen.
        postFlow(home, zoe.influencerId, R.string.post_kind_fourth, "Class of 2026")
        postFlow(home, zoe.influencerId, R.string.post_kind_third, "Me at the beach")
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

        leaveScreens()
    }

    /** Back to the home shell: the screens opened on the way are left. */
    private fun leaveScreens() =
        screens.filterNot { it.get().isDestroyed }.forEach { runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() } }

    /**
     * The multi-step flow of the content kind [kind]: the yearbook's face, or the face swap's picture
     * and face, picked and cropped on the way; the wait screen makes the picture, which is posted with
     * [text].
     */
    private fun postFlow(home: Activity, influencerId: String, kind: Int, text: String) {
        val create = postScreen<UserPostActivity>(home, influencerId).get()
        tap(create.getString(R.string.post_more_ways))
        val flowIntent = shadowOf(create).nextStartedActivity
        val flow = open<PostFeedActivity>(flowIntent).get()
        snap(flow)
        var card: View? = flow.window.decorView.withText(flow.getString(kind))
        while (card !is MaterialCardView) card = card!!.parent as View
        card.performClick()
        snap(flow)
        flow.binding.actionButton.performClick()
        if (kind == R.string.post_kind_fourth) {
            waitFor("the face picker") { shadowOf(flow).peekNextStartedActivity() != null }
            pickPhoto(flow, Color.rgb(255, 183, 77))
        } else {
            // The face swap's picks: the picture to put a face on (a tap on its preview), then the face.
            waitFor("the face swap's picks") { shown(flow.getString(R.string.swap_face_pick_face)) }
            snap(flow)
            compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(flow.getString(R.string.swap_face_pick_face_hint))))[0].performClick()
            pickPhoto(flow, Color.rgb(79, 195, 247))
            tap(flow.getString(R.string.swap_face_pick_face))
            pickPhoto(flow, Color.rgb(255, 183, 77))
            snap(flow)
            tap(flow.getString(R.string.swap_face_submit))
        }

        // The wait screen makes the pictures and hands them back.
        val waitIntent = shadowOf(flow).nextStartedActivity
        val wait = open<Activity>(waitIntent).get()
        snap(wait)
        waitFor("the wait screen's pictures") { wait.isFinishing }
        shadowOf(flow).receiveResult(waitIntent, shadowOf(wait).resultCode, shadowOf(wait).resultIntent)
        if (kind == R.string.post_kind_fourth) {
            waitFor("the result step") { flow.supportFragmentManager.findFragmentByTag("CAMPAIGN_RESULT") != null }
            snap(flow)
            flow.window.decorView.withText(flow.getString(R.string.campaign_result_use))!!.performClick()
        }
        waitFor("the post's text step") { flow.supportFragmentManager.findFragmentByTag("EDIT_POST") != null }
        flow.supportFragmentManager.findFragmentByTag("EDIT_POST")!!.requireView().find(TextInputEditText::class.java)!!.setText(text)
        snap(flow)
        flow.binding.actionButton.performClick()
        waitFor("the post made") { flow.isFinishing }
        shadowOf(create).receiveResult(flowIntent, shadowOf(flow).resultCode, shadowOf(flow).resultIntent)
        leaveScreens()
    }

    /** The picker [flow] started: the gallery hands back a photo of [color], which is cropped and taken. */
    private fun pickPhoto(flow: Activity, color: Int) {
        waitFor("the picker") { shadowOf(flow).peekNextStartedActivity() != null }
        val pickIntent = shadowOf(flow).nextStartedActivity
        val pick = open<PickEditImageActivity>(pickIntent).get()
        val gallery = shadowOf(pick).nextStartedActivity
        val photo = File(pick.cacheDir, "gallery-$color.png")
        photo.outputStream().use { out ->
            Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        waitFor("the photo to crop") { pick.binding.cropImageView.getCroppedImage() != null }
        snap(pick)
        pick.binding.actionButton.performClick()
        waitFor("the crop saved") { pick.isFinishing }
        shadowOf(flow).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        settle()
    }
}
