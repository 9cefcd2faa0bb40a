/*
 * Signs in a user, marks the last two backend posts as liked, opens the home shell on the profile
 * tab and then follows each activity it starts: the liked row opens a grid, and a tap on the
 * grid's second cell opens a list whose first shown card must carry the older post's title. Each
 * next activity is launched by hand from the intent Robolectric recorded, so every click is
 * followed by an idle or a wait before that intent is read.
 */
package feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.intentFor
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.feeds.Mood
import com.lorvavio.android.vaib.ui.SimpleFragmentActivity
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRule

/** The posts the user liked, as a grid from the Profile tab; a tap opens them as a list at that post. */
@RunWith(RobolectricTestRunner::class)
class LikedPostsTest {
    @get:Rule val app = AppRule()

    @Test
    fun theLikedPostsGridOpensTheListAtTheTappedPost() {
        val user = app.signInUser()
        val feeds = app.backend.state.feeds
        // For posts [..., a, b], takeLast(2) gives [a, b] and reversed() gives [b, a], so older is
        // the very last post b and newer is a.
        val (older, newer) = feeds.posts.takeLast(2).reversed()
        for (post in listOf(older, newer)) post.moods[user.id] = Mood.LIKE
        feeds.liked[user.id] = mutableListOf(older.id, newer.id)

        val profileTab = HomeNavActivity.Params(HomeNavActivity.HomeNavTarget.UserProfile)
        val home = app.launch(HomeNavActivity::class.java, RuntimeEnvironment.getApplication().intentFor(HomeNavActivity::class, profileTab))
        home.findViewById<View>(R.id.liked_row).performClick()
        val grid = app.launch(SimpleFragmentActivity::class.java, shadowOf(home).nextStartedActivity)
        val cells = grid.window.decorView.first<RecyclerView>()!!
        // The grid fills asynchronously, so the tap waits until both liked posts have a laid-out
        // cell.
        app.waitUntil { cells.childCount == 2 }
        cells.getChildAt(1).performClick()
        app.idle()

        // Robolectric's nextStartedActivity removes the intent it returns, so each started
        // activity is read once, right after the tap that started it.
        val list = app.launch(SimpleFragmentActivity::class.java, shadowOf(grid).nextStartedActivity)
        val cards = list.window.decorView.first<RecyclerView>()!!
        // itemCount == 2 shows the list holds both liked posts, not only the tapped one, and
        // childCount > 0 makes sure a card is laid out before getChildAt(0).
        app.waitUntil { cards.adapter!!.itemCount == 2 && cards.childCount > 0 }
        assertEquals(older.title, cards.getChildAt(0).first<TextView> { it.text == older.title }?.text)
    }
}
