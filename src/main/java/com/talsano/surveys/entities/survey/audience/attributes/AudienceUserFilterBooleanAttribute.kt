/*
 * A user test on a true/false trait; it carries an operator but no values.
 */
package com.talsano.surveys.entities.survey.audience.attributes

data class AudienceUserFilterBooleanAttribute(
    override val name: String,
    override val type: AudienceUserFilterAttributeType,
    val operator: AudienceUserFilterBooleanAttributeOperator,
) : AudienceUserFilterAttribute()
