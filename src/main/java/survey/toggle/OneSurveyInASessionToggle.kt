/*
 * Stateless survey toggle, added only when the survey's displayNotEngaged setting is true.
 */
package survey.toggle

data object OneSurveyInASessionToggle : SurveyToggle {
    override fun toString(): String {
        return "OneSurveyInASessionToggle"
    }
}
