package start

import com.fullstory.FS
import com.google.gson.JsonParser
import com.lorvavio.android.vaib.ui.login.LoginActivity
import com.talsano.surveys.Surveys
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J4: a tracked page starts its FullStory page and the surveys for its page kind. */
@RunWith(RobolectricTestRunner::class)
class PageTrackingTest {
    @get:Rule val app = AppRule()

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
}
