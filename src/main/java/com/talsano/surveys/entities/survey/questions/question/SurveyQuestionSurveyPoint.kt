package com.talsano.surveys.entities.survey.questions.question

import com.talsano.surveys.entities.survey.SurveyPoint
import kotlinx.parcelize.Parcelize

/**
 * A question answered from a list of possible answers, or freely. questionType: csat, numerical,
 * shape, smiley_scale, date, multiple or text.
 */
@Parcelize
data class SurveyQuestionSurveyPoint(
    override val id: Long,
    override val title: String,
    val questionType: String,
    val answers: List<QuestionPointAnswer> = emptyList(),
    val settings: SurveyQuestionPointSettings? = null,
) : SurveyPoint()
