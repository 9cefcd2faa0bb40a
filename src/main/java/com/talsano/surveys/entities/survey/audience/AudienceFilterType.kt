/*
 * The kinds of audience rule; these JSON strings match the labels SurveyClient uses to pick each
 * AudienceFilter subclass.
 */
package com.talsano.surveys.entities.survey.audience

import com.squareup.moshi.Json

enum class AudienceFilterType {
    @Json(name = "locale") LOCALE,
    @Json(name = "known_user") KNOWN_USER,
    @Json(name = "platform") PLATFORM,
    @Json(name = "user") USER,
    @Json(name = "screen_orientation") SCREEN_ORIENTATION,
}
