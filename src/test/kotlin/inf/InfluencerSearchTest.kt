package inf

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.recyclerview.widget.RecyclerView
import app.navigation.createIntent
import app.repository.signIn
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerFeedListFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragmentArgs
import com.lorvavio.android.vaib.ui.influencerprofile.search2.SearchInfActivity
import com.lorvavio.android.vaib.ui.profile.FollowedInfListFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.AppRule

/** J13 search (in a JVM of its own, as the home tab test). */
@RunWith(RobolectricTestRunner::class)
class InfluencerSearchTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)
    private val context get() = RuntimeEnvironment.getApplication()

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    private fun waitFor(text: String) = compose.waitUntil(30_000) { app.idle(); shown(text) }
    private fun open(intent: Intent): Activity = app.launch(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    private fun waitUntil(done: () -> Boolean) = compose.waitUntil(30_000) { app.idle(); done() }
    private fun follows() = app.backend.state.influencers.follows.values.flatten()

    @Test
    fun searchFindsByNameAndShowsTheEmptyStateForAnUnknownOne() {
        app.signInAsGuest()
        open(createIntent(context, SearchInfActivity::class))
        val field = compose.onAllNodes(hasSetTextAction())[0]
        field.performTextReplacement("mi"); field.performImeAction()
        waitFor("@milo"); waitFor("@mia")
        assertTrue(!shown("@ava"))
        field.performTextReplacement("zed"); field.performImeAction()
        waitFor("No results found")
    }
}
