/*
 * Seeds a conversation on the backend after the Chats tab has shown its empty state. It resumes
 * the activity so the tab fetches again, then checks the row and that tapping it starts the chat
 * screen.
 */
package social

import androidx.recyclerview.widget.RecyclerView
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.ChatContentType
import com.lorvavio.android.vaib.http.model.ConversationMessage
import com.lorvavio.android.vaib.ui.ChatWebActivity
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppRule

/** The home shell's Chats tab shows its empty state, then the user's chat, which a tap opens. */
@RunWith(RobolectricTestRunner::class)
class MyChatsTest {
    @get:Rule val app = AppRule()

    @Test
    fun theChatsTabListsTheUsersChatsAndOpensOne() {
        val userId = app.signInAsGuest()
        // Started on the Profile tab so the looper can go idle; the tab is switched below.
        val home = Robolectric.buildActivity(HomeNavActivity::class.java, profileTab()).setup()
        val nav = home.get().binding.navigationView
        // Finds the tab by its title; first() throws if no menu item is titled "Chats".
        nav.selectedItemId = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.first { it.title == "Chats" }.itemId
        val root = home.get().binding.root
        app.waitUntil { "No chats yet" in root.texts() }

        val sent = ConversationMessage(ChatContentType.TEXT, "See you at dinner", timestampMillis = System.currentTimeMillis())
        app.backend.state.social.conversations[userId] = mutableMapOf("mia" to mutableListOf(sent))
        // Pause and resume make the tab load again and pick up the conversation seeded after the
        // first load.
        home.pause().resume()
        val list = home.get().findViewById<RecyclerView>(R.id.chat_list)
        app.waitUntil { "See you at dinner" in list.texts() }
        // The first row's texts come in order: the influencer's name, then the last message.
        assertEquals(listOf("Mia", "See you at dinner"), list.texts().take(2))

        list.getChildAt(0).performClick()
        val chat = shadowOf(home.get()).nextStartedActivity
        assertEquals(ChatWebActivity::class.java.name, chat.component?.className)
    }
}
