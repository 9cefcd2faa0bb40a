package survey.mappers

import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint

object PointAnswerMapper {
    /**
     * The answers a choice question offers, in their order; null when it offers none.
     */
    fun mapAnswers(point: SurveyQuestionSurveyPoint): List<QuestionPointAnswer>? =
        point.answers.takeIf { it.isNotEmpty() }
}
