/*
 * Part of the backend stand-in (BackendStandIn.kt): the in-app surveys' endpoints and their state.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The surveys the stand-in serves, as JSON objects in the shape of the survey layer's entities
 * (com.talsano.surveys.entities.survey.Survey), and the responses posted back, by response id.
 */
class SurveyState {
    val surveys = mutableListOf<JsonObject>()
    val responses = mutableMapOf<String, SurveyResponse>()
}

/** A finished survey's answers: one entry per answered point (surveyPointId and its answers). */
class SurveyResponse(val surveyId: Long, val createdAt: String?, val answers: JsonArray)

/**
 * GET surveys serves every survey of the state; POST surveys/{survey_id}/responses/{response_uuid}
 * stores a finished survey's answers, for a survey the state holds.
 */
internal fun BackendStandIn.surveyEndpoints() {
    route("GET", "/surveys") { Reply.json(gson, mapOf("surveys" to state.surveys.surveys)) }
    route("POST", "/surveys/{survey_id}/responses/{response_uuid}") { call ->
        val surveyId = call.params.getValue("survey_id").toLong()
        if (state.surveys.surveys.none { it["id"].asLong == surveyId }) {
            return@route Reply.error(404, "not_found", "No survey $surveyId")
        }
        val body = call.json(JsonObject::class.java)
        val responseId = call.params.getValue("response_uuid")
        state.surveys.responses[responseId] = SurveyResponse(surveyId, body["createdAt"]?.asString, body.getAsJsonArray("answers"))
        Reply.json(gson, mapOf("id" to responseId), 201)
    }
}
