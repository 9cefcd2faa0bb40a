package feed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.intentFor
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.feeds.Mood
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.home.adapter.FeedRoomPagingAdapter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppRule

/** J7: the home shell's feed tab shows the stand-in's posts, and a like shows on the post and is stored. */
@RunWith(RobolectricTestRunner::class)
class PostFeedTest {
    @get:Rule val app = AppRule()

    @Test
    fun theFeedShowsTheServersPostsAndALikeShowsOnThePost() {
        val user = app.signInUser()
        val intent = RuntimeEnvironment.getApplication()
            .intentFor(HomeNavActivity::class, HomeNavActivity.Params(HomeNavActivity.HomeNavTarget.Feed))
        val home = app.launch(HomeNavActivity::class.java, intent)
        val root = home.window.decorView
        val newest = app.backend.state.feeds.posts.first()
        app.waitUntil { root.first<TextView> { it.text == newest.title } != null }

        val card = root.first<RecyclerView> { it.adapter is FeedRoomPagingAdapter }!!.getChildAt(0)
        val like = card.findViewById<android.view.View>(R.id.pill_like)
        like.performClick()
        app.waitUntil { newest.moods[user.id] == Mood.LIKE && like.first<TextView> { it.text == "1" } != null }
        assertEquals(listOf(newest.id), app.backend.state.feeds.liked[user.id])
    }
}
