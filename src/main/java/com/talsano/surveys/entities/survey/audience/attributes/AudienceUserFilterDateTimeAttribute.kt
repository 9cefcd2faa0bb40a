/*
 * A user test on a date-time trait; its values are kept as the JSON strings and default to empty.
 */
package com.talsano.surveys.entities.survey.audience.attributes

data class AudienceUserFilterDateTimeAttribute(
    override val name: String,
    override val type: AudienceUserFilterAttributeType,
    val operator: AudienceUserFilterDateTimeAttributeOperator,
    val values: List<String> = emptyList(),
) : AudienceUserFilterAttribute()
