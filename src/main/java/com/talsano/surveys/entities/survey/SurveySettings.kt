package com.talsano.surveys.entities.survey

/**
 * percentage: the chance (0-100) that a matching survey shows; displayNotEngaged: show only while
 * no other survey was shown this session; recurring/recurringPeriod: shown again once that many
 * seconds have passed since it last showed, else only once.
 */
data class SurveySettings(
    val displayNotEngaged: Boolean? = null,
    val percentage: Double? = null,
    val recurring: Boolean? = null,
    val recurringPeriod: Long? = null,
)
