package com.lorvavio.android.vaib.http.model

import com.google.gson.annotations.SerializedName

/** The server's feature settings for the app (GET /auth/app-features/android). */
data class FeaturesResponse(
    @SerializedName("influencer_update") val influencerUpdate: InfluencerUpdate? = null,
) {
    data class InfluencerUpdate(
        @SerializedName("max_multiple_scenarios") val maxMultipleScenarios: Int = 3,
    )
}

/** The answer of the endpoints that only say whether they did it. */
data class GenerateBooleanResponse(
    @SerializedName("result") val result: Boolean = false,
)

data class ReferralInfo(
    @SerializedName("referral_code") val referralCode: String? = null,
    @SerializedName("referral_link") val referralLink: String? = null,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("referred_count") val referredCount: Int = 0,
)

/** A prize to claim: a leaderboard prize, or a referral reward when [referrer] (the referral code it came by) is set. */
data class UserPointPrize(
    @SerializedName("id") val id: String,
    @SerializedName("prize_earned") val prizeEarned: Long? = null,
    @SerializedName("referrer") val referrer: String? = null,
)

data class UserPointPrizeResponse(
    @SerializedName("prizes") val prizes: List<UserPointPrize>? = null,
)

data class UserBalanceResponse(
    @SerializedName("balance") val balance: Long = 0,
    @SerializedName("token_balance") val tokenBalance: Long = 0,
)

/** What's new in the latest app version, and whether this one can update to it. */
data class WhatsNewEntity(
    @SerializedName("version_text") val versionText: String? = null,
    @SerializedName("content") val content: List<String>? = null,
    @SerializedName("is_update_available") val isUpdateAvailable: Boolean = false,
)

data class WhatsNewResponse(
    @SerializedName("whats_new") val whatsNew: WhatsNewEntity? = null,
)

data class ModerationTextRequest(
    @SerializedName("content") val content: String,
    @SerializedName("type") val type: String? = null,
    @SerializedName("with_auto_correct") val withAutoCorrect: Boolean = false,
)

/** result is true when the content may be used; moderatedText its accepted form. */
data class ModerationResponse(
    @SerializedName("result") val result: Boolean = false,
    @SerializedName("moderated_text") val moderatedText: String? = null,
    @SerializedName("message") val message: String? = null,
)
