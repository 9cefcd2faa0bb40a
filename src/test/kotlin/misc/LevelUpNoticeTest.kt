/*
 * Launches the home shell and, on the activity's thread, feeds two in-app links to
 * DeepLinkHandler, then checks the Compose notice that the second link raises. The second link's
 * query carries the influencer's slug, id and name and the new level's id and name. The notice
 * must show "Lv.2 Acquaintance", built from currentLevelId 2 and currentLevelName, and must name
 * the influencer. The test ends once the notice's OK button has closed it.
 */
package misc

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.lorvavio.android.vaib.ui.DeepLinkHandler
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppRule

/** The profile/level/up link's notice, shown by DeepLinkHandler, closed by its button. */
@RunWith(RobolectricTestRunner::class)
class LevelUpNoticeTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun theNoticeNamesTheInfluencerAndTheNewLevel() {
        app.signInAsGuest()
        val influencer = app.backend.state.influencers.all.first()
        ActivityScenario.launch(HomeNavActivity::class.java).use { scenario ->
            scenario.onActivity {
                // a level link without its "up" step shows nothing
                DeepLinkHandler(it).handleInAppLink("vaibme://profile/level?slug=${influencer.slug}")
                // The query is built from the first stored influencer, so the notice's sentence
                // can be matched against that influencer's name.
                DeepLinkHandler(it).handleInAppLink(
                    "vaibme://profile/level/up?slug=${influencer.slug}&influencerId=${influencer.influencerId}" +
                        "&influencerName=${influencer.name}&currentLevelId=2&currentLevelName=Acquaintance"
                )
            }
            // The notice is composed after the link is handled, so the test waits up to 30 seconds
            // for the level text.
            compose.waitUntil(30_000) { compose.onAllNodes(hasText("Lv.2 Acquaintance")).fetchSemanticsNodes().isNotEmpty() }
            // substring = true lets the sentence match inside a longer text.
            compose.onNodeWithText("You and ${influencer.name} grew closer.", substring = true).assertExists()
            compose.onNodeWithText("OK").performClick()
            // Waiting until no node shows the level text proves that OK dismisses the notice.
            compose.waitUntil(30_000) { compose.onAllNodes(hasText("Lv.2 Acquaintance")).fetchSemanticsNodes().isEmpty() }
        }
    }
}
