/*
 * Describes a post as the server returns it: its author, times, tags, comments, the user's
 * reaction, media items, counts, display ratio and ad fields. A list wrapper holds a page of
 * posts. Every field but feedId is nullable or has a default. The influencer id can arrive in two
 * places, inside the embedded brief or as a top-level key, and influencerIdCompat settles which
 * one callers get.
 */
package com.lorvavio.android.vaib.http.model.feeds

import com.google.gson.annotations.SerializedName
import com.lorvavio.android.vaib.http.model.CommentListResponse
import com.lorvavio.android.vaib.http.model.InfluencerBrief

/** A post as the server sends it. */
data class FeedResponse(
    @SerializedName("feed_id") val feedId: String,
    @SerializedName("influencer_id") val influencerId: String? = null,
    @SerializedName("influencer") val influencerBrief: InfluencerBrief? = null,
    @SerializedName("create_time") val createTime: String? = null,
    @SerializedName("post_time") val postTime: String? = null,
    @SerializedName("update_time") val updateTime: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("hash_tags") val hashTags: List<String>? = null,
    @SerializedName("comments") val comments: CommentListResponse? = null,
    @SerializedName("user_mood") val userMood: Mood? = null,
    @SerializedName("share_url") val shareUrl: String? = null,
    @SerializedName("thumbnail_pic_path") val thumbnailPicPath: String? = null,
    @SerializedName("data") val data: List<FeedMediaData>? = null,
    @SerializedName("like_count") val likeCount: Int = 0,
    @SerializedName("dislike_count") val dislikeCount: Int = 0,
    @SerializedName("display_ratio") val displayRatio: MediaDisplayRatio? = null,
    @SerializedName("is_ad") val isAd: Boolean = false,
    @SerializedName("ad_sequence") val adSequence: Int = 0,
    @SerializedName("ad_link") val adLink: String? = null,
    @SerializedName("debug_info") val debugInfo: String? = null,
) {
    /** The brief's influencer id first, the post's own one when the brief has none. */
    val influencerIdCompat: String?
        get() = influencerBrief?.influencerId ?: influencerId
}

/**
 * Wraps the posts of one feed request, read from the "data" key of the body.
 */
data class FeedListResponse(
    @SerializedName("data") val data: List<FeedResponse> = emptyList(),
)
