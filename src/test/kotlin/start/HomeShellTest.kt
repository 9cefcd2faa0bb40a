/*
 * Checks the home shell's tab order and that the header badge shows for a fresh notification. It
 * also checks that a logout made outside the shell closes it and opens the login. The compose rule
 * runs inside AppRule, so the backend outlives it.
 */
package start

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.repository.UserSession
import com.lorvavio.android.vaib.http.model.notification.NotificationCategory
import com.lorvavio.android.vaib.http.model.notification.NotificationResponse
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home shell shows its tabs, and the header's badge when a notification is newer than the last seen. */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    val app = AppRule()
    // The compose rule keeps the home tab's endless progress animations from running forever.
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(createEmptyComposeRule())

    @Test
    fun tabsAndTheNotificationBadge() {
        val userId = app.signInAsGuest()
        // Timestamped now, so it is newer than anything the user has seen.
        app.backend.state.users.getValue(userId).notifications +=
            NotificationResponse("n1", NotificationCategory.COMMENT_LIKED, timestamp = System.currentTimeMillis(), contentTemplate = "liked")
        val home = app.launch(HomeNavActivity::class.java)
        val menu = home.binding.navigationView.menu
        // Tab titles must match exactly and in this order.
        assertEquals(listOf("Home", "Feed", "Chats", "Profile"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        val badge = home.binding.homeMainHeader.avatarImage
        // The badge needs the notification fetch, so it shows only after the network answer.
        app.waitUntil { badge.visibility == View.VISIBLE }

    }

    @Test
    fun aForcedLogoutClosesTheShellAndOpensLogin() {
        app.signInAsGuest()
        val home = app.launch(HomeNavActivity::class.java)
        // Logout comes from the session, not from the screen, as when a token expires.
        UserSession.logout("token expired")
        // The shell reacts on the main thread, so it must run before the checks.
        app.idle()
        assertEquals(true, home.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
