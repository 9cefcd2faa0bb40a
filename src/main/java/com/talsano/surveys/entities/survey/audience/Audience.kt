/*
 * Moshi-mapped audience with its id, its filters and the relation joining those filters.
 */
package com.talsano.surveys.entities.survey.audience

import com.squareup.moshi.Json

data class Audience(
    @Json(name = "id") val id: Long,
    @Json(name = "filters_relation") val relation: AudienceRelation,
    @Json(name = "filters") val filters: List<AudienceFilter>
)
