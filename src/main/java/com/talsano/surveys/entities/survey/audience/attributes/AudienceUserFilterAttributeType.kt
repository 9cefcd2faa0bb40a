/*
 * The kinds of user-trait test; these JSON strings match the labels SurveyClient uses to pick each
 * attribute subclass.
 */
package com.talsano.surveys.entities.survey.audience.attributes

import com.squareup.moshi.Json

enum class AudienceUserFilterAttributeType {
    @Json(name = "string") STRING,
    @Json(name = "number") NUMBER,
    @Json(name = "boolean") BOOLEAN,
    @Json(name = "datetime") DATETIME,
    @Json(name = "time_interval") TIME_INTERVAL,
}
