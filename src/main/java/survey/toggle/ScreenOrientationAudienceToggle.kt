/*
 * Audience toggle wrapping one screen-orientation filter; the mapper makes one per filter.
 */
package survey.toggle

import com.talsano.surveys.entities.survey.audience.AudienceScreenOrientationFilter

data class ScreenOrientationAudienceToggle(val filter: AudienceScreenOrientationFilter) : AudienceToggle
