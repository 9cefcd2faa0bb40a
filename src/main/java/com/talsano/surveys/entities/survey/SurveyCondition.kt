package com.talsano.surveys.entities.survey

/**
 * A trigger: conditionType "screen" (values are screen names) or "event" (values are event names).
 */
data class SurveyCondition(
    val conditionType: String,
    val values: List<String>,
    val delayInSeconds: Int = 0,
)
