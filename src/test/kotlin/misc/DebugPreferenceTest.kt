package misc

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.repository.UserSession
import debug.preference.DebugPreferenceActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppRule

/** The debug browser lists the app's preferences, and a switch flipped there is what the app reads. */
@RunWith(RobolectricTestRunner::class)
class DebugPreferenceTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun listsThePreferencesAndAFlippedSwitchIsReadBack() {
        app.signInAsGuest()
        UserSession.badgeShown.set(false)
        ActivityScenario.launch(DebugPreferenceActivity::class.java).use {
            compose.onNodeWithText("token").assertIsDisplayed()
            compose.onNodeWithText("badgeShown").assertIsDisplayed()
            // the second switch is badgeShown's, after the list's own "Show non-existent"
            compose.onAllNodes(isToggleable())[1].performClick()
            compose.waitForIdle()
            assertEquals(true, UserSession.badgeShown.value)
        }
    }
}
