/*
 * Survey toggle carrying the survey's percentage setting, which may be null; every survey gets
 * one.
 */
package survey.toggle

data class SurveyChanceToggle(val surveyPercentage: Double?) : SurveyToggle
