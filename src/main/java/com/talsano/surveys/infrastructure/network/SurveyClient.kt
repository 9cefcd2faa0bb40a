/*
 * Fetches the survey workspace and posts finished answers over HTTP with OkHttp, turning JSON into
 * the survey entities through one Moshi instance. workspace() runs on the survey executor from
 * Surveys.start and throws on any failure, which that caller logs. postAnswers() runs in the
 * dialog's executor task and never throws: it returns false instead. The Moshi instance is built
 * once per client and shared by both calls, so the subtype labels it knows decide which survey
 * JSON can be read at all.
 */
package com.talsano.surveys.infrastructure.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.talsano.surveys.entities.survey.AnsweredSurveyPoint
import com.talsano.surveys.entities.survey.SurveyPoint
import com.talsano.surveys.entities.survey.Workspace
import com.talsano.surveys.entities.survey.audience.AudienceFilter
import com.talsano.surveys.entities.survey.audience.AudienceKnownUserFilter
import com.talsano.surveys.entities.survey.audience.AudienceLocaleFilter
import com.talsano.surveys.entities.survey.audience.AudiencePlatformFilter
import com.talsano.surveys.entities.survey.audience.AudienceScreenOrientationFilter
import com.talsano.surveys.entities.survey.audience.AudienceUserFilter
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterBooleanAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterDateTimeAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterNumberAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterStringAttribute
import com.talsano.surveys.entities.survey.audience.attributes.AudienceUserFilterTimeIntervalAttribute
import com.talsano.surveys.entities.survey.questions.cta.ButtonCloseCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.ButtonLinkCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.ButtonNextCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.smileyScale.SurveyPointSmileyScaleSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import survey.helpers.SurveyUrlBuilder
import survey.helpers.formatWithOffset
import survey.helpers.nonNullEntries
import java.util.Date

/**
 * The survey layer's own client of the app's backend: GET {baseUrl}surveys serves the workspace,
 * POST {baseUrl}surveys/{survey_id}/responses/{response_uuid} takes a finished survey's answers.
 * Both block, so they run off the main thread.
 */
internal class SurveyClient(private val baseUrl: String, private val http: OkHttpClient = OkHttpClient()) {
    /**
     * Each polymorphic factory reads an object's "type" key to choose the subclass; for example,
     * {"type":"nps",...} among the points becomes a SurveyNpsSurveyPoint. No default subtype is
     * set, so a label not listed here makes fromJson throw and the whole workspace is lost.
     * KotlinJsonAdapterFactory is added last so the factories above are asked first. It builds the
     * data classes through their constructors, so a missing JSON key takes the parameter's
     * default.
     */
    private val moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(SurveyPoint::class.java, "type")
                .withSubtype(SurveyNpsSurveyPoint::class.java, "nps")
                .withSubtype(SurveyFormSurveyPoint::class.java, "form")
                .withSubtype(SurveyCtaSurveyPoint::class.java, "cta")
                .withSubtype(SurveyQuestionSurveyPoint::class.java, "question")
        )
        .add(
            PolymorphicJsonAdapterFactory.of(SurveyCtaSettings::class.java, "type")
                .withSubtype(ButtonNextCtaSettings::class.java, "next")
                .withSubtype(ButtonCloseCtaSettings::class.java, "close")
                .withSubtype(ButtonLinkCtaSettings::class.java, "link")
        )
        .add(
            PolymorphicJsonAdapterFactory.of(SurveyQuestionPointSettings::class.java, "type")
                .withSubtype(SurveyPointSmileyScaleSettings::class.java, "smiley_scale")
        )
        .add(
            PolymorphicJsonAdapterFactory.of(AudienceFilter::class.java, "type")
                .withSubtype(AudienceLocaleFilter::class.java, "locale")
                .withSubtype(AudienceKnownUserFilter::class.java, "known_user")
                .withSubtype(AudiencePlatformFilter::class.java, "platform")
                .withSubtype(AudienceUserFilter::class.java, "user")
                .withSubtype(AudienceScreenOrientationFilter::class.java, "screen_orientation")
        )
        .add(
            PolymorphicJsonAdapterFactory.of(AudienceUserFilterAttribute::class.java, "type")
                .withSubtype(AudienceUserFilterStringAttribute::class.java, "string")
                .withSubtype(AudienceUserFilterNumberAttribute::class.java, "number")
                .withSubtype(AudienceUserFilterBooleanAttribute::class.java, "boolean")
                .withSubtype(AudienceUserFilterDateTimeAttribute::class.java, "datetime")
                .withSubtype(AudienceUserFilterTimeIntervalAttribute::class.java, "time_interval")
        )
        .addLast(KotlinJsonAdapterFactory())
        .build()

    fun workspace(): Workspace {
        // baseUrl is joined with no separator, so it must end in a slash for the path to read
        // .../surveys.
        val request = Request.Builder().url(baseUrl + "surveys").build()
        // use closes the response on every path, including a failing check.
        http.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "GET surveys: HTTP ${response.code}" }
            // A missing body or a JSON literal null throws NullPointerException at the !! marks;
            // malformed JSON throws from Moshi.
            return moshi.adapter(Workspace::class.java).fromJson(response.body!!.string())!!
        }
    }

    /**
     * True when the backend stored the answers.
     */
    fun postAnswers(surveyId: Long, responseUuid: String, answers: List<AnsweredSurveyPoint>): Boolean {
        // The response path is appended to baseUrl the same way, so the trailing-slash rule holds
        // here too.
        val url = SurveyUrlBuilder.buildSurveyUrl(baseUrl + RESPONSE_PATH, surveyId.toString(), responseUuid)
        // createdAt is the moment of posting, not of answering.
        val body = nonNullEntries(mapOf("createdAt" to Date().formatWithOffset(), "answers" to answers))
        // Moshi writes the Any values by their runtime classes, so the answers go through the
        // Kotlin adapter. SurveyAnswer fields left null are omitted, because Moshi skips nulls
        // unless told otherwise.
        val json = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)).toJson(body)
        val request = Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build()
        // A non-2xx status gives false, and runCatching turns any thrown error, such as an
        // IOException, into false as well; nothing retries here.
        return runCatching { http.newCall(request).execute().use { it.isSuccessful } }.getOrDefault(false)
    }

    private companion object {
        /**
         * Relative to baseUrl, like the GET path.
         */
        const val RESPONSE_PATH = "surveys/{survey_id}/responses/{response_uuid}"
    }
}
