package com.talsano.surveys.entities.survey.audience

/**
 * One audience rule; the JSON key "type" picks the kind. exclude turns the rule around: the
 * survey then shows to everyone it does not match.
 */
abstract class AudienceFilter {
    abstract val exclude: Boolean
    abstract val type: AudienceFilterType
    abstract val values: List<Any>
}
