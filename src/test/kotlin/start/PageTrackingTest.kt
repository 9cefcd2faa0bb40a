package start

import com.fullstory.FS
import com.google.gson.JsonParser
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.talsano.surveys.Surveys
import com.talsano.surveys.infrastructure.network.SurveyClient
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import survey.common.Logger
import survey.engine.DisplayEngine
import survey.helpers.OrientationMonitor

/**
 * A tracked page starts its FullStory page and the surveys for its page kind; a tracked event
 * goes to FullStory (its user properties as user vars) and shows the survey that waits on it.
 */
@RunWith(RobolectricTestRunner::class)
class PageTrackingTest {
    @get:Rule val app = AppRule()

    // The survey layer lives as long as the process: each test starts it afresh (no survey counted
    // as shown by an earlier test class) and its pages ask that test's stand-in.
    @Before
    fun surveysAskThisStandIn() {
        val context = RuntimeEnvironment.getApplication()
        Surveys.engine = DisplayEngine(Surveys.store, context.getSharedPreferences(DisplayEngine.PREFS_NAME, 0), OrientationMonitor(context, Logger()))
        Surveys.client = SurveyClient(app.backend.baseUrl + "/")
    }

    @Test
    fun theLoginLandingPageStartsItsFullStoryPageAndShowsItsSurvey() {
        app.backend.state.surveys.surveys += JsonParser.parseString(
            """{"id":7,"name":"Landing","points":[{"type":"question","questionType":"text","id":70,"title":"How did you find us?"}],
               "settings":{},"conditions":[{"conditionType":"screen","values":["Landing"]}]}"""
        ).asJsonObject
        FS.calls.clear()
        val login = app.launch(LoginActivity::class.java)
        assertTrue(FS.calls.toString(), FS.calls.containsAll(listOf("page:Landing", "start:Landing")))
        app.waitUntil {
            Surveys.executor.submit {}.get()
            login.supportFragmentManager.findFragmentByTag(Surveys.TAG) != null
        }
    }

    @Test
    fun aTrackedEventReachesFullStoryAndShowsTheSurveyWaitingOnIt() {
        app.backend.state.surveys.surveys += JsonParser.parseString(
            """{"id":8,"name":"Taste","points":[{"type":"question","questionType":"text","id":80,"title":"Why that one?"}],
               "settings":{},"conditions":[{"conditionType":"event","values":["Gender Preference Selected"]}]}"""
        ).asJsonObject
        val login = app.launch(LoginActivity::class.java)
        Surveys.executor.submit {}.get()
        app.idle()
        assertTrue("no survey on the page itself", login.supportFragmentManager.findFragmentByTag(Surveys.TAG) == null)
        FS.calls.clear()
        AnalyticsTracker.track(TrackingEvent.GenderPreferenceSelected("female"))
        assertTrue(FS.calls.toString(), FS.calls.containsAll(listOf("event:Gender Preference Selected {Gender_Preference=female}", "userVars:{Gender_Preference=female}")))
        app.waitUntil {
            Surveys.executor.submit {}.get()
            login.supportFragmentManager.findFragmentByTag(Surveys.TAG) != null
        }
    }
}
