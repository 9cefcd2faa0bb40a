/*
 * Audience toggle wrapping one known-user filter; the mapper makes one per filter.
 */
package survey.toggle

import com.talsano.surveys.entities.survey.audience.AudienceKnownUserFilter

data class KnownUserAudienceToggle(val filter: AudienceKnownUserFilter) : AudienceToggle
