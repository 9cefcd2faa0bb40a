/*
 * Moshi-mapped audience filter holding screen orientation strings as values, with its exclude flag
 * and filter type.
 */
package com.talsano.surveys.entities.survey.audience

import com.squareup.moshi.Json

data class AudienceScreenOrientationFilter(
    @Json(name = "exclude") override val exclude: Boolean,
    @Json(name = "type") override val type: AudienceFilterType,
    @Json(name = "values") override val values: List<String>
) : AudienceFilter()
