/*
 * Models for influencers as Gson reads them and Room stores them, plus the request and key types
 * used to page, follow and edit them. Influencer is both a network model and the influencer_table
 * row. Its nested user level, persona and visual are flattened into prefixed columns. Its getters
 * read through those nested objects, so callers get null instead of having to check each object
 * first. Image paths are turned into absolute URLs on read by MediaPath, which keeps any http or
 * https URL unchanged. InfluencersResponse wraps a JSON array, and InfluencerRequest names the
 * list that a stored page belongs to.
 */
package com.lorvavio.android.vaib.http.model

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.lorvavio.android.vaib.ui.gamification.Relationship
import kotlinx.parcelize.Parcelize

/** An influencer as the server sends it and influencer_table stores it. */
@Parcelize
@Entity(tableName = "influencer_table")
data class Influencer(
    @SerializedName("credit_per_min") val creditPerMin: Double? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("greeting_message") val greetingMessage: String? = null,
    @SerializedName("greeting_pic_url") val greetingPicUrl: String? = null,
    @SerializedName("greeting_voice_url") val greetingVoiceUrl: String? = null,
    @PrimaryKey
    @SerializedName("influencer_id") val influencerId: String,
    @SerializedName("name") val name: String,
    @SerializedName("username") val username: String? = null,
    @SerializedName("portrait_url") val portraitUrl: String? = null,
    @SerializedName("post_payment_audio_url") val postPaymentAudioUrl: String? = null,
    @SerializedName("profile_pic_url") val profilePicUrl: String? = null,
    @SerializedName("slug") val slug: String,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("twitter_url") val twitterUrl: String? = null,
    @SerializedName("is_user_created") val isUserCreated: Boolean = false,
    @SerializedName("creator_user_id") val creatorUserId: String? = null,
    @SerializedName("is_created_by_me") val isCreatedByMe: Boolean = false,
    @SerializedName("verified") val verified: Boolean = false,
    @SerializedName("blocked") val blocked: Boolean = false,
    @SerializedName("category") val category: String? = null,
    @SerializedName("fan_count") val fanCount: String? = null,
    @SerializedName("follower_count") val followerCount: Int = 0,
    @SerializedName("like_count") val likeCount: Int = 0,
    @SerializedName("followed") val followed: Boolean = false,
    @SerializedName("chat_enabled") val chatEnabled: Boolean = false,
    @SerializedName("roleplay_enabled") val roleplayEnabled: Boolean = false,
    @SerializedName("gifting_enabled") val giftingEnabled: Boolean = false,
    @SerializedName("gender") val genderRaw: String? = null,
    @SerializedName("chat_count") val chatCount: Int = 0,
    @Embedded(prefix = "level_")
    @SerializedName("user_level") val userLevelResponse: InfluencerUserLevel? = null,
    @Embedded(prefix = "persona_")
    @SerializedName("persona") val persona: Persona? = null,
    @Embedded(prefix = "visual_")
    @SerializedName("visual") val visual: Visual? = null,
) : Parcelable {
    // Gives the same object as userLevelResponse under a shorter name.
    val userLevel: InfluencerUserLevel? get() = userLevelResponse
    // Null tags read as an empty list.
    val tagList: List<String> get() = tags.orEmpty()
    // Gives null for a null or blank path and keeps an http(s) URL as it is; any other path goes
    // under the influencers media directory.
    val profilePicUrlAbsolute: String? get() = MediaPath.INFLUENCERS.fullUrl(profilePicUrl)
    // Falls back to the profile picture only when portraitUrl is null. For example, a null
    // portraitUrl and a profilePicUrl of "a.jpg" give the same URL as profilePicUrlAbsolute. A
    // blank but non-null portraitUrl does not fall back and gives null.
    val portraitUrlAbsolute: String? get() = MediaPath.INFLUENCERS.fullUrl(portraitUrl ?: profilePicUrl)

    // The persona's gender wins; genderRaw is used only when persona, or its gender, is null.
    val gender: String? get() = persona?.gender ?: genderRaw
    // These persona getters give null whenever persona is null; unlike gender, none of them has a
    // top-level fallback.
    val intro: String? get() = persona?.intro
    val ethnicity: String? get() = persona?.ethnicity
    val nationality: String? get() = persona?.nationality
    val unifiedPersonality: String? get() = persona?.unifiedPersonality
    val unifiedExampleDialogues: String? get() = persona?.unifiedExampleDialogues
    val roleplayScenarios: List<String>? get() = persona?.roleplayScenarios
    val roleplayFirstMessages: List<String>? get() = persona?.roleplayFirstMessages
    // The visual getters likewise give null whenever visual is null.
    val hairColor: String? get() = visual?.hairColor
    val hairStyle: String? get() = visual?.hairStyle
    val faceShape: String? get() = visual?.faceShape
    val eyeColor: String? get() = visual?.eyeColor
    val bodyType: String? get() = visual?.bodyType
    val skinType: String? get() = visual?.skinType

    // sample sets only id, name, slug and desc; every other field keeps its default of null, false
    // or 0.
    companion object {
        /** An influencer to show in previews. */
        fun sample() = Influencer(influencerId = "sample", name = "Sample Influencer", slug = "sample", desc = "An influencer for previews")
    }

    // Character details, stored in persona_ columns and all optional. Influencer has no shortcut
    // getter for age.
    @Parcelize
    data class Persona(
        @SerializedName("gender") val gender: String? = null,
        @SerializedName("intro") val intro: String? = null,
        @SerializedName("age") val age: Int? = null,
        @SerializedName("ethnicity") val ethnicity: String? = null,
        @SerializedName("nationality") val nationality: String? = null,
        @SerializedName("unified_personality") val unifiedPersonality: String? = null,
        @SerializedName("unified_example_dialogues") val unifiedExampleDialogues: String? = null,
        @SerializedName("roleplay_scenarios") val roleplayScenarios: List<String>? = null,
        @SerializedName("roleplay_first_messages") val roleplayFirstMessages: List<String>? = null,
    ) : Parcelable

    // Appearance details, stored in visual_ columns and all optional.
    @Parcelize
    data class Visual(
        @SerializedName("hair_color") val hairColor: String? = null,
        @SerializedName("hair_style") val hairStyle: String? = null,
        @SerializedName("face_shape") val faceShape: String? = null,
        @SerializedName("eye_color") val eyeColor: String? = null,
        @SerializedName("body_type") val bodyType: String? = null,
        @SerializedName("skin_type") val skinType: String? = null,
    ) : Parcelable
}

