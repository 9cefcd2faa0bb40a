/*
 * Request and response bodies for creating, editing and deleting posts and for unlocking a media
 * collection. Gson maps each field to the snake_case key named in its @SerializedName.
 */
package com.lorvavio.android.vaib.http.model.feeds

import com.google.gson.annotations.SerializedName

/** A new post without an upload (JSON body of POST /media/feeds). */
data class SubmitFeeRequest(
    @SerializedName("influencer_id") val influencerId: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("media_type") val mediaType: String? = null,
    @SerializedName("media_path") val mediaPath: String? = null,
    @SerializedName("send_to_fans") val sendToFans: Boolean = false,
)

/**
 * Body for editing a post's description. Description has no default, so every caller must pass it,
 * null included.
 */
data class ModifyFeedRequest(
    @SerializedName("feed_id") val feedId: String,
    @SerializedName("influencer_id") val influencerId: String,
    @SerializedName("description") val description: String?,
)

data class DeleteFeedRequest(
    @SerializedName("feed_id") val feedId: String,
    @SerializedName("influencer_id") val influencerId: String,
)

/**
 * The server's answer to a new post: the id it gave the post.
 */
data class PostFeedResponse(
    @SerializedName("feed_id") val feedId: String,
)

/**
 * Names the media collection to unlock, by its id alone.
 */
data class UnlockMediaRequest(
    @SerializedName("media_collection_id") val mediaCollectionId: String,
)
