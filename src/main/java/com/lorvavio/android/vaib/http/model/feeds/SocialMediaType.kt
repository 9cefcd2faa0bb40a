package com.lorvavio.android.vaib.http.model.feeds

import com.google.gson.annotations.SerializedName

/** A post's media kind; value is how the server names it. */
enum class SocialMediaType(val value: String) {
    @SerializedName("image") Image("image"),
    @SerializedName("video") Video("video");

    companion object {
        /** Unknown or null values count as Image. */
        fun fromValue(value: String?): SocialMediaType = entries.firstOrNull { it.value == value } ?: Image

        fun fromMediaType(mediaType: String?): SocialMediaType? = entries.firstOrNull { it.value == mediaType }

        fun defaultPostTypes(): List<SocialMediaType> = entries.toList()
    }
}
