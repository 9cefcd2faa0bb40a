/*
 * Fills every {survey_id} and {response_uuid} placeholder in a template URL.
 */
package survey.helpers

object SurveyUrlBuilder {
    fun buildSurveyUrl(
        templateUrl: String,
        surveyId: String,
        responseUuid: String
    ): String = templateUrl.replace("{survey_id}", surveyId)
        .replace("{response_uuid}", responseUuid)
}
