/*
 * Shows a multiple-choice survey question as a list and turns the user's selections into answers.
 * The Factory stores the question point in the arguments Bundle. initContent reads it back, maps
 * it to answer rows and hands them, with the stored color scheme, to MicroQuestionMultipleAdapter
 * in the RecyclerView found by bindViews. getAnswers later asks that adapter for the selected
 * rows. bindViews and applyColorScheme must both run before initContent, since it reads both
 * lateinit fields.
 */
package com.talsano.surveys.presentation.question.multiple.micro

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.multiple.QuestionMultipleFragment
import survey.mappers.PointAnswerMapper

class MicroQuestionMultipleFragment : QuestionMultipleFragment<MicroColorScheme>() {

    /**
     * Stays null when the arguments hold no point, and then adapter also stays null.
     */
    private var point: SurveyQuestionSurveyPoint? = null
    private var adapter: MicroQuestionMultipleAdapter? =
        null
    private lateinit var recyclerView: RecyclerView
    private lateinit var colorScheme: MicroColorScheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_micro_question_multiple, container, false)

    override fun initContent(savedInstanceState: Bundle?) {
        point = arguments?.let {
            // The typed getParcelable overload exists only from API 33 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(SURVEY_POINT, SurveyQuestionSurveyPoint::class.java)
            } else {
                // Before API 33 the untyped lookup is cast with as?, so a value of another type
                // yields null rather than an exception.
                it.getParcelable<Parcelable>(SURVEY_POINT) as? SurveyQuestionSurveyPoint
            }
        }
        val surveyPoint = point ?: return
        // The !! throws if the mapper returns null for this point.
        adapter = MicroQuestionMultipleAdapter(PointAnswerMapper.mapAnswers(surveyPoint)!!, colorScheme)
        recyclerView.adapter = adapter
        // With no animator, row updates are drawn at once without change animations.
        recyclerView.itemAnimator = null
    }

    override fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.multiple_question_recycler)
    }

    /**
     * Builds one SurveyAnswer per selected row, so two checked rows give two answers. If no
     * adapter was set up, the list is empty.
     */
    override fun getAnswers(): List<SurveyAnswer> {
        val answers = ArrayList<SurveyAnswer>()
        adapter?.getSelectedAnswers()?.forEach {
            val answer = SurveyAnswer()
            answer.questionAnswerId = it.id
            answer.content = it.comment
            answer.answer = it.possibleAnswer
            answers.add(answer)
        }
        return answers
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        this.colorScheme = colorScheme
    }

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"
    }

    object Factory {
        @JvmStatic
        fun create(point: SurveyQuestionSurveyPoint): MicroQuestionMultipleFragment {
            val fragment = MicroQuestionMultipleFragment()
            val bundle = Bundle()
            bundle.putParcelable(SURVEY_POINT, point)
            fragment.arguments = bundle
            return fragment
        }
    }
}
