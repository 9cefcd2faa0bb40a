package com.talsano.surveys.presentation.base

import android.content.Context
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.SurveyPoint
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import survey.engine.DisplayEngine
import survey.engine.SurveyAnswerResult

/**
 * The presenter of one survey point (a) for the host: how it shows (g), its content (k) and submit
 * (l) fragments, made by the look's fragment factory (c), and what the answers given come to (m),
 * with the display engine's logic (b).
 */
abstract class b_2(protected val a: SurveyPoint, protected val b: DisplayEngine) {
    internal val c = MicroFragmentFactory

    abstract fun g(): a_2

    /**
     * A point without a submit button has no footer.
     */
    fun h(): Boolean = !g().d

    fun getSubmitTextForQuestion(context: Context?): String? = context?.getString(R.string.survey_submit)

    abstract fun k(): ContentFragment<out ColorScheme>

    abstract fun l(context: Context?): SubmitFragment<out ColorScheme>

    /**
     * submitAnswer: the answer of a content or button that submits at once; contentAnswer: the
     * content's answers taken when the submit button was pressed.
     */
    abstract fun m(submitAnswer: SurveyAnswer?, contentAnswer: List<SurveyAnswer>?): SurveyAnswerResult
}
