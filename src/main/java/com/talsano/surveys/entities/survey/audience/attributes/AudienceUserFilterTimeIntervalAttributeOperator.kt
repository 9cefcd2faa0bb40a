/*
 * The operators a time-span user test can name in JSON, read through @Json.
 */
package com.talsano.surveys.entities.survey.audience.attributes

import com.squareup.moshi.Json

enum class AudienceUserFilterTimeIntervalAttributeOperator {
    @Json(name = "is_greater_than") IS_GREATER_THAN,
    @Json(name = "is_less_than") IS_LESS_THAN,
    @Json(name = "any") ANY,
}
