package com.talsano.surveys.entities.survey.audience.attributes

/**
 * A test of the user trait called name; the JSON key "type" picks the kind.
 */
abstract class AudienceUserFilterAttribute {
    abstract val name: String
    abstract val type: AudienceUserFilterAttributeType
}
