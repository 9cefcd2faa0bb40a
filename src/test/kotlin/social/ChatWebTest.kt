/*
 * Opens the chat for "mia" as a guest and checks the loaded URL and the served page. It then
 * drives the page's JS bridge directly: a token request is answered by evaluated script, and a
 * top-up call opens the top-up dialog.
 */
package social

import app.bridge.JsBridge
import app.repository.UserSession
import com.lorvavio.android.vaib.ui.ChatWebActivity
import com.lorvavio.android.vaib.ui.topup.TopUpCreditDialog
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRule

/** The chat loads the server's page, and the app answers the page's bridge calls. */
@RunWith(RobolectricTestRunner::class)
class ChatWebTest {
    @get:Rule val app = AppRule()

    @Test
    fun theChatPageLoadsAndTheAppAnswersItsBridgeCalls() {
        app.signInAsGuest()
        val chat = app.launch(ChatWebActivity::class.java, ChatWebActivity.createIntent(RuntimeEnvironment.getApplication(), "mia"))
        val web = shadowOf(chat.binding.webView)
        assertEquals("${app.backend.baseUrl}/chat/mia", web.lastLoadedUrl)
        // Fetches the page over HTTP from the test backend to prove it calls the bridge.
        assertTrue("call('getAccessToken')" in URL(web.lastLoadedUrl).readText())

        // What the page's script calls through window.AppBridge
        val bridge = web.getJavascriptInterface(JsBridge.NAME) as JsBridge
        bridge.postMessage("getAccessToken", null)
        // The answer is evaluated asynchronously, so the main looper must idle until it lands.
        app.waitUntil { web.lastEvaluatedJavascript != null }
        assertTrue("getAccessTokenCallback({\"token\":\"${UserSession.token}\"})" in web.lastEvaluatedJavascript)

        bridge.postMessage("onChatTopUpCoinButtonClick", null)
        app.waitUntil { chat.supportFragmentManager.fragments.any { it is TopUpCreditDialog } }
    }
}
