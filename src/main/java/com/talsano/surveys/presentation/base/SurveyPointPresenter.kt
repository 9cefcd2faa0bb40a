package com.talsano.surveys.presentation.base

import android.content.Context
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.SurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import survey.engine.DisplayEngine
import survey.engine.SurveyAnswerResult

/**
 * The presenter of one survey point for the host: how it shows, its content and submit fragments,
 * made by the look's fragment factory, and what the answers given come to, with the display
 * engine's logic.
 */
abstract class SurveyPointPresenter(protected val surveyPoint: SurveyPoint, protected val displayEngine: DisplayEngine) {
    internal val fragmentFactory = MicroFragmentFactory

    abstract fun display(): SurveyPointDisplay

    /**
     * A point without a submit button has no footer.
     */
    fun hasNoFooter(): Boolean = !display().hasSubmitButton

    fun getSubmitTextForQuestion(context: Context?): String? = context?.getString(R.string.survey_submit)

    abstract fun contentFragment(): ContentFragment<out ColorScheme>

    abstract fun submitFragment(context: Context?): SubmitFragment<out ColorScheme>

    /**
     * submitAnswer: the answer of a content or button that submits at once; contentAnswer: the
     * content's answers taken when the submit button was pressed.
     */
    abstract fun answerResult(submitAnswer: SurveyAnswer?, contentAnswer: List<SurveyAnswer>?): SurveyAnswerResult
}
