/*
 * Checks which screen the splash opens, with and without a session, and when SplashViewModel keeps
 * the splash up. A guest with a token counts even though isLoggedIn() is false.
 */
package start

import app.repository.UserSession
import com.lorvavio.android.vaib.http.model.MeModel
import com.lorvavio.android.vaib.ui.SplashActivity
import com.lorvavio.android.vaib.ui.SplashViewModel
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher opens the login without a session and the home shell with one. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val app = AppRule()

    /**
     * The splash finishes at once; returns the class of the activity it started, or null if none.
     */
    private fun launchedFrom(): String? {
        val splash = app.launch(SplashActivity::class.java)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun launcherOpensLoginWithoutASessionAndTheHomeShellWithOne() {
        assertEquals(LoginActivity::class.java.name, launchedFrom())
        app.signInAsGuest()
        // Signing in changes the target with no other setup, so the splash reads the session on
        // each launch.
        assertEquals(HomeNavActivity::class.java.name, launchedFrom())
    }

    @Test
    fun splashIsKeptOnlyForATokenWithALoggedInOrGuestUser() {
        assertFalse(SplashViewModel().uiState.value.keepSplashScreen)
        UserSession.login("", MeModel(userId = "u1"))
        assertFalse("no token", SplashViewModel().uiState.value.keepSplashScreen)
        UserSession.login("t1", MeModel(userId = "u1", isGuest = true))
        assertTrue(UserSession.isGuest() && !UserSession.isLoggedIn())
        // Both flags must hold for a guest with a token.
        assertTrue(SplashViewModel().uiState.value.let { it.keepSplashScreen && it.isInitCompleted })
        UserSession.logout("expired")
        // After logout the splash is no longer kept.
        assertFalse(SplashViewModel().uiState.value.keepSplashScreen)
    }
}
