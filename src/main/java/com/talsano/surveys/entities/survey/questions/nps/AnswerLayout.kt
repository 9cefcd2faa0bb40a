/*
 * The two layouts an NPS point's answers can take, named in JSON.
 */
package com.talsano.surveys.entities.survey.questions.nps

import com.squareup.moshi.Json

enum class AnswerLayout {
    @Json(name = "default") Default,
    @Json(name = "horizontal") Horizontal,
}
