/*
 * Adds an influencer made by the signed-in guest to the backend, gives it a persona, and opens its
 * profile, marked as the user's own. The more button starts another screen, which is launched by
 * hand from the profile's started intent. There the intro row is tapped, its text replaced and
 * saved, and the flow continued to the completion page titled with the influencer's name. The
 * backend's live list then has to hold the new intro, and the screen has to show it.
 */
package create

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.ui.SimpleFragmentActivity
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppRule

/** An influencer the user made, opened from its profile's more button, its intro edited and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class EditInfluencerTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()
    /**
     * AppRule is the outer rule, so it is set up before the compose rule and torn down after.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Unlike the creation test this tap does not scroll first, so the text must already be
     * reachable.
     */
    private fun tap(text: String) {
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).performClick()
        compose.waitForIdle()
    }

    @Test
    fun anEditedIntroIsSavedAndShown() {
        val userId = app.signInAsGuest()
        val all = app.backend.state.influencers.all
        // The positional values go into the backend's add as they stand; creatorUserId makes the
        // guest the owner.
        val mine = app.backend.state.influencers.add("Lena", "lifestyle", listOf("Calm"), "female", 0x3F51B5, "Quiet days", creatorUserId = userId)
        // The stored entry is swapped in place for a copy with a persona; the later lookup goes by
        // influencerId, which the copy keeps, so it finds the new entry.
        all[all.indexOf(mine)] = mine.copy(persona = Influencer.Persona(gender = "female", intro = "Quiet days", unifiedPersonality = "Calm and kind"))
        val profile = app.launch(SimpleFragmentActivity::class.java, InfluencerProfileFragment.createIntent(context, InfluencerProfileFragment.createParams(mine.influencerId, true)))
        compose.waitUntil(30_000) { compose.onAllNodes(hasContentDescription("moreButton")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasContentDescription("moreButton")).performClick()
        // Robolectric records the started intent without running it, so the edit screen is
        // launched from that intent.
        app.launch(SimpleFragmentActivity::class.java, shadowOf(profile).nextStartedActivity)

        // The intro text can appear on more than one node, so the match is narrowed to the
        // clickable one; onNode needs exactly one match.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Quiet days") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Quiet days") and hasClickAction()).performClick()
        compose.waitUntil(30_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The field is cleared first, because input alone would add to "Quiet days".
        compose.onNode(hasSetTextAction()).apply { performTextClearance(); performTextInput("Loud nights") }
        tap(context.getString(R.string.save))
        tap(context.getString(R.string.continue_))
        compose.waitUntil(30_000) { compose.onAllNodes(hasText(context.getString(R.string.create_influencer_complete_title, "Lena"))).fetchSemanticsNodes().isNotEmpty() }
        // all is the backend's live list, so it shows the intro the save wrote.
        assertEquals("Loud nights", all.single { it.influencerId == mine.influencerId }.persona?.intro)
        // The profile below shows the saved intro.
        compose.waitUntil(30_000) { compose.onAllNodes(hasText("Loud nights")).fetchSemanticsNodes().isNotEmpty() }
    }
}
