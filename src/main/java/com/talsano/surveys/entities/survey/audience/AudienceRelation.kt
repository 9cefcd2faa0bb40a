package com.talsano.surveys.entities.survey.audience

import com.squareup.moshi.Json

/**
 * How the results of several rules join: all must match (AND) or one is enough (OR).
 */
enum class AudienceRelation {
    @Json(name = "and") AND,
    @Json(name = "or") OR,
}
