package app.survey.form

import android.content.Context
import com.talsano.surveys.entities.models.SubmitValidationType
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.base.DefaultSubmitFragment
import com.talsano.surveys.presentation.base.a_2
import com.talsano.surveys.presentation.base.b_2
import com.talsano.surveys.presentation.form.FormFragment
import survey.engine.DisplayEngine
import survey.engine.SurveyAnswerResult
import survey.helpers.FormValidator

internal class FormSurveyPointHandler(
    surveyPoint: SurveyFormSurveyPoint,
    displayEngine: DisplayEngine,
) : b_2(surveyPoint, displayEngine) {

    /**
     * Evaluated on every read, so each g() call validates the point again.
     */
    private val isInvalidPoint get() = !FormValidator.isValid(a as SurveyFormSurveyPoint)

    override fun g() =
        a_2(
            false,
            true,
            true,
            true,
            true,
            false,
            isInvalidPoint,
        )

    override fun k(): FormFragment<out ColorScheme> = c.create(a as SurveyFormSurveyPoint)

    override fun l(context: Context?): DefaultSubmitFragment<out ColorScheme> =
        c.createSubmit(
            getSubmitTextForQuestion(context),
            h(),
            SubmitValidationType.DISABLED,
        )

    /**
     * contentAnswer must be non-null: a null list reaches the logic as empty, then throws at the
     * !! below.
     */
    override fun m(submitAnswer: SurveyAnswer?, contentAnswer: List<SurveyAnswer>?): SurveyAnswerResult {
        // A missing logic list is treated as empty rather than failing.
        val logic = (a as SurveyFormSurveyPoint).settings.logic.orEmpty()

        // Only answers carrying both an id and content take part in the logic evaluation.
        val answerLogic = b.logicEvaluator().evaluate(
            contentAnswer
                ?.toList()
                ?.filter { it.answerId != null && it.content != null }
                ?.map { it.answerId!! to it.content!! }
                ?: emptyList(),
            logic,
        )

        return SurveyAnswerResult(
            contentAnswer!!,
            answerLogic,
            (a as SurveyFormSurveyPoint).id,
        )
    }
}
