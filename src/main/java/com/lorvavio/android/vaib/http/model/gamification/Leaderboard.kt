package com.lorvavio.android.vaib.http.model.gamification

import com.google.gson.annotations.SerializedName

/** The period a leaderboard counts points over; value is its path segment. */
enum class LeaderboardTimeSpan(val value: String) { WEEKLY("weekly"), MONTHLY("monthly"), ALL_TIME("all-time") }

data class UserRankResponse(
    @SerializedName("id") val id: String,
    @SerializedName("rank") val rank: Int? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("profile_image_url") val profileImageUrl: String? = null,
    @SerializedName("points") val points: Long = 0,
)

/** A page of the leaderboard, the signed-in user's own rank, and when the period ends (epoch millis). */
data class LeaderboardResponse(
    @SerializedName("ranks") val ranks: List<UserRankResponse>? = null,
    @SerializedName("my_rank") val myRank: UserRankResponse? = null,
    @SerializedName("end_time") val endTime: Long? = null,
)
