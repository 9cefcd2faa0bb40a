/*
 * A user test on a text trait: its operator and the strings it is given, none by default.
 */
package com.talsano.surveys.entities.survey.audience.attributes

data class AudienceUserFilterStringAttribute(
    override val name: String,
    override val type: AudienceUserFilterAttributeType,
    val operator: AudienceUserFilterStringAttributeOperator,
    val values: List<String> = emptyList(),
) : AudienceUserFilterAttribute()
