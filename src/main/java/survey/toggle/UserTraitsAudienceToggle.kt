package survey.toggle

import com.talsano.surveys.entities.survey.audience.AudienceUserFilter

/**
 * Wraps one user-trait filter; equality follows the filter's own equals.
 */
data class UserTraitsAudienceToggle(val filter: AudienceUserFilter) : AudienceToggle
