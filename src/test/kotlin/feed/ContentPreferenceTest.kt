/*
 * Opens the feed for a registered user and waits until a post by a female influencer shows. The
 * user then opens "Show me" and taps "Men". The test waits until the user's saved setting is
 * "male" and that post is gone, then until a post by a male influencer shows.
 */
package feed

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.intentFor
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppRule

/** The feed's content preference: the gender chosen is saved, and the feed then asks only for it. */
@RunWith(RobolectricTestRunner::class)
class ContentPreferenceTest {
    @get:Rule val app = AppRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theChosenGenderIsSavedAndTheFeedShowsOnlyItsPosts() {
        // The returned user is kept so its settings can be read.
        val user = app.signInUser()
        val intent = RuntimeEnvironment.getApplication()
            .intentFor(HomeNavActivity::class, HomeNavActivity.Params(HomeNavActivity.HomeNavTarget.Feed))
        val root = app.launch(HomeNavActivity::class.java, intent).window.decorView
        val feeds = app.backend.state.feeds
        // first() throws if the backend has no post by a female influencer.
        val womensPost = feeds.posts.first { feeds.influencers[it.influencerId]?.gender == "female" }
        app.waitUntil { root.first<TextView> { it.text == womensPost.title } != null }

        compose.onNodeWithText("Show me").performClick()
        // The click runs inside the wait because "Men" exists only once the menu is open;
        // runCatching returns false until then.
        app.waitUntil { runCatching { compose.onNodeWithText("Men").performClick() }.isSuccess }
        // Both must hold together: the setting saved and the women's post no longer shown.
        app.waitUntil { user.settings["gender"] == "male" && root.first<TextView> { it.text == womensPost.title } == null }
        val mensPost = feeds.posts.first { feeds.influencers[it.influencerId]?.gender == "male" }
        app.waitUntil { root.first<TextView> { it.text == mensPost.title } != null }
        assertEquals("male", user.settings["gender"])
    }
}
