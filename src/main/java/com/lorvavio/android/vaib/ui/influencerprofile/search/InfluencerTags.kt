package com.lorvavio.android.vaib.ui.influencerprofile.search

import com.google.gson.annotations.SerializedName

/** The tags and search attributes influencers can be found by (GET /influencers/tags). */
object InfluencerTags {
    data class Tag(
        @SerializedName("key") val key: Key,
        @SerializedName("display_name") val displayName: String? = null,
    ) {
        @JvmInline
        value class Key(val value: String)
    }

    data class Attribute(
        @SerializedName("key") val key: Key?,
        @SerializedName("display_name") val displayName: String? = null,
        @SerializedName("tags") val tags: List<Tag> = emptyList(),
    ) {
        @JvmInline
        value class Key(val value: String)
    }

    data class Response(
        @SerializedName("attributes") val attributes: List<Attribute> = emptyList(),
    )

    /** The plain tag names offered when creating an influencer. */
    data class SimpleResponse(
        @SerializedName("tags") val tags: List<String> = emptyList(),
    )
}
