/*
 * Audience toggle wrapping one platform filter; the mapper makes one per filter.
 */
package survey.toggle

import com.talsano.surveys.entities.survey.audience.AudiencePlatformFilter

data class PlatformAudienceToggle(val filter: AudiencePlatformFilter) : AudienceToggle
