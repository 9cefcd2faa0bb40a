/*
 * Turns a survey's conditions and settings, and an audience's filters, into flat lists of toggle
 * objects. buildToggles maps each recognised condition, then appends the session, recurrence and
 * chance toggles. audienceToggles groups filters by type and wraps each one in its matching
 * toggle. The mapper keeps no state between calls.
 */
package survey.toggle

import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.SurveyCondition
import com.talsano.surveys.entities.survey.audience.Audience
import com.talsano.surveys.entities.survey.audience.AudienceKnownUserFilter
import com.talsano.surveys.entities.survey.audience.AudienceLocaleFilter
import com.talsano.surveys.entities.survey.audience.AudiencePlatformFilter
import com.talsano.surveys.entities.survey.audience.AudienceScreenOrientationFilter
import com.talsano.surveys.entities.survey.audience.AudienceUserFilter

class SurveyToggleMapper {

    fun buildToggles(survey: Survey): List<SurveyToggle> {
        // Null conditions give no condition toggles, so such a survey with displayNotEngaged not
        // true yields exactly two toggles: recurrence, then chance. filterNotNull drops the
        // missing session toggle.
        return (survey.conditions?.toConditionToggles().orEmpty()
                + survey.notEngagedToggle()
                + survey.recurrenceToggle()
                + survey.surveyChanceToggle()).filterNotNull()
    }

    fun audienceToggles(audience: Audience): List<AudienceToggle> {
        // Output is ordered by filter type, not by the audience's own order: locale, known user,
        // platform, user traits, then screen orientation. Filters of any other type are dropped.
        return (audience.filters.filterIsInstance<AudienceLocaleFilter>().toLocaleToggles()
                + audience.filters.filterIsInstance<AudienceKnownUserFilter>().toKnownUserToggles()
                + audience.filters.filterIsInstance<AudiencePlatformFilter>().toPlatformToggles()
                + audience.filters.filterIsInstance<AudienceUserFilter>().toUserTraitsToggles()
                + audience.filters.filterIsInstance<AudienceScreenOrientationFilter>().toScreenOrientationToggles())
    }

    private fun List<SurveyCondition>.toConditionToggles(): List<SurveyToggle> {
        // Only the exact strings screen and event are mapped; any other condition type is skipped.
        // For example, a screen condition with values [a, a, b] becomes the set {a, b}.
        return mapNotNull { condition ->
            when (condition.conditionType) {
                "screen" -> ScreenConditionToggle(condition.values.toSet(), condition.delayInSeconds)
                "event" -> EventConditionToggle(condition.values)
                else -> null
            }
        }
    }

    private fun Survey.notEngagedToggle(): SurveyToggle? {
        // A null or false displayNotEngaged gives null, which buildToggles filters out.
        return takeIf { settings.displayNotEngaged == true }?.let { OneSurveyInASessionToggle }
    }

    private fun Survey.recurrenceToggle(): SurveyToggle {
        return RecurrenceToggle(settings)
    }

    private fun Survey.surveyChanceToggle(): SurveyToggle {
        return SurveyChanceToggle(settings.percentage)
    }

    private fun List<AudienceLocaleFilter>.toLocaleToggles(): List<LocaleAudienceToggle> {
        return map { LocaleAudienceToggle(it) }
    }

    private fun List<AudienceKnownUserFilter>.toKnownUserToggles(): List<KnownUserAudienceToggle> {
        return map { KnownUserAudienceToggle(it) }
    }

    private fun List<AudiencePlatformFilter>.toPlatformToggles(): List<PlatformAudienceToggle> {
        return map { PlatformAudienceToggle(it) }
    }

    private fun List<AudienceUserFilter>.toUserTraitsToggles(): List<UserTraitsAudienceToggle> {
        return map { UserTraitsAudienceToggle(it) }
    }

    private fun List<AudienceScreenOrientationFilter>.toScreenOrientationToggles(): List<ScreenOrientationAudienceToggle> {
        return map { ScreenOrientationAudienceToggle(it) }
    }

}
