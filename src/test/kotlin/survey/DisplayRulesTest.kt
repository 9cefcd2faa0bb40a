/*
 * Tests how DisplayEngine picks a survey for a screen from a SurveyStore whose workspace each test
 * sets. engine() builds a new engine on the same SharedPreferences, with a random source that
 * returns the percent field and a clock that returns the now field. Tests therefore steer chance
 * and time by changing those fields, and pass traits and knownUser for the audience filters. Times
 * shown are kept in prefs, so one engine sees what another marked. The one-survey-a-session limit
 * stays inside a single engine instance. The last test calls AudienceFilterMatcher directly.
 */
package survey

import android.content.Context
import audience.AudienceFilterMatcher
import app.survey.SurveyStore
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.SurveyCondition
import com.talsano.surveys.entities.survey.SurveySettings
import com.talsano.surveys.entities.survey.Workspace
import com.talsano.surveys.entities.survey.audience.Audience
import com.talsano.surveys.entities.survey.audience.AudienceFilter
import com.talsano.surveys.entities.survey.audience.AudienceFilterType
import com.talsano.surveys.entities.survey.audience.AudienceKnownUserFilter
import com.talsano.surveys.entities.survey.audience.AudienceLocaleFilter
import com.talsano.surveys.entities.survey.audience.AudiencePlatformFilter
import com.talsano.surveys.entities.survey.audience.AudienceRelation
import com.talsano.surveys.entities.survey.audience.AudienceScreenOrientationFilter
import com.talsano.surveys.entities.survey.audience.AudienceUserFilter
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterAttributeType
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterBooleanAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterBooleanAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterDateTimeAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterDateTimeAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterNumberAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterNumberAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterStringAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterStringAttributeOperator
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterTimeIntervalAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterTimeIntervalAttributeOperator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import survey.common.Logger
import survey.engine.DisplayEngine
import survey.helpers.DateUtils
import survey.helpers.OrientationMonitor
import survey.helpers.RandomSource
import survey.helpers.TimestampProvider
import survey.traits.AudienceTrait
import java.util.Locale

/**
 * The display rules (survey/toggle) as the display engine decides them, one group a test.
 */
