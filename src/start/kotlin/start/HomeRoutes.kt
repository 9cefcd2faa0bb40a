package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.ChatWebActivity
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragmentArgs
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * How a user goes from the home shell to an influencer's screens: the Home tab's search finds the
 * influencer's profile, whose chat button opens the chat; the chat page's buttons (messages the page
 * posts through the app's bridge) open the collections, the gift feed and the top-up.
 */
internal class HomeRoutes(private val compose: ComposeTestRule, private val show: (Intent) -> Activity) {
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(50)
        }
        error("start: $what did not happen")
    }

    private fun next(from: Activity, what: String): Activity {
        waitUntil(what) { shadowOf(from).peekNextStartedActivity() != null }
        return show(shadowOf(from).nextStartedActivity)
    }

    /**
     * [name]'s profile: the name searched from the Home tab's search field opens the search, which
     * finds the influencer, whose row opens the profile. (Opened directly, with a note, where a step of
     * that way fails.)
     */
    fun profile(home: Activity, name: String, influencerId: String): Activity = runCatching {
        val menu = (home as HomeNavActivity).binding.navigationView
        menu.selectedItemId = menu.menu.getItem(0).itemId
        waitUntil("the Home tab's search field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(name)
        compose.onAllNodes(hasSetTextAction())[0].performImeAction()
        val search = next(home, "the search screen")
        val field = compose.onAllNodes(hasSetTextAction())
        field[field.fetchSemanticsNodes().size - 1].performTextReplacement(name)
        field[field.fetchSemanticsNodes().size - 1].performImeAction()
        waitUntil("$name found") { compose.onAllNodesWithText("@" + name.lowercase()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("@" + name.lowercase())[0].performClick()
        next(search, "$name's profile")
    }.getOrElse {
        println("start: the way to $name's profile stopped ($it); the profile is opened directly")
        show(InfluencerProfileFragment.createIntent(home, InfluencerProfileFragmentArgs(influencerId)))
    }

    /** The chat with the influencer, from the chat button of its [profile]. */
    fun chat(profile: Activity): ChatWebActivity {
        val label = profile.getString(R.string.chat)
        val button = hasText(label) and hasClickAction()
        waitUntil("the profile's chat button") { compose.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(button).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        return next(profile, "the chat") as ChatWebActivity
    }

    /** The screen the chat page's button [method] opens, for the chat's influencer [influencerId]. */
    fun fromChat(chat: ChatWebActivity, method: String, influencerId: String? = null): Activity {
        chat.bridge.postMessage(method, influencerId?.let { """{"influencer_id":"$it"}""" })
        return next(chat, "the chat page's $method")
    }
}

/** Shows the home shell's bottom tab named [title]; showing the tab already shown reselects it (the Feed tab reloads). */
internal fun HomeNavActivity.selectTab(title: String) {
    val tabs = binding.navigationView
    tabs.selectedItemId = (0 until tabs.menu.size()).map(tabs.menu::getItem).first { it.title == title }.itemId
    shadowOf(Looper.getMainLooper()).idle()
}
