/*
 * Presents a form survey point. It reports fixed display flags plus a validity flag, builds the
 * form content and submit fragments through the inherited fragmentFactory, and turns the submitted
 * form answers into a SurveyAnswerResult. The inherited surveyPoint is cast back to the
 * SurveyFormSurveyPoint passed to the constructor at each use.
 */
package app.survey.form

import android.content.Context
import com.talsano.surveys.entities.models.SubmitValidationType
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.base.DefaultSubmitFragment
import com.talsano.surveys.presentation.base.SurveyPointDisplay
import com.talsano.surveys.presentation.base.SurveyPointPresenter
import com.talsano.surveys.presentation.form.FormFragment
import survey.engine.DisplayEngine
import survey.engine.SurveyAnswerResult
import survey.helpers.FormValidator

internal class FormSurveyPointHandler(
    surveyPoint: SurveyFormSurveyPoint,
    displayEngine: DisplayEngine,
) : SurveyPointPresenter(surveyPoint, displayEngine) {

    /**
     * Evaluated on every read, so each display() call validates the point again.
     */
    private val isInvalidPoint get() = !FormValidator.isValid(surveyPoint as SurveyFormSurveyPoint)

    /**
     * Only the last flag varies: it comes from FormValidator on each call, while the other six are
     * fixed.
     */
    override fun display() =
        SurveyPointDisplay(
            false,
            true,
            true,
            true,
            true,
            false,
            isInvalidPoint,
        )

    override fun contentFragment(): FormFragment<out ColorScheme> = fragmentFactory.create(surveyPoint as SurveyFormSurveyPoint)

    /**
     * Submit validation is fixed to DISABLED, whatever the answers are.
     */
    override fun submitFragment(context: Context?): DefaultSubmitFragment<out ColorScheme> =
        fragmentFactory.createSubmit(
            getSubmitTextForQuestion(context),
            hasNoFooter(),
            SubmitValidationType.DISABLED,
        )

    /**
     * contentAnswer must be non-null. The null-safe chain only covers the logic evaluation, and
     * the result constructor asserts it with !!.
     */
    override fun answerResult(submitAnswer: SurveyAnswer?, contentAnswer: List<SurveyAnswer>?): SurveyAnswerResult {
        // A missing logic list is evaluated as empty.
        val logic = (surveyPoint as SurveyFormSurveyPoint).settings.logic.orEmpty()

        // Only answers carrying both an id and content take part in the logic evaluation.
        val answerLogic = displayEngine.logicEvaluator().evaluate(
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
            (surveyPoint as SurveyFormSurveyPoint).id,
        )
    }
}
