/*
 * Moshi-mapped audience filter over user attribute entries, combined by its own relation field.
 */
package com.talsano.surveys.entities.survey.audience

import com.squareup.moshi.Json
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterAttribute

data class AudienceUserFilter(
    @Json(name = "exclude") override val exclude: Boolean,
    @Json(name = "type") override val type: AudienceFilterType,
    @Json(name = "attributes") override val values: List<AudienceUserFilterAttribute>,
    @Json(name = "relation") val relation: AudienceRelation
) : AudienceFilter()
