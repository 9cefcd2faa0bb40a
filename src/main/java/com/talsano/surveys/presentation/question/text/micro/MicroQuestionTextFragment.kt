/*
 * Collects a free-text answer for a micro-themed survey question. bindViews locates the input
 * widget, and bindData binds it to the inputText field with a callback that copies each change
 * back into that field. getAnswers then turns the current text into a single SurveyAnswer.
 */
package com.talsano.surveys.presentation.question.text.micro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.question.text.QuestionTextFragment
import com.talsano.surveys.widgets.MicroTalsanoTextInput

class MicroQuestionTextFragment : QuestionTextFragment<MicroColorScheme>() {

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"
    }

    /**
     * This is assigned in bindViews, which must run before bindData or applyColorScheme reads it.
     */
    private lateinit var inputTextView: MicroTalsanoTextInput
    /**
     * Holds the latest text reported by the input's callback and starts empty until the first
     * change.
     */
    private var inputText: String = ""

    override fun bindData(savedInstanceState: Bundle?) {
        // The widget starts with the current inputText, and the lambda keeps the field in step
        // with every edit.
        inputTextView.bind(inputText, false) {
            inputText = it
        }
    }

    override fun bindViews(view: View) {
        inputTextView = view.findViewById(R.id.fragment_micro_question_text_input)
    }

    override fun getAnswers(): List<SurveyAnswer> {
        val answer = SurveyAnswer()
        // Both answer and content carry the same raw text, and the list always holds exactly one
        // element, even when nothing was typed.
        answer.answer = inputText
        answer.content = inputText
        return listOf(answer)
    }

    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        inputTextView.applyColorScheme(colorScheme)
    }

    object Factory {

        @JvmStatic
        fun newInstance(surveyPoint: SurveyQuestionSurveyPoint): MicroQuestionTextFragment {
            val fragment = MicroQuestionTextFragment()

            val args = Bundle().apply {
                putParcelable(SURVEY_POINT, surveyPoint)
            }
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_micro_question_text, container, false)
    }
}
