/*
 * The operators a boolean user test can name in JSON, read through @Json.
 */
package com.talsano.surveys.entities.survey.audience.attributes

import com.squareup.moshi.Json

enum class AudienceUserFilterBooleanAttributeOperator {
    @Json(name = "is_true") IS_TRUE,
    @Json(name = "is_false") IS_FALSE,
    @Json(name = "any") ANY,
}
