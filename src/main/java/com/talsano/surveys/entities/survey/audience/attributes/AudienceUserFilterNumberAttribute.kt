/*
 * A number test of a user trait, matched with operator against the listed values.
 */
package com.talsano.surveys.entities.survey.audience.attributes

/**
 * values is empty when the JSON holds none.
 */
data class AudienceUserFilterNumberAttribute(
    override val name: String,
    override val type: AudienceUserFilterAttributeType,
    val operator: AudienceUserFilterNumberAttributeOperator,
    val values: List<Double> = emptyList(),
) : AudienceUserFilterAttribute()
