/*
 * Drives sign-in on Robolectric through AppRule, which provides launch, idle, waitUntil and the
 * backend that records issued codes. The first test opens the phone tab and writes a number into
 * LoginViewModel. It requests a code, reads the code the backend recorded, and types first a wrong
 * code and then the right one into the SmsConfirmationView. It then checks UserSession, the
 * recorded FS calls and the next started activity. The second test calls
 * LoginViewModel.isInputValid directly. FS.calls is shared recorded output, so it is cleared just
 * before the step whose calls are asserted.
 */
package start

import android.view.View
import android.view.ViewGroup
import app.repository.UserSession
import com.fraggjkee.smsconfirmationview.SmsConfirmationView
import com.fullstory.FS
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.lorvavio.android.vaib.ui.login.LoginVerifyOtpFragment
import com.lorvavio.android.vaib.ui.login.LoginViewModel
import com.lorvavio.android.vaib.ui.login.LoginViewModel.LoginTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sign-in with a code sent to a phone number, through the login pages and the backend stand-in; it is tracked. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val app = AppRule()

    /**
     * Depth-first search: returns this view if it is of the type, else the first match among its
     * children in child order, or null when none matches.
     */
    private fun View.find(type: Class<out View>): View? =
        if (type.isInstance(this)) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    @Test
    fun aPhoneCodeSignsInAndOpensTheHomeShellWhileAWrongOneIsRefused() {
        val login = app.launch(LoginActivity::class.java)
        login.findViewById<View>(R.id.phoneCardView).performClick()
        // Runs the main-thread work posted by the click before the view model is fetched and
        // written.
        app.idle()
        val viewModel = login.getViewModel<LoginViewModel>()
        viewModel.primaryText.value = "555 0100"
        // Shows that "555 0100" already counts as valid before a code is requested.
        assertEquals(true, viewModel.enabled.value)
        viewModel.requestOtp()
        app.waitUntil { login.supportFragmentManager.fragments.lastOrNull() is LoginVerifyOtpFragment }
        // The code is looked up under "+15550100", so the backend is expected to store the typed
        // "555 0100" in that form; !! fails the test if no code was issued.
        val code = app.backend.lastCodeFor("+15550100")!!
        val otp = login.window.decorView.find(SmsConfirmationView::class.java) as SmsConfirmationView

        // Always types a code that differs from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        otp.setText(if (code == "000000") "111111" else "000000")
        // A refused code shows up as a non-empty message, and the session must stay logged out.
        app.waitUntil { !viewModel.message.value.isNullOrEmpty() }
        assertFalse(UserSession.isLoggedIn())

        // Drops calls made earlier, such as page tracking at launch, so the assertion sees only
        // what the correct code triggers.
        FS.calls.clear()
        otp.setText(code)
        app.waitUntil { login.isFinishing }
        assertTrue(UserSession.isLoggedIn())
        // Exactly one Login event, carrying the phone method.
        assertEquals(listOf("event:Login Completed {Login_Method=phone}"), FS.calls.filter { it.startsWith("event:Login") })
        assertEquals(HomeNavActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun aCodeIsAskedForOnlyForAPlausiblePhoneNumberOrEmail() {
        // Rules shown: "12345" is too short, a +1 number with spaces, dashes and brackets passes,
        // and 16 digits is too long. On the EMAIL tab the phone text is not used: a domain without
        // a dot fails, and surrounding spaces do not.
        assertFalse(LoginViewModel.isInputValid(LoginTab.PHONE, "12345", null))
        assertTrue(LoginViewModel.isInputValid(LoginTab.PHONE, "+1 (555) 010-0000", null))
        assertFalse(LoginViewModel.isInputValid(LoginTab.PHONE, "1".repeat(16), null))
        assertFalse(LoginViewModel.isInputValid(LoginTab.EMAIL, "555 0100", "someone@example"))
        assertTrue(LoginViewModel.isInputValid(LoginTab.EMAIL, null, " someone@example.com "))
    }
}
