/*
 * Walks the create-influencer wizard in a SimpleFragmentActivity: the landing page, gender, name,
 * seven looks steps and a portrait step, which starts WaitProgressActivity for a result. That
 * activity is launched by hand from the started intent and run until it finishes, and its code and
 * intent are fed back to the wizard before confirming and continuing to the completion page. The
 * test then checks that the backend holds exactly one influencer made by the signed-in user, with
 * its name and gender, and that the profile button starts InfluencerProfileFragment with the new
 * id. A second test shows that a refused name leaves the wizard on the name step with the server's
 * message.
 */
package create

import android.app.Activity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.ui.SimpleFragmentActivity
import com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer.CreateInfluencerNavFragment
import com.lorvavio.android.vaib.ui.home.post.WaitProgressActivity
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

/** The wizard from its landing page to the new influencer's completion page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CreateInfluencerTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Formats with arguments when given, as the completion title does with the influencer's name,
     * for example "Zoe".
     */
    private fun text(id: Int, vararg args: Any) = context.getString(id, *args)

    /**
     * fetchSemanticsNodes gives an empty list instead of throwing, so no runCatching is needed;
     * after 30 seconds the wait throws and fails the test.
     */
    private fun waitFor(text: String) = compose.waitUntil(30_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) {
        waitFor(text)
        // Pages scroll; a button below the fold is scrolled to first.
        compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
        // Waiting for idle lets the next page settle before the following waitFor looks for its
        // text.
        compose.waitForIdle()
    }

    private fun openWizard(): Activity =
        app.launch(SimpleFragmentActivity::class.java, CreateInfluencerNavFragment.createIntent(context, NoNavArgs))

    /** Gender, then [name] typed and sent. */
    private fun chooseGenderAndName(name: String) {
        tap(text(R.string.create_influencer_landing_continue))
        tap(text(R.string.female))
        waitFor(text(R.string.create_vaib_name))
        compose.onNode(hasSetTextAction()).performTextInput(name)
        // The send button is found by content description, as it shows no text.
        compose.onNodeWithContentDescription("Next").performClick()
    }

    @Test
    fun aCharacterChosenStepByStepIsMadeAndJoinsTheList() {
        val userId = app.signInAsGuest()
        val wizard = openWizard()
        chooseGenderAndName("Zoe")
        // The seven looks steps, each taking its first option.
        listOf(R.string.select_age_title, R.string.select_ethnicity_title, R.string.select_hair_color_title, R.string.select_face_shape_title,
            R.string.select_eye_color_title, R.string.select_body_type_title, R.string.select_skin_type_title).forEach {
            // Every looks page has the same Next button, so waiting for each page's title keeps a
            // tap from landing on the previous page's button.
            waitFor(text(it))
            tap(text(R.string.next))
        }
        // The last step starts the wait screen; its result comes back to the wizard.
        val started = shadowOf(wizard).nextStartedActivityForResult
        val wait = app.launch(WaitProgressActivity::class.java, started.intent)
        // app.idle() is called on each poll so the app's pending work moves the job on until the
        // wait screen finishes.
        compose.waitUntil(30_000) { app.idle(); wait.isFinishing }
        // Delivers the wait screen's result to the wizard as the answer to the request it started.
        shadowOf(wizard).receiveResult(started.intent, shadowOf(wait).resultCode, shadowOf(wait).resultIntent)
        tap(text(R.string.confirm_select))
        tap(text(R.string.continue_))
        waitFor(text(R.string.create_influencer_complete_title, "Zoe"))
        // single() fails if the user made no influencer or more than one.
        val made = app.backend.state.influencers.all.single { it.creatorUserId == userId }
        assertEquals("Zoe", made.name)
        // The gender is stored as "Female", capitalised.
        assertEquals("Female", made.persona?.gender)
        // Its profile opens from the completion page.
        tap(text(R.string.view_profile))
        // The profile start carries SimpleFragmentActivity.Params under this key; !! fails if it
        // is missing.
        val opened = shadowOf(wizard).nextStartedActivity.getParcelableExtra<SimpleFragmentActivity.Params>("KEY_ACTIVITY_PARAMS")!!
        assertEquals(InfluencerProfileFragment::class.java.name, opened.fragmentClassName)
        // The new influencer's id travels in the fragment's arguments under "influencerId".
        assertEquals(made.influencerId, opened.args?.getString("influencerId"))
    }

    @Test
    fun aNameModerationRefusesShowsItsMessageAndTheWizardStays() {
        app.signInAsGuest()
        openWizard()
        chooseGenderAndName("I hate Mondays")
        // The message quotes the refused word from the typed name.
        waitFor("\"hate\" violates our code of conduct. Try another.")
        // The name step's title still showing means the wizard did not move on.
        compose.onNodeWithText(text(R.string.create_vaib_name)).assertExists()
    }
}
