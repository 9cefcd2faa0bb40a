/*
 * Shows a shape-choice survey question and reports a tapped shape as an answer at once. The
 * Factory puts the question point into the arguments Bundle. initContent reads it back and passes
 * it to MicroShapeView, along with a width flag, the screen width and the page padding in pixels.
 * Color schemes are forwarded to the same view. The fragment is the view's click listener only
 * between onStart and onStop, and it sends each tap to answerListener as one SurveyAnswer.
 */
package com.talsano.surveys.presentation.question.shape.micro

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
import com.talsano.surveys.presentation.question.shape.ShapeContentFragment
import com.talsano.surveys.presentation.question.shape.micro.adapters.MicroShapeAdapter
import survey.helpers.ScreenUtils

class MicroShapeContentFragment : ShapeContentFragment<MicroColorScheme>(),
    MicroShapeAdapter.OnShapeItemClickListener {
    private lateinit var shapeView: MicroShapeView

    override fun initContent(savedInstanceState: Bundle?) {
        val point: SurveyQuestionSurveyPoint? = arguments?.let {
            // The typed getParcelable overload exists only from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(SURVEY_POINT, SurveyQuestionSurveyPoint::class.java)
            } else {
                // If the stored value has another type, the cast gives null and render gets a null
                // point.
                it.getParcelable<Parcelable>(SURVEY_POINT) as? SurveyQuestionSurveyPoint
            }
        }
        val isRegularWidth = ScreenUtils.isWidthRegular(resources)
        // requireActivity throws if the fragment is not attached to an activity at this point.
        val screenWidth = ScreenUtils.getScreenWidth(requireActivity().windowManager)
        val padding =
            requireActivity().resources.getDimension(R.dimen.talsano_micro_page_padding).toInt()
        shapeView.render(isRegularWidth, point, screenWidth, padding)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_micro_shape, container, false)

    override fun bindViews(view: View) {
        shapeView = view.findViewById(R.id.fragment_micro_shape_view)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        shapeView.applyColorScheme(colorScheme)
    }

    override fun onStart() {
        super.onStart()
        shapeView.setOnShapeItemClickListener(this)
    }

    override fun onStop() {
        super.onStop()
        shapeView.setOnShapeItemClickListener(null)
    }

    /**
     * Copies only the id and the possible answer; no comment content is set.
     */
    override fun onShapeItemClick(answer: QuestionPointAnswer) {
        val surveyAnswer = SurveyAnswer().apply {
            questionAnswerId = answer.id
            this.answer = answer.possibleAnswer
        }
        answerListener.onAnswer(surveyAnswer)
    }

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"
    }

    object Factory {
        @JvmStatic
        fun create(surveyPoint: SurveyQuestionSurveyPoint): MicroShapeContentFragment {
            val fragment = MicroShapeContentFragment()
            val bundle = Bundle()
            bundle.putParcelable(SURVEY_POINT, surveyPoint)
            fragment.arguments = bundle
            return fragment
        }
    }
}
