/*
 * The operators a numeric user test can name in JSON. Each @Json string maps to one constant, and
 * a string not listed makes the workspace fail to parse.
 */
package com.talsano.surveys.entities.survey.audience.attributes

import com.squareup.moshi.Json

enum class AudienceUserFilterNumberAttributeOperator {
    @Json(name = "is_equal") IS_EQUAL,
    @Json(name = "is_not_equal") IS_NOT_EQUAL,
    @Json(name = "is_greater_than") IS_GREATER_THAN,
    @Json(name = "is_greater_than_or_equal") IS_GREATER_THAN_OR_EQUAL,
    @Json(name = "is_less_than") IS_LESS_THAN,
    @Json(name = "is_less_than_or_equal") IS_LESS_THAN_OR_EQUAL,
    /**
     * is_between and is_not_between use the same JSON names as the date-time operators.
     */
    @Json(name = "is_between") IS_BETWEEN,
    @Json(name = "is_not_between") IS_NOT_BETWEEN,
    @Json(name = "any") ANY,
}
