/*
 * Shows the answers of a CSAT survey point in a RecyclerView and reports a tapped answer at once.
 * Factory.newInstance stores the survey point in the arguments, and initContent reads it back and
 * builds a MicroCsatAdapter from its answers and the saved color scheme. The adapter calls back
 * into this fragment only between onStart and onStop, and each selection becomes a SurveyAnswer
 * passed to answerListener. bindViews and applyColorScheme must both have run before initContent,
 * because it reads two lateinit fields.
 */
package com.talsano.surveys.presentation.question.csat.micro

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.csat.CsatContentFragment

internal class MicroCsatContentFragment : CsatContentFragment<MicroColorScheme>(), MicroCsatAdapter.Listener {

    private lateinit var csatRecyclerView: RecyclerView

    private var csatAdapter: MicroCsatAdapter? = null
    /**
     * Set only in applyColorScheme; if initContent runs first, reading it throws because it is
     * lateinit.
     */
    private lateinit var microColorScheme: MicroColorScheme

    override fun bindViews(view: View) {
        csatRecyclerView = view.findViewById(R.id.fragment_micro_csat_recycler)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        microColorScheme = colorScheme
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // The typed getParcelable exists from API 33; older versions use the deprecated call with
        // a safe cast, which gives null rather than throwing on a wrong type.
        val possibleAnswers = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(SURVEY_POINT, SurveyQuestionSurveyPoint::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(SURVEY_POINT) as? SurveyQuestionSurveyPoint
        }

        // Missing arguments or null answers give an empty list, so the list shows no rows instead
        // of failing.
        csatAdapter = MicroCsatAdapter(possibleAnswers?.answers?.toList() ?: emptyList(), microColorScheme)
        csatRecyclerView.adapter = csatAdapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_micro_csat_content, container, false)

    override fun onStart() {
        super.onStart()
        // The listener is attached here and cleared in onStop, so the adapter keeps no reference
        // to a stopped fragment and taps made while stopped are not reported.
        csatAdapter?.setListener(this)
    }

    override fun onStop() {
        super.onStop()
        csatAdapter?.setListener(null)
    }

    override fun onAnswerSelected(answer: QuestionPointAnswer) {
        // The tapped option's id and possibleAnswer are copied into a fresh SurveyAnswer, which is
        // handed on straight away with no separate submit step.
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
        fun newInstance(surveyPoint: SurveyQuestionSurveyPoint): MicroCsatContentFragment {
            val fragment = MicroCsatContentFragment()
            val bundle = Bundle()
            // Stored under the same key that initContent reads, so both must keep using
            // SURVEY_POINT.
            bundle.putParcelable(SURVEY_POINT, surveyPoint)
            fragment.arguments = bundle
            return fragment
        }
    }
}
