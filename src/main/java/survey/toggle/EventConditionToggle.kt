/*
 * Survey toggle holding the names from an event-type survey condition.
 */
package survey.toggle

data class EventConditionToggle(val eventNames: List<String>) : SurveyToggle
