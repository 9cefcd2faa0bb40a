/*
 * The operators a text user test can name in JSON; a string not listed here fails parsing.
 */
package com.talsano.surveys.entities.survey.audience.attributes

import com.squareup.moshi.Json

enum class AudienceUserFilterStringAttributeOperator {
    @Json(name = "is_equal") IS_EQUAL,
    @Json(name = "is_not_equal") IS_NOT_EQUAL,
    @Json(name = "contains") CONTAINS,
    @Json(name = "does_not_contain") DOES_NOT_CONTAIN,
    @Json(name = "any") ANY,
}
