/*
 * Picks the presenter for a survey point by the point's runtime type, and defines the presenters
 * for question and call-to-action points. Both classes here override the same four members of
 * SurveyPointPresenter: the display flags, the content fragment, the submit fragment, and the step
 * that turns the collected answers into a SurveyAnswerResult carrying the point's id. Any point
 * that is not NPS, form or CTA must be a question point, or the cast in the last branch throws.
 */
package app.survey

import android.content.Context
import app.survey.form.FormSurveyPointHandler
import app.survey.nps.NpsPresenter
import com.talsano.surveys.entities.survey.SurveyPoint
import com.talsano.surveys.entities.survey.questions.cta.ButtonCloseCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.base.SurveyPointDisplay
import com.talsano.surveys.presentation.base.SurveyPointPresenter
import survey.engine.DisplayEngine
import survey.engine.SurveyAnswerResult

/**
 * The presenter of a survey point, by its kind.
 */
internal fun presenterFor(point: SurveyPoint, displayEngine: DisplayEngine): SurveyPointPresenter = when (point) {
    is SurveyNpsSurveyPoint -> NpsPresenter(point, displayEngine)
    is SurveyFormSurveyPoint -> FormSurveyPointHandler(point, displayEngine)
    is SurveyCtaSurveyPoint -> CtaPointPresenter(point, displayEngine)
    else -> QuestionPointPresenter(point as SurveyQuestionSurveyPoint, displayEngine)
}

/**
 * A question with possible answers: csat, numerical, shape and smiley scale submit on the first
 * tap; date, multiple choice and text through the submit button.
 */
internal class QuestionPointPresenter(
    surveyPoint: SurveyQuestionSurveyPoint,
    displayEngine: DisplayEngine,
) : SurveyPointPresenter(surveyPoint, displayEngine) {
    private val point get() = surveyPoint as SurveyQuestionSurveyPoint
    /**
     * This is recomputed on each read from the point's questionType. When true, the question's own
     * submit fragment replaces the generic submit button, and the fourth and sixth display flags
     * swap.
     */
    private val answeredAtOnce get() = point.questionType in fragmentFactory.ANSWERED_AT_ONCE

    /**
     * When the question is not answered at once, these flags match the CTA presenter's flags.
     */
    override fun display() = SurveyPointDisplay(false, false, true, !answeredAtOnce, true, answeredAtOnce, false)

    override fun contentFragment() = fragmentFactory.createQuestion(point)

    override fun submitFragment(context: Context?) =
        if (answeredAtOnce) fragmentFactory.createQuestionSubmit(point) else fragmentFactory.createSubmit(getSubmitTextForQuestion(context), hasNoFooter(), null)

    /**
     * Content answers take priority when present. Otherwise the single submit answer is wrapped in
     * a one-element list, so the two may not both be null.
     */
    override fun answerResult(submitAnswer: SurveyAnswer?, contentAnswer: List<SurveyAnswer>?) =
        SurveyAnswerResult(contentAnswer ?: listOf(submitAnswer!!), null, point.id)
}

/**
 * A call to action: its button is the answer. A close button ends the survey (it jumps to no point).
 */
internal class CtaPointPresenter(
    surveyPoint: SurveyCtaSurveyPoint,
    displayEngine: DisplayEngine,
) : SurveyPointPresenter(surveyPoint, displayEngine) {
    private val point get() = surveyPoint as SurveyCtaSurveyPoint

    override fun display() = SurveyPointDisplay(false, false, true, true, true, false, false)

    override fun contentFragment() = fragmentFactory.createCta()

    override fun submitFragment(context: Context?) = fragmentFactory.createCtaSubmit(point, hasNoFooter())

    /**
     * This needs a submit answer. A close-button setting puts END_OF_SURVEY in the second field,
     * and any other setting leaves it null.
     */
    override fun answerResult(submitAnswer: SurveyAnswer?, contentAnswer: List<SurveyAnswer>?) =
        SurveyAnswerResult(submitAnswer!!, if (point.ctaSettings is ButtonCloseCtaSettings) END_OF_SURVEY else null, point.id)

    private companion object {
        // This is a Long because it goes in the same field that is otherwise null.
        const val END_OF_SURVEY = -1L
    }
}
