/*
 * Covers the account screens against app.backend: the profile tab with logout, the name and email
 * editor, and the avatar picker. signedInUser signs in as a guest, edits the stored user and then
 * reloads the session, so screens opened later read the edited values. Each test checks the screen
 * and then the backend's or the session's state, using await to wait for the asynchronous saves.
 */
package misc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import app.navigation.intentFor
import app.repository.UserSession
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.NoActivityParams
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.lorvavio.android.vaib.ui.profile.EditNameActivity
import com.lorvavio.android.vaib.ui.profile.EditProfileAvatarActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRule

/** The profile tab shows the signed-in user, the name and avatar are edited through the stand-in, logout. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule val app = AppRule()

    private fun signedInUser(): backend.StoredUser {
        val user = app.backend.state.users.getValue(app.signInAsGuest())
        user.profile = user.profile.copy(username = "Mia", email = "mia@example.com")
        user.balance = 1234
        // runBlocking waits until getMe has finished, so the session holds the edited profile
        // before any screen is launched.
        runBlocking { UserSession.getMe() }
        return user
    }

    @Test
    fun theProfileTabShowsTheUserAndLogoutReturnsToLogin() {
        val user = signedInUser()
        val context = RuntimeEnvironment.getApplication()
        val home = app.launch(HomeNavActivity::class.java, context.intentFor(HomeNavActivity::class, HomeNavActivity.Params(HomeNavActivity.HomeNavTarget.UserProfile)))
        val root = home.window.decorView
        // The balance of 1234 is expected to show grouped as "1,234", and the referral code shown
        // must be the stored user's own.
        app.await { "Mia" in root.shownTexts() && "1,234" in root.shownTexts() && user.referralCode in root.shownTexts() }
        assertTrue("mia@example.com" in root.shownTexts())

        // Logout is reached through the view with the id membershipRow, and the wait for
        // isFinishing shows that the home shell closes itself.
        home.findViewById<android.view.View>(R.id.membershipRow).performClick()
        app.await { home.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // No stored token may still map to the user's id, so logout has to clear the token in the
        // backend and not only in the app.
        assertTrue(app.backend.state.tokens.none { it.value == user.id })
    }

    @Test
    fun aNewNameIsSavedAndABadEmailShowsTheServersMessage() {
        val user = signedInUser()
        val edit = app.launch(EditNameActivity::class.java, RuntimeEnvironment.getApplication().intentFor(EditNameActivity::class))
        val root = edit.window.decorView
        // The fields are found by their prefilled text, which also checks that the editor opens
        // with the session's name and email; !! fails if either field is missing.
        val fields = listOf("Mia", "mia@example.com").map { text -> root.findView(EditText::class.java) { it.text.toString() == text }!! }
        fields[1].setText("not-an-email")
        root.textView("Save")!!.performClick()
        app.await { "That email address is not valid" in root.shownTexts() }
        // A rejected save must leave the editor open, with the server's message shown in it.
        assertFalse(edit.isFinishing)

        fields[0].setText("Nora")
        fields[1].setText("mia@example.com")
        root.textView("Save")!!.performClick()
        app.await { edit.isFinishing }
        assertEquals("Nora", user.profile.username)
        // The new name is checked both in the backend's profile and in UserSession.meState, so the
        // save has to update the session as well.
        assertEquals("Nora", UserSession.meState().value?.profile?.username)
    }

    @Test
    fun aPickedPictureBecomesTheAvatar() {
        val user = signedInUser()
        val edit = app.launch(EditProfileAvatarActivity::class.java, RuntimeEnvironment.getApplication().intentFor(EditProfileAvatarActivity::class))
        edit.findViewById<android.view.View>(R.id.edit_icon).performClick()
        // The picker request is taken from the shadow, and its intent is reused below as the key
        // for the result.
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // An 8x8 PNG written to the cache dir gives the picker result a real file to read.
        val picture = File(edit.cacheDir, "picked.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val save = edit.window.decorView.textView("Save")!!
        // Save stays disabled until the picked image has been taken in, so the click waits on
        // isEnabled.
        app.await { save.isEnabled }
        save.performClick()
        app.await { edit.isFinishing }
        val url = user.profile.profileImageUrl!!
        // The media key is "users/" plus the URL's last segment: a URL ending in "/a.png" needs
        // the key "users/a.png".
        assertTrue(app.backend.state.media.containsKey("users/" + url.substringAfterLast("/")))
        assertEquals(url, UserSession.meState().value?.profile?.profileImageUrl)
    }
}
