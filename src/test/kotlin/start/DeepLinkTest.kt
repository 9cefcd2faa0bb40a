/*
 * Starts the splash the way Android does for a link or a tapped notification, follows it to home,
 * and checks which screen home opens next. It also checks that an HTTPS post link resolves to the
 * splash. For a push that arrives while home is in front, the push service itself starts the
 * target. Because activity starts are recorded and not run, next() polls for each started intent.
 */
package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import app.bridge.BASE_URL
import com.fullstory.FS
import com.google.firebase.messaging.RemoteMessage
import com.lorvavio.android.vaib.base.BaseActivity
import com.lorvavio.android.vaib.ui.DeepLinkHandler
import com.lorvavio.android.vaib.ui.SimpleFragmentActivity
import com.lorvavio.android.vaib.ui.SplashActivity
import com.lorvavio.android.vaib.ui.gamification.LevelUpNoticeDialog
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.home.SingleFeedFragment
import com.lorvavio.android.vaib.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import push.PushMessagingService

/** A link or a tapped push's payload that the launcher is started with opens its screen over home; a push with the app in front opens its link there. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    val app = AppRule()
    // The compose rule keeps the home tab's endless progress animations from running forever.
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(createEmptyComposeRule())

    /**
     * nextStartedActivity removes the entry it returns, so the polled intent is kept in a variable
     * and not read twice.
     */
    private fun next(from: Activity): Intent {
        var next: Intent? = null
        app.waitUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** The launcher started with [intent], as Android starts it for a link or a notification's tap: the home it opens. */
    private fun launch(intent: Intent): HomeNavActivity {
        val home = next(app.launch(SplashActivity::class.java, intent))
        assertEquals(HomeNavActivity::class.java.name, home.component?.className)
        return app.launch(HomeNavActivity::class.java, home)
    }

    /**
     * Null when the intent has no SimpleFragmentActivity params.
     */
    private fun Intent.fragmentClassName() =
        getParcelableExtra<SimpleFragmentActivity.Params>(BaseActivity.KEY_ACTIVITY_PARAMS)?.fragmentClassName

    @Test
    fun aLinkOrATappedPushOpensItsScreenOverHome() {
        app.signInAsGuest()
        // A custom-scheme post link ends at SimpleFragmentActivity hosting SingleFeedFragment.
        val post = next(launch(Intent(Intent.ACTION_VIEW, Uri.parse("vaibme://feeds/post?mediaId=m1&influencerId=inf-mia"))))
        assertEquals(SingleFeedFragment::class.java.name, post.fragmentClassName())

        // Cleared so the check below sees only calls made after the push is tapped.
        FS.calls.clear()
        val payload = bundleOf("uri" to "vaibme://profile/level/up?slug=mia&influencerName=Mia&currentLevelId=2&currentLevelName=Friend", "notification_type" to "level_up")
        // The push payload arrives as a bundle extra, not as the intent's data.
        val home = launch(Intent().putExtra(DeepLinkHandler.EXTRA_LAUNCH_BUNDLE, payload))
        app.waitUntil { home.supportFragmentManager.fragments.any { it is LevelUpNoticeDialog } }
        // The failure message prints every recorded call.
        assertTrue(FS.calls.toString(), FS.calls.any { it.startsWith("event:Message Notification Clicked") && "level_up" in it })
    }

    @Test
    fun anHttpsLinkToAPostReachesTheLauncher() {
        // Needs no session: only the manifest's intent filters are matched, with the browsable
        // category a browser adds.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("$BASE_URL/p/m2")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertEquals(SplashActivity::class.java.name, target?.activityInfo?.name)
    }

    @Test
    fun aPushWithTheAppInFrontOpensItsLinkThere() {
        app.signInAsGuest()
        val home = app.launch(HomeNavActivity::class.java)
        // create() sets the service up without starting it, so onMessageReceived can be called
        // directly.
        val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
        // The shop needs a signed-in user: a guest is sent to the login.
        service.onMessageReceived(RemoteMessage.Builder("app@push").addData("uri", "vaibme://giftshop").build())
        // A guest cannot reach the shop, so the push leads to the login.
        assertEquals(LoginActivity::class.java.name, next(home).component?.className)
        service.onMessageReceived(RemoteMessage.Builder("app@push").addData("uri", "https://vaib.example/p/m2").build())
        // An HTTPS post link sent by push opens the post over home, as a custom-scheme link does.
        assertEquals(SingleFeedFragment::class.java.name, next(home).fragmentClassName())
    }
}
