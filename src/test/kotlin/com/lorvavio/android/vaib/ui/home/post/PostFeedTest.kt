package com.lorvavio.android.vaib.ui.home.post

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.createIntent
import backend.FeedInfluencer
import backend.Media
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.ContentAwareUri
import com.lorvavio.android.vaib.ui.creation.PickEditImageActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRule

/**
 * J22: the multi-step post flow: a yearbook campaign picks a face, its pictures come back from the
 * wait screen to the result step, and the chosen one is posted with its text.
 */
@RunWith(RobolectricTestRunner::class)
class PostFeedTest {
    @get:Rule val app = AppRule()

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
        val face = Uri.parse("file:///data/face.jpg")
        shadowOf(flow).receiveResult(pick, Activity.RESULT_OK, ContentAwareUri(face, "digest").toIntent())
        app.idle()

        // The wait screen makes the pictures from that face and hands them back.
        val wait = shadowOf(flow).nextStartedActivity
        assertEquals(WaitProgressActivity::class.java.name, wait.component?.className)
        app.backend.state.media["posts/yearbook-1.png"] = Media("image/png", ByteArray(8))
        val pictures = listOf("${app.backend.baseUrl}/media/posts/yearbook-1.png", "${app.backend.baseUrl}/media/posts/yearbook-2.png")
        shadowOf(flow).receiveResult(wait, Activity.RESULT_OK, WaitResult.Yearbook(pictures).toIntent())
        app.idle()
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
        assertEquals(listOf("inf-zoe", "Class of 2026", "posts/yearbook-1.png"), listOf(post.influencerId, post.title, post.path))
    }
}
