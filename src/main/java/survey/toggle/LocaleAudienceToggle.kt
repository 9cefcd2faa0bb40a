/*
 * Audience toggle wrapping one locale filter; the mapper makes one per filter.
 */
package survey.toggle

import com.talsano.surveys.entities.survey.audience.AudienceLocaleFilter

data class LocaleAudienceToggle(val filter: AudienceLocaleFilter) : AudienceToggle
