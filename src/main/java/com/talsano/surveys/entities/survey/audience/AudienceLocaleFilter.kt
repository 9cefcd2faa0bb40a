/*
 * Moshi-mapped audience filter holding locale strings as values, with its exclude flag and filter
 * type.
 */
package com.talsano.surveys.entities.survey.audience

import com.squareup.moshi.Json

data class AudienceLocaleFilter(
    @Json(name = "exclude") override val exclude: Boolean,
    @Json(name = "type") override val type: AudienceFilterType,
    @Json(name = "values") override val values: List<String>
) : AudienceFilter()
