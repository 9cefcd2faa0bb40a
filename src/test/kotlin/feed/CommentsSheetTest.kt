/*
 * Signs in a registered user, opens HomeNavActivity on its feed and waits until the first backend
 * post's title is shown. The comment pill on the feed list's first attached row opens the sheet. A
 * comment typed and sent must reach the backend's comments and then be shown. Sending again with
 * nothing typed must bring a toast and an on-screen message, and leave the backend with one
 * comment.
 */
package feed

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.navigation.intentFor
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.home.adapter.FeedRoomPagingAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import start.AppRule

/** A post's comment sheet, opened from its card: a comment sent shows in it, and a blank one shows why it was refused. */
@RunWith(RobolectricTestRunner::class)
class CommentsSheetTest {
    @get:Rule val app = AppRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun aCommentSentShowsInTheSheetAndABlankOneShowsTheServersReason() {
        app.signInUser()
        val intent = RuntimeEnvironment.getApplication()
            .intentFor(HomeNavActivity::class, HomeNavActivity.Params(HomeNavActivity.HomeNavTarget.Feed))
        // The decor view is the root the view searches walk.
        val root = app.launch(HomeNavActivity::class.java, intent).window.decorView
        val post = app.backend.state.feeds.posts.first()
        // first<TextView> only counts views that are shown, so this waits until the title is on
        // screen.
        app.waitUntil { root.first<TextView> { it.text == post.title } != null }
        // The feed list is the RecyclerView with a FeedRoomPagingAdapter; !! fails if none is
        // shown, and getChildAt(0) is its first attached row.
        root.first<RecyclerView> { it.adapter is FeedRoomPagingAdapter }!!.getChildAt(0).findViewById<android.view.View>(R.id.pill_comment).performClick()

        // assertIsDisplayed fails until the sheet's input is on screen, which is when typing can
        // start.
        app.waitUntil { runCatching { compose.onNodeWithTag("comment_input").assertIsDisplayed() }.isSuccess }
        compose.onNodeWithTag("comment_input").performTextInput("Lovely light")
        compose.onNodeWithText("Send").performClick()
        // The backend is checked first and the sheet second, so a failure tells which side the
        // comment did not reach.
        app.waitUntil { app.backend.state.feeds.comments.any { it.content == "Lovely light" } }
        app.waitUntil { runCatching { compose.onNodeWithText("Lovely light", substring = true).assertIsDisplayed() }.isSuccess }

        // Send is tapped with nothing typed.
        compose.onNodeWithText("Send").performClick()
        app.waitUntil { ShadowToast.getTextOfLatestToast() == "A comment can't be empty" }
        app.waitUntil { runCatching { compose.onNodeWithText("A comment can't be empty").assertIsDisplayed() }.isSuccess }
        // Only the first comment was stored; the blank one was not.
        assertEquals(1, app.backend.state.feeds.comments.size)
    }
}
