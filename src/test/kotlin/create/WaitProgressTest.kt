/*
 * Starts WaitProgressActivity with a GeneratePortraits action through its Contract, waits until it
 * finishes, and parses the result with that same contract instance. A request for 3 portraits
 * comes back with 3 images, each stored in the backend's media under "influencers/" and tagged
 * Female or Male. Turning the screen while the job runs leaves the backend with one job. A request
 * with ethnicity "Martian" ends in the error dialog, and after OK the activity finishes with no
 * parsable result.
 */
package create

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitRequest
import com.lorvavio.android.vaib.ui.home.post.WaitAction
import com.lorvavio.android.vaib.ui.home.post.WaitProgressActivity
import com.lorvavio.android.vaib.ui.home.post.WaitResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppRule

/** The wait screen runs the portrait job it is started with and hands back its portraits. */
@RunWith(RobolectricTestRunner::class)
class WaitProgressTest {
    private val app = AppRule()
    private val compose = createEmptyComposeRule()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /**
     * One contract instance builds the intents and parses the results, so both sides use the same
     * keys.
     */
    private val contract = WaitProgressActivity.Contract()

    private fun intent(request: GeneratePortraitRequest) =
        contract.createIntent(ApplicationProvider.getApplicationContext(), WaitProgressActivity.Params(WaitAction.GeneratePortraits(request)))

    private fun start(request: GeneratePortraitRequest): WaitProgressActivity = app.launch(WaitProgressActivity::class.java, intent(request))

    /**
     * Parses the finished activity's recorded code and intent; the failure test expects null here.
     */
    private fun result(activity: Activity) = shadowOf(activity).let { contract.parseResult(it.resultCode, it.resultIntent) }

    @Test
    fun aPortraitJobIsPolledUntilItsPortraitsAreBack() {
        app.signInAsGuest()
        val activity = start(GeneratePortraitRequest.random.copy(count = 3))
        app.waitUntil { activity.isFinishing }
        // The cast fails if the result is null or another kind of WaitResult; orEmpty turns
        // missing images into a size mismatch.
        val images = (result(activity) as WaitResult.GeneratePortraits).response.images.orEmpty()
        assertEquals(3, images.size)
        // Each portrait is a picture the stand-in serves, with the attributes it was made with.
        images.forEach { assertEquals(true, app.backend.state.media.containsKey("influencers/${it.fileName}")) }
        assertEquals(true, images.all { it.metadata?.gender in listOf("Female", "Male") })
    }

    @Test
    fun turningTheScreenKeepsTheRunningJob() {
        app.signInAsGuest()
        // Built through Robolectric's controller, not app.launch, so the test can drive a
        // configuration change.
        val screen = Robolectric.buildActivity(WaitProgressActivity::class.java, intent(GeneratePortraitRequest.random)).setup()
        val jobs = app.backend.state.createInfluencer.jobs
        // Waiting for the first job means the rotation happens while that job is running.
        app.waitUntil { jobs.isNotEmpty() }
        screen.configurationChange(Configuration(screen.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // screen.get() is read on every poll, so it names whichever activity the controller holds
        // after the change.
        app.waitUntil { screen.get().isFinishing }
        // One job means the rotated screen went on with the running job and did not ask for
        // another.
        assertEquals(1, jobs.size)
    }

    @Test
    fun aFailedJobShowsItsErrorAndEndsWithoutAResult() {
        app.signInAsGuest()
        val activity = start(GeneratePortraitRequest.random.copy(ethnicity = "Martian"))
        // Only 5 seconds are allowed for the error dialog.
        compose.waitUntil(5_000) { runCatching { compose.onNodeWithText("Something went wrong").assertExists() }.isSuccess }
        compose.onNodeWithText("OK").performClick()
        app.waitUntil { activity.isFinishing }
        // Dismissing the error ends the activity without a result the contract can parse.
        assertNull(result(activity))
    }
}
