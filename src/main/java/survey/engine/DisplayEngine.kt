package survey.engine

import android.content.SharedPreferences
import app.survey.SurveyStore
import app.survey.migration
import audience.AudienceFilterMatcher
import audience.AudienceMatcher
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.SurveySettings
import com.talsano.surveys.entities.survey.audience.Audience
import com.talsano.surveys.entities.survey.audience.AudienceFilter
import com.talsano.surveys.entities.survey.audience.AudienceRelation
import org.json.JSONObject
import survey.helpers.DateUtils
import survey.helpers.OrientationSource
import survey.helpers.RandomPercentSource
import survey.helpers.RandomSource
import survey.helpers.TimestampProvider
import survey.toggle.AudienceToggle
import survey.toggle.EventConditionToggle
import survey.toggle.KnownUserAudienceToggle
import survey.toggle.LocaleAudienceToggle
import survey.toggle.OneSurveyInASessionToggle
import survey.toggle.PlatformAudienceToggle
import survey.toggle.RecurrenceToggle
import survey.toggle.ScreenConditionToggle
import survey.toggle.ScreenOrientationAudienceToggle
import survey.toggle.SurveyChanceToggle
import survey.toggle.SurveyToggle
import survey.toggle.SurveyToggleMapper
import survey.toggle.UserTraitsAudienceToggle
import survey.traits.AudienceTrait
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Picks the survey to show when a screen starts: the first of the workspace whose rules all pass.
 * A survey's conditions are alternatives (one matching is enough; none means any screen); its
 * audience rules join by the audience's relation; then the session, recurrence and chance rules.
 * The times each survey was shown are kept in prefs, so recurrence outlives the process; the
 * session is the process.
 */
class DisplayEngine internal constructor(
    private val store: SurveyStore,
    private val prefs: SharedPreferences,
    private val orientationSource: OrientationSource,
    private val randomSource: RandomSource = RandomPercentSource(),
    private val timestampProvider: TimestampProvider = TimestampProvider(),
    private val traits: List<AudienceTrait> = emptyList(),
    private val knownUser: Boolean = false,
) {
    private val toggleMapper = SurveyToggleMapper()
    private val audienceMatcher: AudienceMatcher = AudienceFilterMatcher(timestampProvider)
    private var surveyShownThisSession = false

    init {
        if (prefs.getInt(KEY_SCHEMA_VERSION, 1) < migration.targetSchemaVersion) {
            migration.migrate(prefs)
            prefs.edit().putInt(KEY_SCHEMA_VERSION, migration.targetSchemaVersion).apply()
        }
    }

    /**
     * The survey to show on this screen (or, with [event], after this tracked event) and the
     * seconds its screen condition asks to wait, or null.
     */
    fun surveyFor(screen: String, event: Boolean = false): Pair<Survey, Int>? {
        for (survey in store.workspace?.surveys.orEmpty()) {
            val toggles = toggleMapper.buildToggles(survey)
            val conditions = toggles.filter { it is ScreenConditionToggle || it is EventConditionToggle }
            val matched = conditions.firstOrNull { it.isOn(survey, screen, event) }
            if (conditions.isNotEmpty() && matched == null) continue
            if (!audienceMatches(survey.audience)) continue
            if (!toggles.filterNot { it in conditions }.all { it.isOn(survey, screen) }) continue
            return survey to ((matched as? ScreenConditionToggle)?.delayInSeconds ?: 0)
        }
        return null
    }

    /**
     * Called when a survey shows: it counts for this session and for its recurrence.
     */
    fun markShown(survey: Survey) {
        surveyShownThisSession = true
        val now = timestampProvider.currentTimeMillis()
        if (presentationTime(KEY_FIRST_PRESENTATION_TIMES, survey.id) == null) {
            putPresentationTime(KEY_FIRST_PRESENTATION_TIMES, survey.id, now)
        }
        putPresentationTime(KEY_LAST_PRESENTATION_TIMES, survey.id, now)
    }

    fun logicEvaluator() = LogicEvaluator

    fun npsResolver() = NpsResolver

    private fun SurveyToggle.isOn(survey: Survey, screen: String, event: Boolean = false): Boolean = when (this) {
        is ScreenConditionToggle -> !event && screen in screens
        is EventConditionToggle -> event && screen in eventNames
        OneSurveyInASessionToggle -> !surveyShownThisSession
        is RecurrenceToggle -> recurs(survey.id, surveySettings)
        is SurveyChanceToggle -> surveyPercentage == null || randomSource.nextPercent() < surveyPercentage
    }

    /**
     * A survey never shown passes; one shown passes again only when recurring and its period has
     * passed since it last showed.
     */
    private fun recurs(surveyId: Long, settings: SurveySettings): Boolean {
        val first = presentationTime(KEY_FIRST_PRESENTATION_TIMES, surveyId) ?: return true
        if (settings.recurring != true) return false
        val last = presentationTime(KEY_LAST_PRESENTATION_TIMES, surveyId) ?: first
        val now = Date(timestampProvider.currentTimeMillis())
        return DateUtils.diffIn(Date(last), now, TimeUnit.SECONDS) >= (settings.recurringPeriod ?: 0)
    }

    private fun audienceMatches(audience: Audience?): Boolean {
        val results = audience?.let { toggleMapper.audienceToggles(it) }.orEmpty().map { it.isOn() }
        if (results.isEmpty()) return true
        return when (audience!!.relation) {
            AudienceRelation.AND -> results.all { it }
            AudienceRelation.OR -> results.any { it }
        }
    }

    private fun AudienceToggle.isOn(): Boolean = when (this) {
        is LocaleAudienceToggle -> filter.decide(filter.values.any { it.isLocale(Locale.getDefault()) })
        is PlatformAudienceToggle -> filter.decide(filter.values.any { it.equals(PLATFORM, ignoreCase = true) })
        is KnownUserAudienceToggle -> filter.decide(knownUser in filter.values)
        is UserTraitsAudienceToggle -> filter.decide(audienceMatcher.matches(traits, filter))
        is ScreenOrientationAudienceToggle ->
            filter.decide(filter.values.any { it.equals(orientationSource.getOrientation().name, ignoreCase = true) })
    }

    /**
     * An excluding filter passes where its values do not match.
     */
    private fun AudienceFilter.decide(matches: Boolean) = matches != exclude

    /**
     * "en" matches every English locale, "en-US" (or "en_US") only that one.
     */
    private fun String.isLocale(locale: Locale) = replace('_', '-').let {
        it.equals(locale.language, ignoreCase = true) || it.equals(locale.toLanguageTag(), ignoreCase = true)
    }

    private fun presentationTime(key: String, surveyId: Long): Long? =
        JSONObject(prefs.getString(key, null) ?: "{}").optLong(surveyId.toString(), 0).takeIf { it != 0L }

    private fun putPresentationTime(key: String, surveyId: Long, time: Long) {
        val times = JSONObject(prefs.getString(key, null) ?: "{}").put(surveyId.toString(), time)
        prefs.edit().putString(key, times.toString()).apply()
    }

    companion object {
        const val PREFS_NAME = "surveys"
        private const val PLATFORM = "android"
        private const val KEY_SCHEMA_VERSION = "schemaVersion"
        private const val KEY_LAST_PRESENTATION_TIMES = "lastPresentationTimesKey"
        private const val KEY_FIRST_PRESENTATION_TIMES = "firstPresentationTimesKey"
    }
}
