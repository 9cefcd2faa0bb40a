package survey.toggle

/**
 * A rule of a survey's audience, one per audience filter; the display engine decides each.
 */
sealed interface AudienceToggle
