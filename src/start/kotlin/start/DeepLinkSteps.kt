package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.lorvavio.android.vaib.ui.DeepLinkHandler
import com.lorvavio.android.vaib.ui.SplashActivity
import com.lorvavio.android.vaib.ui.gamification.LevelUpNoticeDialog
import org.robolectric.Shadows.shadowOf

/**
 * The deep-link steps of the start: links and a tapped push notification start the launcher,
 * as Android starts it for them; the launcher opens the home shell, which opens the linked screen.
 */
internal class DeepLinkSteps(
    private val backend: BackendStandIn,
    private val show: (Intent) -> Activity,
    private val follow: (Activity) -> Activity,
) {
    private val screens = Screens("link")

    fun run(from: Activity) {
        val post = backend.state.feeds.posts.first { it.mediaType == "image" }
        save(open(from, Intent(Intent.ACTION_VIEW, Uri.parse("vaibme://feeds/post?mediaId=${post.id}&influencerId=${post.influencerId}"))), "post")
        save(open(from, Intent(Intent.ACTION_VIEW, Uri.parse("https://vaib.example/profile/mia"))), "profile")
        save(open(from, Intent(Intent.ACTION_VIEW, Uri.parse("vaibme://profile/chat?slug=mia"))), "chat")
        save(open(from, Intent(Intent.ACTION_VIEW, Uri.parse("vaibme://giftshop"))), "gift-shop")

        // A tapped push notification: its payload rides in the launch bundle; a level-up shows its notice over home.
        val payload = bundleOf("uri" to "vaibme://profile/level/up?slug=mia&influencerId=inf-mia&influencerName=Mia&currentLevelId=2&currentLevelName=Friend", "notification_type" to "level_up")
        val splash = show(Intent().setClass(from, SplashActivity::class.java).putExtra(DeepLinkHandler.EXTRA_LAUNCH_BUNDLE, payload))
        val home = follow(splash) as FragmentActivity
        var notice: DialogFragment? = null
        waitUntil { (home.supportFragmentManager.fragments.firstOrNull { it is LevelUpNoticeDialog } as DialogFragment?).also { notice = it }?.dialog != null }
        repeat(20) { idle(); Thread.sleep(100) }
        save(notice!!.requireDialog().window!!.decorView, "level-up")
    }

    /** Starts the launcher with [link], follows it to home and from there to the screen the link opens. */
    private fun open(from: Activity, link: Intent): Activity {
        val splash = show(link.setClass(from, SplashActivity::class.java))
        val screen = follow(follow(splash))
        repeat(30) { idle(); Thread.sleep(100) }
        return screen
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean) {
        repeat(200) { idle(); if (done()) return; Thread.sleep(100) }
        error("start: a deep-link step did not finish")
    }

    private fun save(activity: Activity, name: String) = save(activity.window.decorView, name)

    private fun save(root: View, name: String) {
        idle()
        screens.save(root, name)
    }
}
