package com.lorvavio.android.vaib.http.model.feeds

import com.google.gson.annotations.SerializedName
import com.lorvavio.android.vaib.http.model.InfluencerBrief

/** A media collection: locked until unlocked, then its media items. */
data class CollectionMediaData(
    @SerializedName("id") val id: String,
    @SerializedName("influencer") val influencerBrief: InfluencerBrief? = null,
    @SerializedName("create_time") val createTime: String? = null,
    @SerializedName("display_ratio") val displayRatio: MediaDisplayRatio? = null,
    @SerializedName("hotness") val hotness: String? = null,
    @SerializedName("locked") val locked: Boolean = false,
    @SerializedName("unlock_enabled") val unlockEnabled: Boolean = false,
    @SerializedName("locked_text") val lockedText: String? = null,
    @SerializedName("data") val data: List<FeedMediaData>? = null,
)

data class CollectionListResp(
    @SerializedName("data") val data: List<CollectionMediaData> = emptyList(),
)

/** Which media types a collection list is for; it keys the stored pages of that list. */
data class MediaCollectionRequest(
    val mediaTypes: List<SocialMediaType>,
) {
    fun toRequestString(): String = mediaTypes.joinToString(",") { it.value }
}
