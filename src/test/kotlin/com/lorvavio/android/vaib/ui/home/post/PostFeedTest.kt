package com.lorvavio.android.vaib.ui.home.post

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.createIntent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.FeedInfluencer
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.ContentAwareUri
import com.lorvavio.android.vaib.ui.creation.PickEditImageActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRule

/**
 * The multi-step post flow: a yearbook campaign picks a face, the wait screen makes its pictures
 * and hands them to the result step, and the chosen one is posted with its text; a face swap's two
 * picks come back from the wait screen as one picture, posted with its text.
 */
@RunWith(RobolectricTestRunner::class)
class PostFeedTest {
    @get:Rule val app = AppRule()
    @get:Rule val compose = createEmptyComposeRule()

    private fun View.withText(text: String): TextView? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    private fun <T : View> View.find(type: Class<T>): T? =
        if (type.isInstance(this)) type.cast(this) else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    @Test
    fun aYearbookPictureReachesTheResultStepAndIsPosted() {
        val userId = app.signInAsGuest()
        app.backend.state.feeds.influencers["inf-zoe"] = FeedInfluencer("inf-zoe", "Zoe", "female", userId)
        val context = RuntimeEnvironment.getApplication()
        val flow = app.launch(PostFeedActivity::class.java, createIntent(context, PostFeedActivity::class, PostFeedActivity.Params("inf-zoe", null)))
        val root = flow.window.decorView

        // Content kind: the yearbook campaign, whose action asks for a face.
        var card: View? = root.withText(context.getString(R.string.post_kind_fourth))
        while (card !is MaterialCardView) card = card!!.parent as View
        card.performClick()
        app.idle()
        assertTrue(flow.supportFragmentManager.findFragmentByTag("CAMPAIGN_OPTION") is PostCampaignOptionFragment)
        flow.binding.actionButton.performClick()
        app.waitUntil { shadowOf(flow).peekNextStartedActivity() != null }
        val pick = shadowOf(flow).nextStartedActivity
        assertEquals(PickEditImageActivity::class.java.name, pick.component?.className)
        shadowOf(flow).receiveResult(pick, Activity.RESULT_OK, ContentAwareUri(photo("face"), "digest").toIntent())
        app.idle()

        // The wait screen makes the pictures from that face and hands them back.
        awaitWaitScreen(flow)
        assertTrue(flow.supportFragmentManager.findFragmentByTag("CAMPAIGN_RESULT") is PostCampaignResultFragment)

        // The first picture is chosen; the post gets its text and is published.
        root.withText(context.getString(R.string.campaign_result_use))!!.performClick()
        app.idle()
        val edit = flow.supportFragmentManager.findFragmentByTag("EDIT_POST") as PostEditFragment
        edit.requireView().find(TextInputEditText::class.java)!!.setText("Class of 2026")
        // The action button takes one click in 600 ms: a user's pause before pressing it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        flow.binding.actionButton.performClick()
        app.waitUntil { flow.isFinishing }

        val result = PostFeedActivity.Contract().parseResult(shadowOf(flow).resultCode, shadowOf(flow).resultIntent)!!
        val post = app.backend.state.feeds.posts.first()
        assertEquals(post.id, result.feedId)
        assertEquals(true, result.isNewPost)
        val yearbook = app.backend.state.posts.jobs.values.single { it.kind == "yearbook" }
        assertEquals(listOf("inf-zoe", "Class of 2026", yearbook.images.first()), listOf(post.influencerId, post.title, post.path))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aFaceSwappedPictureIsPosted() {
        val userId = app.signInAsGuest()
        app.backend.state.feeds.influencers["inf-zoe"] = FeedInfluencer("inf-zoe", "Zoe", "female", userId)
        val context = RuntimeEnvironment.getApplication()
        val flow = app.launch(PostFeedActivity::class.java, createIntent(context, PostFeedActivity::class, PostFeedActivity.Params("inf-zoe", null)))

        // Content kind: the face swap, whose explanation leads to its pick step.
        var card: View? = flow.window.decorView.withText(context.getString(R.string.post_kind_third))
        while (card !is MaterialCardView) card = card!!.parent as View
        card.performClick()
        app.idle()
        flow.binding.actionButton.performClick()
        app.idle()

        // The picture to put a face on (its preview), then the face, each picked and cropped.
        compose.waitUntil(5_000) { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        for ((button, file) in listOf(compose.onAllNodes(hasClickAction())[0] to "beach", compose.onNodeWithText("Pick a face") to "face")) {
            button.performClick()
            app.idle()
            shadowOf(flow).receiveResult(shadowOf(flow).nextStartedActivity, Activity.RESULT_OK, ContentAwareUri(photo(file), "digest").toIntent())
            app.idle()
        }
        compose.onNodeWithText("Submit").performClick()
        app.idle()

        // The wait screen swaps the face and hands back the picture: straight to the post's text.
        awaitWaitScreen(flow)
        val edit = flow.supportFragmentManager.findFragmentByTag("EDIT_POST") as PostEditFragment
        edit.requireView().find(TextInputEditText::class.java)!!.setText("Me at the beach")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        flow.binding.actionButton.performClick()
        app.waitUntil { flow.isFinishing }

        val swap = app.backend.state.posts.jobs.values.single { it.kind == "face-swap" }
        assertEquals("image", swap.input["base_media_type"])
        val post = app.backend.state.feeds.posts.first()
        assertEquals(listOf("inf-zoe", "Me at the beach", swap.images.single()), listOf(post.influencerId, post.title, post.path))
    }

    /** A picked and cropped photo as the crop screen leaves it: a file without extension. */
    private fun photo(name: String): Uri =
        Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(name.toByteArray()) })

    /** Runs the wait screen [flow] started until it is done, and hands its result back to [flow]. */
    private fun awaitWaitScreen(flow: PostFeedActivity) {
        val intent = shadowOf(flow).nextStartedActivity
        assertEquals(WaitProgressActivity::class.java.name, intent.component?.className)
        val wait = app.launch(WaitProgressActivity::class.java, intent)
        app.waitUntil { wait.isFinishing }
        shadowOf(flow).receiveResult(intent, shadowOf(wait).resultCode, shadowOf(wait).resultIntent)
        app.idle()
    }
}
