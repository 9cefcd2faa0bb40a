package com.lorvavio.android.vaib.ui.home.post

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.work.workDataOf
import api.ApiService
import app.navigation.createIntent
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import backend.FeedInfluencer
import com.google.android.material.card.MaterialCardView
import com.lorvavio.android.vaib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRule

/**
 * A post's picture is made in the background: the user leaves while the worker polls the job,
 * the result snackbar shows over the screen in front and opens the post screen on the result, which
 * is posted with its caption and joins the influencer's posts.
 */
@RunWith(RobolectricTestRunner::class)
class UserPostTest {
    @get:Rule val app = AppRule()
    @get:Rule val compose = createEmptyComposeRule()

    private fun shown(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    private fun View.findCard(): MaterialCardView? =
        if (this is MaterialCardView && parent?.javaClass?.name?.contains("Snackbar") == true) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findCard() } }

    @Test
    fun aPictureMadeInTheBackgroundIsPostedWithItsCaption() {
        val userId = app.signInAsGuest()
        app.backend.state.feeds.influencers["inf-zoe"] = FeedInfluencer("inf-zoe", "Zoe", "female", userId)
        val context = RuntimeEnvironment.getApplication()
        // Any screen can be in front when the picture is done: here the post flow's first step.
        val home = Robolectric.buildActivity(
            PostFeedActivity::class.java,
            createIntent(context, PostFeedActivity::class, PostFeedActivity.Params("inf-zoe", null)),
        ).setup()
        home.pause()
        val create = Robolectric.buildActivity(
            UserPostActivity::class.java,
            createIntent(context, UserPostActivity::class, UserPostActivity.Params("inf-zoe", "female")),
        ).setup()
        for ((value, next) in listOf("Beach" to "Next", "Casual" to "Next", "Reading" to "Create picture")) {
            app.waitUntil { shown(value) }
            compose.onNodeWithText(value).performClick()
            compose.onNodeWithText(next).performClick()
        }
        app.waitUntil { shown("Check later") }
        compose.onNodeWithText("Check later").performClick()
        assertTrue(create.get().isFinishing)
        create.pause().stop().destroy()
        home.resume()

        // The worker polls the job; when it is done the snackbar shows over the home screen.
        val root = home.get().findViewById<ViewGroup>(android.R.id.content)
        app.waitUntil { root.findCard() != null }
        root.findCard()!!.performClick()
        val opened = shadowOf(home.get()).nextStartedActivity
        val result = Robolectric.buildActivity(UserPostActivity::class.java, opened).setup().get()
        app.waitUntil { shown(result.getString(R.string.post_results_title)) }
        compose.onNodeWithText("Next").performClick()
        compose.onNodeWithText(result.getString(R.string.post_caption_hint)).performScrollTo().performClick()
        // The caption is written on the text input screen, which hands it back.
        val captionInput = shadowOf(result).nextStartedActivity
        assertEquals(TextInputActivity::class.java.name, captionInput.component?.className)
        shadowOf(result).receiveResult(captionInput, Activity.RESULT_OK, TextInputActivity.Result("Beach day").toIntent())
        app.waitUntil { shown("Beach day") }
        compose.onNodeWithText(result.getString(R.string.text_post)).performScrollTo().performClick()
        app.waitUntil { result.isFinishing }

        val post = app.backend.state.feeds.posts.first()
        assertEquals("inf-zoe" to "Beach day", post.influencerId to post.title)
        assertTrue(post.path in app.backend.state.media)
    }

    @Test
    fun aFailedJobAndABusyServerGiveTheirOwnMessages() {
        val refused = UserPostGenerationWorker.extractError(
            workDataOf("key_error_exception_failure_reason" to "moderation_failed", "key_error_exception_message" to "refused"),
        )
        assertEquals(R.string.toast_moderation_failed to R.string.snackbar_work_post_gen_moderation_failed, UserPostGenerationWorker.getErrorMessageIds(refused))
        val lost = UserPostGenerationWorker.extractError(
            workDataOf("key_error_exception_name" to IllegalStateException::class.qualifiedName, "key_error_exception_message" to "lost"),
        )!!
        assertEquals(IllegalStateException::class to "lost", lost::class to lost.message)

        // A second picture asked for while one is being made finds the server busy.
        app.signInAsGuest()
        val api = GlobalContext.get().get<ApiService>()
        val request = mapOf("influencer_id" to "inf-zoe", "location" to "Park")
        val busy = runBlocking { api.createImageJob(request).getOrThrow(); api.createImageJob(request).exceptionOrNull() }
        assertEquals(R.string.toast_post_gen_server_busy to R.string.snackbar_work_post_gen_server_busy, UserPostGenerationWorker.getErrorMessageIds(busy))
    }
}
