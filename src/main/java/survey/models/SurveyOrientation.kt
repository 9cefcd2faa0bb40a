/*
 * An enum naming the two layout orientations, portrait and landscape.
 */
package survey.models

enum class SurveyOrientation {
    PORTRAIT,
    LANDSCAPE,
}
