/*
 * Shows a numerical-scale survey question and reports the tapped value as an answer right away.
 * The Factory stores the question point in the arguments Bundle. initContent reads it back and
 * passes it, with a width flag, to MicroNumericalView, which is bound in bindViews and also
 * receives the color scheme. The fragment is the view's click listener only between onStart and
 * onStop, so taps count only while it is started. Each tap becomes one SurveyAnswer sent to
 * answerListener.
 */
package com.talsano.surveys.presentation.question.numerical.micro

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.numerical.NumericalContentFragment
import survey.helpers.ScreenUtils

class MicroNumericalContentFragment : NumericalContentFragment<MicroColorScheme>(),
    MicroNumericalAdapter.OnNumericalItemClickListener {
    private lateinit var numericalView: MicroNumericalView

    override fun initContent(savedInstanceState: Bundle?) {
        val isRegularWidth = ScreenUtils.isWidthRegular(resources)

        val point: SurveyQuestionSurveyPoint? = arguments?.let {
            // The typed getParcelable overload exists only from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(SURVEY_POINT, SurveyQuestionSurveyPoint::class.java)
            } else {
                // On older versions a value of another type casts to null, and render then
                // receives a null point.
                it.getParcelable<Parcelable>(SURVEY_POINT) as? SurveyQuestionSurveyPoint
            }
        }

        // numericalView is lateinit, so bindViews must have run before this call.
        numericalView.render(isRegularWidth, point)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_micro_numerical, container, false)

    override fun bindViews(view: View) {
        numericalView = view.findViewById(R.id.fragment_micro_numerical_view)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        numericalView.applyColorScheme(colorScheme)
    }

    override fun onStart() {
        super.onStart()
        numericalView.setOnNumericalItemClickListener(this)
    }

    override fun onStop() {
        super.onStop()
        numericalView.setOnNumericalItemClickListener(null)
    }

    /**
     * Only the id and the possible answer are copied; the answer's content field is left as
     * created.
     */
    override fun onNumericalItemClick(answer: QuestionPointAnswer) {
        val surveyAnswer = SurveyAnswer()
        surveyAnswer.questionAnswerId = answer.id
        surveyAnswer.answer = answer.possibleAnswer
        answerListener.onAnswer(surveyAnswer)
    }

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"
    }

    object Factory {
        @JvmStatic
        fun create(surveyPoint: SurveyQuestionSurveyPoint): MicroNumericalContentFragment {
            val fragment = MicroNumericalContentFragment()
            val bundle = Bundle()
            bundle.putParcelable(SURVEY_POINT, surveyPoint)
            fragment.arguments = bundle
            return fragment
        }
    }
}
