package com.talsano.surveys.entities.survey

import com.talsano.surveys.infrastructure.network.SurveyAnswer

/**
 * The answers given to one survey point; posted back with the others when the survey ends.
 */
data class AnsweredSurveyPoint(
    val surveyPointId: Long?,
    val answers: List<SurveyAnswer>,
)
