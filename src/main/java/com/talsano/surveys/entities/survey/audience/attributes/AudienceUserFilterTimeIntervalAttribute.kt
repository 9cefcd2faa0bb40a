/*
 * A user test on a time span; its values are Longs, so a fractional JSON number such as 1.5 fails
 * parsing.
 */
package com.talsano.surveys.entities.survey.audience.attributes

data class AudienceUserFilterTimeIntervalAttribute(
    override val name: String,
    override val type: AudienceUserFilterAttributeType,
    val operator: AudienceUserFilterTimeIntervalAttributeOperator,
    val values: List<Long> = emptyList(),
) : AudienceUserFilterAttribute()
