package com.talsano.surveys.entities.survey

import com.talsano.surveys.entities.survey.audience.Audience

/**
 * One survey as the backend defines it: its points in display order, the rules that decide when it
 * shows (conditions, settings, audience).
 */
data class Survey(
    val id: Long,
    val name: String,
    val points: List<SurveyPoint>,
    val settings: SurveySettings,
    val conditions: List<SurveyCondition>? = null,
    val audience: Audience? = null,
)
