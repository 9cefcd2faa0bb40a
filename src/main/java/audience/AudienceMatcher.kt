package audience

import survey.traits.AudienceTrait
import com.talsano.surveys.entities.survey.audience.AudienceUserFilter

/**
 * Checks whether the given traits match an audience filter.
 */
internal interface AudienceMatcher {
    /**
     * @param traits Traits to check.
     * @param filter Audience filter to match against.
     * @return true when the traits match the filter.
     */
    fun matches(
        traits: List<AudienceTrait>,
        filter: AudienceUserFilter
    ): Boolean
}
