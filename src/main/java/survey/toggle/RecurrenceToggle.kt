/*
 * Survey toggle carrying the survey's whole settings object; the mapper adds one to every survey.
 */
package survey.toggle

import com.talsano.surveys.entities.survey.SurveySettings

data class RecurrenceToggle(val surveySettings: SurveySettings) : SurveyToggle
