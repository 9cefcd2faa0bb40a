/*
 * Runs the survey layer end to end against a local backend started by BackendStandIn.start().
 * Surveys are added as JSON to backend.state.surveys.surveys, and answers are read back from its
 * responses. open starts a page through StorageProvider as page tracking does, then settle waits
 * on Surveys.executor and drains the main looper before the shown dialog is read. setUp resets the
 * process-wide Surveys.engine and client for each test, and tearDown stops the backend and clears
 * the base-URL property.
 */
package survey

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import api.API_BASE_URL_PROPERTY
import backend.BackendStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.datatracking.StorageProvider
import com.talsano.surveys.R
import com.talsano.surveys.Surveys
import com.talsano.surveys.infrastructure.network.SurveyClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import survey.common.Logger
import survey.engine.DisplayEngine
import survey.helpers.OrientationMonitor
import java.time.Duration

/**
 * Page tracking starts the survey layer, which shows the backend stand-in's survey whose rules
 * match and posts the answers back to it.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyJobsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        // The app's API base URL is read from this system property, so it is set before anything
        // uses it.
        System.setProperty(API_BASE_URL_PROPERTY, backend.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        // Registered before the activity is built, so that activity goes through
        // FnfApp.ActivityTracker's callbacks.
        app.registerActivityLifecycleCallbacks(FnfApp.ActivityTracker)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The layer lives as long as the process; each test starts it afresh, as a new process would.
        Surveys.engine = DisplayEngine(Surveys.store, app.getSharedPreferences(DisplayEngine.PREFS_NAME, 0), OrientationMonitor(app, Logger()))
        Surveys.client = SurveyClient(backend.baseUrl + "/")
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(API_BASE_URL_PROPERTY)
    }

    private fun serve(json: String) {
        // Appends one survey; tests that must replace earlier ones clear the list first.
        backend.state.surveys.surveys += JsonParser.parseString(json).asJsonObject
    }

    /** Starts the page as page tracking does and waits until the layer has fetched and decided. */
    private fun open(page: String): View? {
        StorageProvider.start(page)
        settle()
        return activity.shownSurvey()
    }

    private fun settle() {
        // Blocks until an empty task submitted to Surveys.executor has run, then runs the
        // main-thread work it posted.
        Surveys.executor.submit {}.get()
        idle()
    }

    @Test
    fun openingATrackedPageShowsItsSurveyUnlessThePageEndsFirst() {
        serve("""{"id":1,"name":"Feed","points":[{"type":"question","questionType":"text","id":10,"title":"What do you miss?"}],
            "settings":{},"conditions":[{"conditionType":"screen","values":["Feed"],"delayInSeconds":5}]}""")
        serve("""{"id":2,"name":"Home","points":[{"type":"question","questionType":"text","id":20,"title":"Anything to tell us?"}],
            "settings":{},"conditions":[{"conditionType":"screen","values":["Home"]}]}""")
        // A page ended before its fetch answers shows no survey.
        StorageProvider.start("Home")
        // The page ends before settle, so the fetch finishes after the page is gone and nothing
        // may appear.
        StorageProvider.end("Home")
        settle()
        assertNull(activity.shownSurvey())
        // Feed's condition carries a 5 s delay, so nothing shows at once. Ending Feed and then
        // advancing the main looper 6 s must still show nothing.
        assertNull(open("Feed"))
        StorageProvider.end("Feed")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertNull(activity.shownSurvey())
        val shown = open("Home")!!
        assertEquals("Anything to tell us?", shown.findViewById<android.widget.TextView>(R.id.survey_title).text)
    }

    @Test
    fun npsAndMultipleChoiceAnswersAreStoredInTheStandIn() {
        serve("""{"id":3,"name":"Gifts","settings":{},"points":[
            {"type":"nps","id":31,"title":"Would you recommend us?","settings":{"answersLayout":"default"}},
            {"type":"question","questionType":"multiple","id":32,"title":"What do you use most?",
             "answers":[{"id":321,"possibleAnswer":"Chat"},{"id":322,"possibleAnswer":"Feed"},{"id":323,"possibleAnswer":"Gifts"}]}]}""")
        val survey = open("Gift Shop")!!
        // Scrolls the NPS list so the "9" item is laid out and visible for tap to find.
        survey.findViewById<RecyclerView>(R.id.fragment_micro_nps_recycler).scrollToPosition(9)
        idle()
        survey.tap("9")
        survey.tap("Chat")
        survey.tap("Gifts")
        survey.findViewById<View>(R.id.fragment_micro_default_submit_button).performClick()
        // Lets the answer post reach the backend; the single stored response is then checked for
        // survey 3.
        settle()
        val response = backend.state.surveys.responses.values.single()
        assertEquals(3L, response.surveyId)
        // Maps surveyPointId to its answer objects: score 9 for point 31, and 321 and 323 for
        // point 32, in that order.
        val answers = response.answers.map { it.asJsonObject }.associate { it["surveyPointId"].asLong to it.getAsJsonArray("answers").map { a -> a as JsonObject } }
        assertEquals(9L, answers.getValue(31).single()["answerId"].asLong)
        assertEquals(listOf(321L, 323L), answers.getValue(32).map { it["questionAnswerId"].asLong })
        assertNull(activity.shownSurvey())
    }

    @Test
    fun aSurveyWhoseRuleFailsIsNotShown() {
        serve("""{"id":4,"name":"French","points":[{"type":"question","questionType":"text","id":40,"title":"Bonjour ?"}],"settings":{},
            "audience":{"id":1,"filters_relation":"and","filters":[{"type":"locale","exclude":false,"values":["fr"]}]}}""")
        // A survey whose only audience filter needs locale "fr" is not shown.
        assertNull(open("Home"))
        backend.state.surveys.surveys.clear()
        serve("""{"id":5,"name":"First","points":[{"type":"cta","id":50,"title":"Hi!","ctaSettings":{"type":"close"}}],"settings":{}}""")
        serve("""{"id":6,"name":"Not engaged","points":[{"type":"cta","id":60,"title":"Hello again"}],"settings":{"displayNotEngaged":true}}""")
        // The first open shows a survey with a close button. Surveys.engine is the same one on the
        // next open, which returns null even though the other survey sets displayNotEngaged.
        open("Home")!!.tap(activity.getString(R.string.button_close))
        assertNull(open("Home"))
    }

    @Test
    fun aRequiredAnswerLeftEmptyShowsTheFormsMessage() {
        serve("""{"id":7,"name":"Contact","settings":{},"points":[{"type":"form","id":70,"title":"May we contact you?","fields":[
            {"id":1,"label":"Email","type":"email","required":true},{"id":2,"label":"I agree to be contacted","type":"confirmation"}]}]}""")
        val survey = open("Home")!!
        survey.descendants().filterIsInstance<android.widget.EditText>().single().setText("ada@example.com")
        survey.findViewById<View>(R.id.fragment_micro_default_submit_button).performClick()
        idle()
        // The confirmation box is left unchecked. Submitting shows its error message, stores
        // nothing for point 70 and leaves the dialog open.
        assertTrue(survey.withText(activity.getString(R.string.survey_error_confirmation)).isShown)
        assertNull(Surveys.store.getAnswer(70))
        assertNotNull(activity.shownSurvey())
    }
}
