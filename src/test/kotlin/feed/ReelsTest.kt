/*
 * Opens the feed tab, scrolls to the first video post, taps its first media page and follows the
 * started activity into reels. The reel list is found by its FeedRoomPagingAdapter, just as the
 * feed is. The test expects that list to hold one item whose PlayerView carries an ExoPlayer
 * loaded with that post's media, matched by post id.
 */
package feed

import android.widget.TextView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.navigation.intentFor
import com.lorvavio.android.vaib.ui.SimpleFragmentActivity
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.home.adapter.FeedRoomPagingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRule

/** A video post tapped in the feed opens reels, where the video posts play in the app's player one at a time. */
@RunWith(RobolectricTestRunner::class)
class ReelsTest {
    @get:Rule val app = AppRule()

    @Test
    fun aVideoPostOpensReelsAndPlaysInThePlayer() {
        app.signInUser()
        val intent = RuntimeEnvironment.getApplication()
            .intentFor(HomeNavActivity::class, HomeNavActivity.Params(HomeNavActivity.HomeNavTarget.Feed))
        val home = app.launch(HomeNavActivity::class.java, intent)
        val feeds = app.backend.state.feeds
        val video = feeds.posts.first { it.mediaType == "video" }
        val list = home.window.decorView.first<RecyclerView> { it.adapter is FeedRoomPagingAdapter }!!
        // Scrolling by index means something only once every backend post is in the adapter, so
        // the test waits for the full count first.
        app.waitUntil { list.adapter!!.itemCount == feeds.posts.size }
        list.scrollToPosition(feeds.posts.indexOf(video))
        var card: android.view.View? = null
        // The card is searched for among the laid-out children on each poll, since the scroll and
        // the binding settle asynchronously; the assignment inside the lambda keeps the found card
        // for the lines below.
        app.waitUntil { card = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.first<TextView> { t -> t.text == video.title } != null }; card != null }
        // The card's media sit in a ViewPager2 whose inner RecyclerView holds the pages, and page
        // 0 is the one tapped.
        val media = card!!.first<ViewPager2>()!!.first<RecyclerView>()!!
        app.waitUntil { media.childCount > 0 }
        media.getChildAt(0).performClick()
        app.idle()

        val reels = app.launch(SimpleFragmentActivity::class.java, shadowOf(home).nextStartedActivity)
        val reelList = reels.window.decorView.first<RecyclerView> { it.adapter is FeedRoomPagingAdapter }!!
        // Exactly one item and one child are expected, so reels opened from this tap holds only
        // one post.
        app.waitUntil { reelList.adapter!!.itemCount == 1 && reelList.childCount == 1 }
        val player = reelList.getChildAt(0).first<PlayerView>()
        app.waitUntil { player?.player != null }
        assertTrue(player!!.player is ExoPlayer)
        // For a media URI ending in "/p3.mp4", lastPathSegment is "p3.mp4" and
        // substringBefore('.') gives "p3", which must equal the video post's id.
        assertEquals(video.id, (player.player as ExoPlayer).currentMediaItem?.localConfiguration?.uri?.lastPathSegment?.substringBefore('.'))
    }
}
