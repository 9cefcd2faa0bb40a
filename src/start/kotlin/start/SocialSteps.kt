package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.bridge.JsBridge
import app.repository.UserSession
import backend.BackendStandIn
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.IndividualEntity
import com.lorvavio.android.vaib.http.model.IndividualRole
import com.lorvavio.android.vaib.http.model.notification.NotificationCategory
import com.lorvavio.android.vaib.http.model.notification.NotificationResponse
import com.lorvavio.android.vaib.ui.ChatWebActivity
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.topup.TopUpCreditDialog
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Shadows.shadowOf

/**
 * The chat steps of the start, from the home shell: My Chats empty, a chat opened from a
 * home card (the WebView draws nothing under Robolectric: the page's bridge calls are made here as
 * its script makes them, and the app's answers printed), the chat then listed in My Chats and opened
 * from there, the notification center from the header's bell, and the notification settings.
 */
internal class SocialSteps(
    private val backend: BackendStandIn,
    private val compose: ComposeTestRule,
    private val show: (Intent) -> Activity,
) {
    private val screens = Screens("social")

    fun run(home: HomeNavActivity) {
        // My Chats before any chat: the empty state
        tab(home, "Chats")
        waitUntil { "No chats yet" in home.window.decorView.texts() }
        save(home, "my-chats-empty")

        // A home card opens the chat with its influencer
        tab(home, "Home")
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Mia").fetchSemanticsNodes().isNotEmpty() }
        save(home, "home-cards")
        compose.onAllNodesWithText("Mia")[0].performClick()
        val chat = next(home) as ChatWebActivity
        talk(chat)
        chat.finish()

        // Back in My Chats, the chat is listed; a tap opens it again
        tab(home, "Chats")
        val list = home.findViewById<RecyclerView>(R.id.chat_list)
        waitUntil { "Mia" in list.texts() }
        save(home, "my-chats-listed")
        list.getChildAt(0).performClick()
        save(next(home), "chat-from-my-chats")

        // The notification center from the header's bell, with a message from Mia the server holds
        val mia = IndividualEntity("inf-mia", IndividualRole.INFLUENCER, "Mia", null, "mia")
        backend.state.users.getValue(UserSession.userId!!).notifications +=
            NotificationResponse("n-mia", NotificationCategory.NEW_CHAT_MESSAGE, System.currentTimeMillis(), "{sender} sent you a message", sender = mia)
        home.binding.homeMainHeader.notifyIcon.performClick()
        val center = next(home)
        waitUntil { center.findViewById<RecyclerView>(R.id.recycler_view).texts().isNotEmpty() }
        save(center, "notification-center")

        // The notification settings from the Profile tab's row: "Pause all" toggled off and saved on the server
        tab(home, "Profile")
        home.findViewById<View>(R.id.tvTitleUserInformation).performClick()
        val settings = next(home)
        val rows = settings.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { rows.texts().isNotEmpty() }
        save(settings, "notification-settings")
        (rows.children.first { r -> r is ViewGroup && r.children.any { it is com.google.android.material.switchmaterial.SwitchMaterial } }).performClick()
        val user = backend.state.users.getValue(UserSession.userId!!)
        waitUntil { user.settings["stop-all-notifications"] == "off" }
        settings.finish()
        home.findViewById<View>(R.id.tvTitleUserInformation).performClick()
        save(next(home).also { s ->
            waitUntil { s.findViewById<RecyclerView>(R.id.recycler_view).texts().isNotEmpty() }
        }, "notification-settings-reopened")
        tab(home, "Home")
    }

    /** The chat page's script as it runs in the WebView: it asks for the token, sends a message, taps top-up. */
    private fun talk(chat: ChatWebActivity) {
        val web = shadowOf(chat.binding.webView)
        println("start: chat page ${web.lastLoadedUrl} (${URL(web.lastLoadedUrl).readText().length} chars)")
        save(chat, "chat")
        val bridge = web.getJavascriptInterface(JsBridge.NAME) as JsBridge
        bridge.postMessage("getAccessToken", null)
        waitUntil { web.lastEvaluatedJavascript != null }
        println("start: the app answered the page: ${web.lastEvaluatedJavascript}")
        val token = UserSession.token
        (URL("${web.lastLoadedUrl}/messages").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            setRequestProperty("Authorization", "Bearer $token"); setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"content_type":"text","text":"Hi Mia!"}""".toByteArray()) }
            println("start: the page sent a message: $responseCode")
        }
        bridge.postMessage("onChatMessageSent", """{"influencer_id":"inf-mia"}""")
        bridge.postMessage("onChatTopUpCoinButtonClick", null)
        var sheet: TopUpCreditDialog? = null
        waitUntil { sheet = chat.supportFragmentManager.fragments.firstOrNull { it is TopUpCreditDialog } as TopUpCreditDialog?; sheet?.dialog != null }
        save(sheet!!.requireDialog().window!!.decorView, "chat-top-up")
        sheet!!.dismiss()
    }

    private fun tab(home: HomeNavActivity, title: String) {
        val menu = home.binding.navigationView.menu
        home.binding.navigationView.selectedItemId = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }.itemId
        idle()
    }

    private fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitUntil { intent = shadowOf(from).nextStartedActivity; intent != null }
        return show(intent!!)
    }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean) = compose.waitUntil("start: a chat or notification step did not finish", done)

    private fun save(activity: Activity, name: String) = save(activity.window.decorView, name)

    private fun save(root: View, name: String) {
        idle()
        screens.save(root, name)
    }
}