/** The user's relationship level with an influencer. */
@Parcelize
data class InfluencerUserLevel(
    @SerializedName("current_level_id") val currentLevelId: Relationship.Level,
    @SerializedName("level_name") val levelName: String? = null,
    @SerializedName("xp_in_level") val xpInLevel: Relationship.Xp,
    @SerializedName("level_xp_threshold") val levelXpThreshold: Relationship.Xp,
    @SerializedName("chat_streak") val chatStreak: Int? = null,
) : Parcelable {
    /** Share of the level's XP reached, 0 when the threshold is 0. */
    val levelProgress: Float
        get() = if (levelXpThreshold.int > 0) (xpInLevel.int.toFloat() / levelXpThreshold.int).coerceIn(0f, 1f) else 0f
}

/** A page of influencers; the single one of a lookup by slug or id comes first. */
class InfluencersResponse : ArrayList<Influencer>() {
    /**
     * Null when the array is empty.
     */
    fun toInfluencer(): Influencer? = firstOrNull()
}

/** Which influencer list a page belongs to; it keys the stored pages of that list. */
data class InfluencerRequest(
    val rawPath: String? = null,
    val searchName: String? = null,
    val category: String? = null,
    val sortBy: String? = null,
    val tags: List<String>? = null,
    val searchAll: String? = null,
    val relationshipLevel: Int? = null,
)

/**
 * One row for each followed influencer id. keyId is generated, and no unique index is declared on
 * influencerId, so this entity alone does not stop the same id from being stored twice.
 */
@Entity(tableName = "followed_influencer_table")
data class FollowedInfluencerEntity(
    @PrimaryKey(autoGenerate = true) val keyId: Long = 0,
    val influencerId: String,
)

/**
 * Body that names the influencer by influencer_id.
 */
data class FollowInfluencerRequest(
    @SerializedName("influencer_id") val influencerId: String,
)

/**
 * Body that names the influencer to delete by influencer_id.
 */
data class DeleteInfluencerRequest(
    @SerializedName("influencer_id") val influencerId: String,
)

/**
 * The edit call returns only the influencer's id.
 */
data class EditInfluencerResponse(
    @SerializedName("influencer_id") val influencerId: String,
)
