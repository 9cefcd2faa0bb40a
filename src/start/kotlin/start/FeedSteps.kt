package start

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.repository.UserSession
import backend.BackendStandIn
import com.fraggjkee.smsconfirmationview.SmsConfirmationView
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.home.adapter.FeedRoomPagingAdapter
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.lorvavio.android.vaib.ui.login.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The post feeds as a user goes through them, from the home shell: the Feed
 * tab, a like (which asks a guest to sign in with a phone code first), a comment and a refused one,
 * a follow from a card, reels, a picture in the media and image viewers, the content preference, liked posts;
 * the sign-in shows the country code list. PNGs under target/screens/feed-*.
 */
internal class FeedSteps(
    private val backend: BackendStandIn,
    private val compose: ComposeTestRule,
    private val open: (Intent) -> Activity,
) {
    private val screens = Screens("feed")

    /** Returns the home shell the steps end in (a sign-in on the way opens a new one). */
    fun run(from: Activity): Activity {
        var home = from as? HomeNavActivity ?: return from
        openFeedTab(home)
        save(home, "feed")

        // A guest who likes a post is asked to sign in first: here with a code sent to a phone.
        if (UserSession.isGuest()) {
            tap(firstCard(home), R.id.pill_like)
            val login = next(home) as LoginActivity
            signIn(login)
            home = next(login) as HomeNavActivity
        }
        val userId = UserSession.userId!!
        println("feed tour: signed in as $userId")

        val feeds = backend.state.feeds
        openFeedTab(home, refresh = true)
        save(home, "feed-signed-in")

        // Like the second post.
        val liked = feeds.posts[1]
        val likedCard = card(home, liked.title)
        tap(likedCard, R.id.pill_like)
        waitUntil { liked.moods[userId] != null && likedCard.findViewById<View>(R.id.pill_like).first<TextView> { it.text == "1" } != null }
        save(home, "liked")

        // Comments: one sent shows in the sheet; a blank one is refused with the server's reason.
        tap(likedCard, R.id.pill_comment)
        waitUntil { runCatching { compose.onNodeWithTag("comment_input").assertExists() }.isSuccess }
        compose.onNodeWithTag("comment_input").performTextInput("Lovely light!")
        compose.onNodeWithText("Send").performClick()
        waitUntil { feeds.comments.any { it.content == "Lovely light!" } }
        saveDialog(home, "comment-sent")
        compose.onNodeWithText("Send").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "A comment can't be empty" }
        saveDialog(home, "comment-refused")
        ShadowDialog.getLatestDialog().dismiss()
        idle()

        // A follow from the first card shows on it at once (its header composed and laid out first).
        home.window.decorView.first<RecyclerView> { it.adapter is FeedRoomPagingAdapter }!!.scrollToPosition(0)
        idle()
        compose.waitForIdle()
        tapCompose(firstCard(home).findViewById<View>(R.id.compose_top)) { it.text == "Follow" }
        waitUntil { feeds.follows[userId].orEmpty().isNotEmpty() && compose.onAllNodesWithText("Following").fetchSemanticsNodes().isNotEmpty() }
        save(home, "followed")

        // A video post opens reels.
        val video = feeds.posts.first { it.mediaType == "video" }
        val videoCard = card(home, video.title)
        val media = videoCard.first<ViewPager2>()!!.first<RecyclerView>()!!
        waitUntil { media.childCount > 0 }
        media.getChildAt(0).performClick()
        val reels = next(home)
        waitUntil { reels.window.decorView.first<RecyclerView> { it.adapter is FeedRoomPagingAdapter && it.childCount > 0 } != null }
        save(reels, "reels")
        reels.finish()

        // An image post's picture opens in the media viewer, and a tap on it in the zoomable image viewer.
        val pictures = card(home, feeds.posts.first { it.mediaType == "image" }.title).first<ViewPager2>()!!.first<RecyclerView>()!!
        waitUntil { pictures.childCount > 0 }
        pictures.getChildAt(0).performClick()
        val viewer = next(home)
        val picture = viewer.findViewById<ImageView>(R.id.primary_image)
        waitUntil { picture.drawable is BitmapDrawable }
        save(viewer, "media-viewer")
        picture.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        saveDialog(viewer, "image-viewer")
        viewer.finish()

        // The content preference: only men's posts from here on.
        val header = home.window.decorView.first<ViewPager2>()!!.parent as ViewGroup
        tapCompose(header.getChildAt(0)) { it.text == "Show me" }
        waitUntil { runCatching { compose.onNodeWithText("Men").performClick() }.isSuccess }
        waitUntil { backend.state.users.getValue(userId).settings["gender"] == "male" }
        val womens = feeds.posts.first { feeds.influencers[it.influencerId]?.gender == "female" }
        waitUntil { home.window.decorView.first<TextView> { it.text == womens.title } == null }
        save(home, "men-only")

        // Liked posts, grid then list.
        home.selectTab("Profile")
        home.findViewById<View>(R.id.liked_row).performClick()
        val grid = next(home)
        val cells = grid.window.decorView.first<RecyclerView>()!!
        waitUntil { cells.childCount > 0 }
        save(grid, "liked-grid")
        cells.getChildAt(0).performClick()
        val list = next(grid)
        waitUntil { list.window.decorView.first<TextView> { it.text == liked.title } != null }
        save(list, "liked-list")
        return home
    }

    /** Opens the Feed tab; [refresh] taps it again, which reloads the list, to see what is new. */
    private fun openFeedTab(home: HomeNavActivity, refresh: Boolean = false) {
        home.selectTab("Feed")
        if (refresh) home.selectTab("Feed")
        val newest = backend.state.feeds.posts.first()
        waitUntil { home.window.decorView.first<TextView> { it.text == newest.title } != null }
    }

    private fun signIn(login: LoginActivity) {
        save(login, "login")
        login.findViewById<View>(R.id.phoneCardView).performClick()
        idle()
        // The country code sheet: each row a calling code, then its country; the first (+1) is picked.
        login.findViewById<View>(R.id.card_tertiary).performClick()
        val countries = { ShadowDialog.getLatestDialog()?.window?.decorView?.first<RecyclerView> { it.childCount > 0 } }
        waitUntil { countries() != null }
        saveDialog(login, "country-codes")
        countries()!!.getChildAt(0).performClick()
        idle()
        val viewModel = login.getViewModel<LoginViewModel>()
        viewModel.primaryText.value = "555 0100"
        viewModel.requestOtp()
        waitUntil { backend.lastCodeFor("+15550100") != null && login.window.decorView.first<SmsConfirmationView>() != null }
        login.window.decorView.first<SmsConfirmationView>()!!.setText(backend.lastCodeFor("+15550100")!!)
        waitUntil { login.isFinishing }
    }

    private fun firstCard(home: Activity): View {
        val list = home.window.decorView.first<RecyclerView> { it.adapter is FeedRoomPagingAdapter }!!
        waitUntil { list.childCount > 0 }
        return list.getChildAt(0)
    }

    private fun card(home: Activity, title: String): View {
        val list = home.window.decorView.first<RecyclerView> { it.adapter is FeedRoomPagingAdapter }!!
        var found: View? = null
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            idle()
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.first<TextView> { t -> t.text == title } != null }
            if (found != null) break
        }
        return found ?: error("no card shows $title")
    }

    private class Node(val text: String?, val contentDescription: String?, val bounds: androidx.compose.ui.geometry.Rect)

    /** A tap (down, up) on the node of the ComposeView [view] that [match]es, where it is drawn. */
    private fun tapCompose(view: View, match: (Node) -> Boolean) {
        val root = (view as ViewGroup).getChildAt(0) as androidx.compose.ui.node.RootForTest
        fun walk(node: androidx.compose.ui.semantics.SemanticsNode): Node? {
            val config = node.config
            val found = Node(
                androidx.compose.ui.semantics.SemanticsProperties.Text.let { key -> if (key in config) config[key].joinToString { it.text } else null },
                androidx.compose.ui.semantics.SemanticsProperties.ContentDescription.let { key -> if (key in config) config[key].joinToString() else null },
                node.boundsInRoot,
            )
            if (match(found)) return found
            return node.children.firstNotNullOfOrNull { walk(it) }
        }
        val node = walk(root.semanticsOwner.unmergedRootSemanticsNode) ?: error("nothing to tap in $view")
        val x = node.bounds.center.x
        val y = node.bounds.center.y
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(time, time, action, x, y, 0)
            (root as View).dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    private fun tap(card: View, id: Int) {
        card.findViewById<View>(id).performClick()
        idle()
    }

    private fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(from).nextStartedActivity; intent != null }
        return show(intent!!)
    }

    private fun show(intent: Intent): Activity = open(intent).also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil("feed tour: condition not reached", done)

    private fun save(activity: Activity, name: String) = save(activity.window.decorView, name)

    /** The activity with the dialog in front drawn over it. */
    private fun saveDialog(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bitmap = screens.draw(root)
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { dialog ->
            val canvas = Canvas(bitmap)
            canvas.translate(0f, (root.height - dialog.height).coerceAtLeast(0).toFloat())
            dialog.draw(canvas)
        }
        screens.write(bitmap, name)
    }

    private fun save(root: View, name: String) = screens.save(root, name)

    private fun View.firstView(match: (View) -> Boolean): View? {
        if (isShown && match(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).firstView(match)?.let { return it }
        return null
    }

    private inline fun <reified T : View> View.first(crossinline match: (T) -> Boolean = { true }): T? =
        firstView { it is T && match(it) } as T?
}
