package util

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.base.AnswerListener

object SurveyAnswerUtils {
    /**
     * The possible answers by their text.
     */
    fun getAnswerMap(answers: List<QuestionPointAnswer>): Map<String, QuestionPointAnswer> =
        answers.associateBy { it.possibleAnswer }

    /**
     * A scale of three answers leaves out its two outer options.
     */
    fun shouldHideExtremeOptions(answerCount: Int): Boolean = answerCount <= 3

    fun submitAnswer(answer: QuestionPointAnswer, listener: AnswerListener) {
        listener.onAnswer(SurveyAnswer().apply {
            questionAnswerId = answer.id
            this.answer = answer.possibleAnswer
        })
    }
}
