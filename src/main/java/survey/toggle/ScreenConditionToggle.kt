/*
 * Survey toggle for a screen condition: its screen names with duplicates removed, plus the delay
 * in seconds.
 */
package survey.toggle

data class ScreenConditionToggle(
    val screens: Set<String>,
    val delayInSeconds: Int
) : SurveyToggle
