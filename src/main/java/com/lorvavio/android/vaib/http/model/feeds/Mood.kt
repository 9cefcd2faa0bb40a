package com.lorvavio.android.vaib.http.model.feeds

import com.google.gson.annotations.SerializedName

/** A reaction to a post; value is how the server names it. */
enum class Mood(val value: String) {
    @SerializedName("happy") HAPPY("happy"),
    @SerializedName("like") LIKE("like"),
    @SerializedName("dislike") DISLIKE("dislike");

    companion object {
        val moodsByKey: Map<String, Mood> = entries.associateBy { it.value }
    }
}

/** The reaction the user now has on a post (PUT /media/feeds/react). */
data class MoodEntity(
    @SerializedName("feed_id") val feedId: String,
    @SerializedName("mood") val mood: Mood?,
    @SerializedName("like_count") val likeCount: Int = 0,
    @SerializedName("dislike_count") val dislikeCount: Int = 0,
)
