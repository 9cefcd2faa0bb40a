/*
 * Shows a MicroDateView and turns the date chosen in it into one answer. initContent restores a
 * date saved by onSaveInstanceState, or passes null to setup on a first start. getAnswers formats
 * the view's calendar with the base date pattern and puts the same text in both content and
 * answer. bindViews must run before the other methods, since dateView is lateinit.
 */
package com.talsano.surveys.presentation.question.date.micro

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.date.QuestionDateFragment
import java.text.SimpleDateFormat
import java.util.Date

internal class MicroQuestionDateFragment : QuestionDateFragment<MicroColorScheme>() {

    private lateinit var dateView: MicroDateView

    override fun bindViews(view: View) {
        dateView = view.findViewById(R.id.fragment_micro_question_date_picker)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        // The typed getSerializable exists from API 33; earlier versions use the deprecated call
        // with a safe cast, so a missing or wrong value becomes null.
        val date =
            if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState?.getSerializable(SELECTED_DATE, Date::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState?.getSerializable(SELECTED_DATE) as? Date
            }
        dateView.setup(date)
    }

    @SuppressLint("SimpleDateFormat")
    override fun getAnswers(): List<SurveyAnswer> {
        // The date is read from the view when answers are requested, so it reflects the current
        // selection and not the one set up at start.
        val date = dateView.calendar.time
        val answer = SurveyAnswer()
        // SimpleDateFormat uses the default time zone, and month and day are zero-padded to two
        // digits, so month 3, day 5 gives -03-05.
        val formattedDate = SimpleDateFormat(datePattern).format(date)
        answer.content = formattedDate
        answer.answer = formattedDate
        // Always exactly one answer, whose content and answer hold the same formatted text.
        return listOf(answer)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        dateView.applyColorScheme(colorScheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_micro_question_date, container, false)

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving the calendar's time lets initContent hand the same date back to setup after the
        // fragment is recreated.
        outState.putSerializable(SELECTED_DATE, dateView.calendar.time)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"
        private const val SELECTED_DATE = "SELECTED_DATE"
    }

    object Factory {

        @JvmStatic
        fun newInstance(surveyPoint: SurveyQuestionSurveyPoint): MicroQuestionDateFragment {
            val fragment = MicroQuestionDateFragment()
            val bundle = Bundle()
            bundle.putParcelable(SURVEY_POINT, surveyPoint)
            fragment.arguments = bundle
            return fragment
        }
    }
}