@RunWith(RobolectricTestRunner::class)
class DisplayRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same prefs file the engine reads, so a test can write into it directly, as the migration
     * test does.
     */
    private val prefs = context.getSharedPreferences(DisplayEngine.PREFS_NAME, Context.MODE_PRIVATE)
    private val store = SurveyStore()
    /**
     * Fake clock in milliseconds; tests add to it to pass recurrence periods.
     */
    private var now = 1_000_000_000L
    /**
     * The value every engine's random source returns, compared with a survey's percentage.
     */
    private var percent = 50.0
    /**
     * Saved because the locale test changes the JVM default, and restoreLocale puts it back after
     * each test.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    /**
     * A new engine on each call. Both lambdas read the fields at call time, so a later change to
     * now or percent reaches engines that already exist.
     */
    private fun engine(traits: List<AudienceTrait> = emptyList(), knownUser: Boolean = false) = DisplayEngine(
        store, prefs, OrientationMonitor(context, Logger()),
        object : RandomSource { override fun nextPercent() = percent },
        object : TimestampProvider() { override fun currentTimeMillis() = now },
        traits, knownUser,
    )

    /**
     * No conditions means the survey may match any screen, as survey 3 in screenAndEventConditions
     * shows. No audience means no filter applies.
     */
    private fun survey(id: Long, settings: SurveySettings = SurveySettings(), conditions: List<SurveyCondition>? = null, audience: Audience? = null) =
        Survey(id, "survey $id", emptyList(), settings, conditions, audience)

    /**
     * The audience id is fixed at 1; AND requires every filter to match, and OR requires at least
     * one.
     */
    private fun audience(vararg filters: AudienceFilter, relation: AudienceRelation = AudienceRelation.AND) =
        Audience(1, relation, filters.toList())

    /** The id of the survey the engine picks for screen "Home" among these. */
    private fun DisplayEngine.pick(vararg surveys: Survey): Long? {
        store.workspace = Workspace(surveys.toList())
        // Replaces the whole workspace, so only the given surveys compete, and keeps only the
        // survey id from the returned pair.
        return surveyFor("Home")?.first?.id
    }

    @Test
    fun screenAndEventConditions() {
        // Screen values are a list, so "Home" matches; the third argument comes back as the pair's
        // second value (3 here).
        val onHome = survey(1, conditions = listOf(SurveyCondition("screen", listOf("Feed", "Home"), 3)))
        val onEvent = survey(2, conditions = listOf(SurveyCondition("event", listOf("Home"))))
        val anywhere = survey(3)
        store.workspace = Workspace(listOf(onEvent, onHome, anywhere))
        // The event survey is listed first but is skipped for a screen lookup, and onHome is
        // returned ahead of the unconditioned survey listed after it.
        assertEquals(onHome to 3, engine().surveyFor("Home"))
        // A screen no condition names still gets the unconditioned survey, paired with 0.
        assertEquals(anywhere to 0, engine().surveyFor("Gift Shop"))
        assertNull(engine().pick(onEvent))
        // With event = true, the event condition's values are matched against the name, and
        // onEvent wins.
        assertEquals(onEvent to 0, engine().surveyFor("Home", event = true))
    }

    @Test
    fun chance() {
        // A draw of 50 misses a 30% survey, while 10 hits it; a survey with default settings is
        // picked at 10 too.
        val thirtyPercent = survey(1, SurveySettings(percentage = 30.0))
        percent = 50.0
        assertNull(engine().pick(thirtyPercent))
        percent = 10.0
        assertEquals(1L, engine().pick(thirtyPercent))
        assertEquals(2L, engine().pick(survey(2)))
    }

    @Test
    fun recurrenceOutlivesTheSession() {
        val once = survey(1)
        val everyMinute = survey(2, SurveySettings(recurring = true, recurringPeriod = 60))
        // Each markShown runs on its own engine, so what blocks the picks below is the time stored
        // in prefs, not session state.
        engine().markShown(once)
        engine().markShown(everyMinute)
        assertNull(engine().pick(once))
        // At +30 000 ms the 60 period has not passed; at +61 000 ms in total it has. Those two
        // results fit a period counted in seconds.
        now += 30_000
        assertNull(engine().pick(everyMinute))
        now += 31_000
        assertEquals(2L, engine().pick(everyMinute))
    }

    @Test
    fun recurrenceReadsTimesKeptBeforeTheMigration() {
        // A JSON map from survey id to a time equal to now, stored under lastPresentationTimesKey,
        // is enough to make the engine treat survey 1 as already shown.
        prefs.edit().putString("lastPresentationTimesKey", """{"1":$now}""").apply()
        assertNull(engine().pick(survey(1)))
    }

    @Test
    fun oneSurveyInASession() {
        val notEngaged = survey(1, SurveySettings(displayNotEngaged = true))
        // This engine has shown survey 2, so it refuses even a displayNotEngaged survey. A new
        // engine picks that survey, though survey 2's time is already in prefs.
        val session = engine()
        session.markShown(survey(2))
        assertNull(session.pick(notEngaged))
        assertEquals(1L, engine().pick(notEngaged))
    }

    @Test
    fun locale() {
        // Under en-US, "fr" fails, "de"/"en" matches on the language, "en_US" matches the full
        // locale, and exclude inverts the "en" match.
        Locale.setDefault(Locale.US)
        fun locale(vararg values: String, exclude: Boolean = false) = AudienceLocaleFilter(exclude, AudienceFilterType.LOCALE, values.toList())
        assertNull(engine().pick(survey(1, audience = audience(locale("fr")))))
        assertEquals(2L, engine().pick(survey(2, audience = audience(locale("de", "en")))))
        assertEquals(3L, engine().pick(survey(3, audience = audience(locale("en_US")))))
        assertNull(engine().pick(survey(4, audience = audience(locale("en", exclude = true)))))
    }

    @Test
    fun platformAndTheAudienceRelation() {
        val ios = AudiencePlatformFilter(false, AudienceFilterType.PLATFORM, listOf("ios"))
        val android = AudiencePlatformFilter(false, AudienceFilterType.PLATFORM, listOf("Android"))
        // "Android" matches and "ios" does not. With AND both must match, so survey 3 fails; with
        // OR one is enough.
        assertNull(engine().pick(survey(1, audience = audience(ios))))
        assertEquals(2L, engine().pick(survey(2, audience = audience(android))))
        assertNull(engine().pick(survey(3, audience = audience(ios, android))))
        assertEquals(4L, engine().pick(survey(4, audience = audience(ios, android, relation = AudienceRelation.OR))))
    }

    @Test
    fun screenOrientation() {
        val landscape = survey(1, audience = audience(AudienceScreenOrientationFilter(false, AudienceFilterType.SCREEN_ORIENTATION, listOf("landscape"))))
        assertNull(engine().pick(landscape))
        // Switches the Robolectric configuration to landscape; the next engine() builds a new
        // OrientationMonitor that reads it.
        RuntimeEnvironment.setQualifiers("land")
        assertEquals(1L, engine().pick(landscape))
    }

    @Test
    fun knownUser() {
        val knownOnly = survey(1, audience = audience(AudienceKnownUserFilter(false, AudienceFilterType.KNOWN_USER, listOf(true))))
        // A known-user filter with value true passes only when the engine is built with knownUser
        // = true.
        assertNull(engine(knownUser = false).pick(knownOnly))
        assertEquals(1L, engine(knownUser = true).pick(knownOnly))
    }

    @Test
    fun userTraits() {
        val proInTheirTwenties = AudienceUserFilter(
            false, AudienceFilterType.USER,
            listOf(
                AudienceUserFilterStringAttribute("plan", AudienceUserFilterAttributeType.STRING, AudienceUserFilterStringAttributeOperator.IS_EQUAL, listOf("pro")),
                AudienceUserFilterNumberAttribute("age", AudienceUserFilterAttributeType.NUMBER, AudienceUserFilterNumberAttributeOperator.IS_BETWEEN, listOf(20.0, 29.0)),
            ),
            AudienceRelation.AND,
        )
        val survey = survey(1, audience = audience(proInTheirTwenties))
        // Traits are strings; age "25" falls within 20.0 to 29.0 and "31" does not. A missing plan
        // trait fails the AND, but the OR copy passes on age alone.
        assertEquals(1L, engine(listOf(AudienceTrait("plan", "pro"), AudienceTrait("age", "25"))).pick(survey))
        assertNull(engine(listOf(AudienceTrait("plan", "pro"), AudienceTrait("age", "31"))).pick(survey))
        assertNull(engine(listOf(AudienceTrait("age", "25"))).pick(survey))
        val either = survey(2, audience = audience(proInTheirTwenties.copy(relation = AudienceRelation.OR)))
        assertEquals(2L, engine(listOf(AudienceTrait("age", "25"))).pick(either))
    }

    @Test
    fun userTraitFlagsDatesAndIntervals() {
        // The matcher's clock reads now on each call, so setting now further down still takes
        // effect.
        val matcher = AudienceFilterMatcher(object : TimestampProvider() { override fun currentTimeMillis() = now })
        fun matches(attribute: AudienceUserFilterAttribute, value: String?) =
            matcher.matches(listOf(AudienceTrait(attribute.name, value)), AudienceUserFilter(false, AudienceFilterType.USER, listOf(attribute), AudienceRelation.AND))
        val subscribed = AudienceUserFilterBooleanAttribute("subscribed", AudienceUserFilterAttributeType.BOOLEAN, AudienceUserFilterBooleanAttributeOperator.IS_TRUE)
        assertTrue(matches(subscribed, "true"))
        // "TRUE" is refused, so the boolean match is case-sensitive.
        assertFalse(matches(subscribed, "TRUE"))
        val joined = AudienceUserFilterDateTimeAttribute("joined", AudienceUserFilterAttributeType.DATETIME, AudienceUserFilterDateTimeAttributeOperator.IS_BETWEEN, listOf("2024-01-01", "2024-12-31"))
        assertTrue(matches(joined, "2024-06-15"))
        assertFalse(matches(joined, "2025-01-02"))
        val dayAgo = AudienceUserFilterTimeIntervalAttribute("lastSeen", AudienceUserFilterAttributeType.TIME_INTERVAL, AudienceUserFilterTimeIntervalAttributeOperator.IS_GREATER_THAN, listOf(86_400_000))
        now = DateUtils.parseIsoToMillis("2024-06-15T12:00:00+02:00")!!
        // now is 10:00 UTC on the 15th. 11:00+02:00 on the 14th is 25 hours earlier, more than 86
        // 400 000 ms. 08:00Z on the 15th is only 2 hours earlier.
        assertTrue(matches(dayAgo, "2024-06-14T11:00:00+02:00"))
        assertFalse(matches(dayAgo, "2024-06-15T08:00:00Z"))
    }
}
