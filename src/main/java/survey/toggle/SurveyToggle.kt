package survey.toggle

/**
 * A rule of a survey's display, built from its conditions and settings (SurveyToggleMapper); the
 * display engine decides each.
 */
sealed interface SurveyToggle
