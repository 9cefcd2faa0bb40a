/*
 * Shows a one-survey workspace through SurveyDialogFragment in a bare FragmentActivity and answers
 * each point kind as a user would: tapping text, filling fields or pressing submit. Each test then
 * reads what Surveys.store recorded for the point's id. setUp replaces the process-wide
 * Surveys.engine and client before any dialog is shown. The helpers idle, tap, withText,
 * descendants and shownSurvey come from SurveyScreen.kt.
 */
package survey

import android.widget.DatePicker
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.survey.SurveyStore
import com.talsano.surveys.R
import com.talsano.surveys.Surveys
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.SurveyPoint
import com.talsano.surveys.entities.survey.SurveySettings
import com.talsano.surveys.entities.survey.Workspace
import com.talsano.surveys.entities.survey.questions.cta.ButtonCloseCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormField
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsPointSettings
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.smileyScale.SurveyPointSmileyScaleSettings
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.infrastructure.network.SurveyClient
import com.talsano.surveys.presentation.SurveyDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.view.View
import survey.common.Logger
import survey.engine.DisplayEngine
import survey.helpers.OrientationMonitor

/**
 * Each kind of survey point, shown by the survey dialog and answered as a user would.
 */
@RunWith(RobolectricTestRunner::class)
class QuestionKindsTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Prefs named "kinds" keep these tests apart from the file DisplayEngine.PREFS_NAME names.
        Surveys.engine = DisplayEngine(Surveys.store, activity.getSharedPreferences("kinds", 0), OrientationMonitor(activity, Logger()))
        // Only a fixed local address is given to the client; every assertion here reads
        // Surveys.store, never the network.
        Surveys.client = SurveyClient("http://127.0.0.1:9/")
    }

    private fun show(vararg points: SurveyPoint): View {
        // All points go into survey 1, the id newInstance is given; showing under Surveys.TAG is
        // what lets shownSurvey find the dialog, and !! fails the test if none is shown.
        Surveys.store.workspace = Workspace(listOf(Survey(1, "kinds", points.toList(), SurveySettings())))
        SurveyDialogFragment.newInstance(1).show(activity.supportFragmentManager, Surveys.TAG)
        return activity.shownSurvey()!!
    }

    /**
     * !! fails the test when the point has no stored answer.
     */
    private fun answersTo(pointId: Long): List<SurveyAnswer> = Surveys.store.getAnswer(pointId)!!.answers

    /**
     * Answer ids are the point id times ten plus the index, so question 201 with "Bad","Good"
     * gives 2010 and 2011.
     */
    private fun question(id: Long, type: String, vararg answers: String) =
        SurveyQuestionSurveyPoint(id, "Question $id", type, answers.mapIndexed { i, text -> QuestionPointAnswer(id * 10 + i, text) })

    private fun View.submit() {
        findViewById<View>(R.id.fragment_micro_default_submit_button).performClick()
        idle()
    }

    @Test
    fun npsScoreAnswersAtOnceAndFollowsItsLogic() {
        // Scores "0", "1" and "2" lead to point 103. Tapping 2 stores answerId 2, and the next
        // title is "Question 103", skipping 102.
        val logic = listOf(com.talsano.surveys.entities.survey.SurveyPointLogic(listOf("0", "1", "2"), 103))
        show(
            SurveyNpsSurveyPoint(101, "How likely are you to recommend us?", SurveyNpsPointSettings(textOnTheLeft = "Not likely", logic = logic)),
            question(102, "text"),
            question(103, "text"),
        ).tap("2")
        assertEquals(2L, answersTo(101).single().answerId)
        assertEquals("Question 103", activity.shownSurvey()!!.findViewById<android.widget.TextView>(R.id.survey_title).text)
    }

    @Test
    fun csatTapAnswers() {
        // A single tap stores 2011 for "Good"; as the only point, it also closes the dialog.
        show(question(201, "csat", "Bad", "Good")).tap("Good")
        assertEquals(2011L, answersTo(201).single().questionAnswerId)
        assertNull(activity.shownSurvey())
    }

    @Test
    fun numericalTapAnswers() {
        show(question(301, "numerical", "1", "2", "3", "4", "5")).tap("4")
        // A numerical point stores the tapped text as the answer.
        assertEquals("4", answersTo(301).single().answer)
    }

    @Test
    fun shapeTapAnswers() {
        show(question(401, "shape", "1 star", "2 stars", "3 stars")).tap("2 stars")
        assertEquals(4011L, answersTo(401).single().questionAnswerId)
    }

    @Test
    fun smileyScaleOfThreeHidesTheOuterFacesAndAnswersOnTap() {
        val point = question(501, "smiley_scale", "Unsatisfied", "Neutral", "Happy")
            .copy(settings = SurveyPointSmileyScaleSettings("Bad", "Great"))
        val view = show(point)
        assertFalse(view.findViewById<View>(R.id.fragment_micro_smiley_scale_extremely_happy).isShown)
        assertTrue(view.withText("Great").isShown)
        view.tap("Happy")
        assertEquals("Happy", answersTo(501).single().answer)
    }

    @Test
    fun dateIsSubmittedAsDay() {
        val view = show(question(601, "date"))
        // DatePicker months start at 0, so (2024, 4, 17) is stored as "2024-05-17".
        view.findViewById<DatePicker>(R.id.fragment_micro_question_date_picker).updateDate(2024, 4, 17)
        view.submit()
        assertEquals("2024-05-17", answersTo(601).single().content)
    }

    @Test
    fun multipleChoiceSubmitsTheSelectedAnswers() {
        val view = show(question(701, "multiple", "Red", "Green", "Blue"))
        view.tap("Red")
        view.tap("Blue")
        view.tap("Green")
        // A second tap on Green deselects it, leaving Red (7010) and Blue (7012).
        view.tap("Green")
        view.submit()
        assertEquals(listOf(7010L, 7012L), answersTo(701).map { it.questionAnswerId })
    }

    @Test
    fun textIsSubmittedAsTyped() {
        val view = show(question(801, "text"))
        // The text point is expected to contain exactly one EditText; single() fails otherwise.
        view.descendants().filterIsInstance<EditText>().single().setText("Love the gifts")
        view.submit()
        assertEquals("Love the gifts", answersTo(801).single().content)
    }

    @Test
    fun formEnablesSubmitOnceRequiredFieldsAreFilled() {
        val view = show(
            SurveyFormSurveyPoint(
                901, "Stay in touch",
                listOf(SurveyFormField(1, "Name", "first_name", required = true), SurveyFormField(2, "Email", "email"), SurveyFormField(3, "We keep your details private", "security_info")),
            )
        )
        val submit = view.findViewById<View>(R.id.fragment_micro_default_submit_button)
        // Submit starts disabled because the required Name field is empty, and its label gets a
        // "*".
        assertFalse(submit.isEnabled)
        assertTrue(view.withText("Name*").isShown)
        // Destructuring takes the first two EditTexts. The stored answers contain only first_name
        // and email, so the security_info field adds no answer.
        val (name, email) = view.descendants().filterIsInstance<EditText>().toList()
        name.setText("Ada")
        assertTrue(submit.isEnabled)
        email.setText("ada@example.com")
        view.submit()
        assertEquals(listOf("first_name" to "Ada", "email" to "ada@example.com"), answersTo(901).map { it.answerType to it.content })
    }

    @Test
    fun closeCallToActionEndsTheSurvey() {
        // The close button records ctaSuccess = true and ends the dialog, though point 1002
        // remains unanswered.
        show(SurveyCtaSurveyPoint(1001, "Thanks!", ButtonCloseCtaSettings("Done")), question(1002, "text")).tap("Done")
        assertEquals(true, answersTo(1001).single().ctaSuccess)
        assertNull(activity.shownSurvey())
    }
}
