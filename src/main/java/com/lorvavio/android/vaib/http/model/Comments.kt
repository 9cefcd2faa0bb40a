/*
 * Gson-mapped comment API bodies. CommentListResponse is also Parcelable, and only its page
 * position and total travel through a parcel.
 */
package com.lorvavio.android.vaib.http.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.google.gson.annotations.SerializedName

/** A page of comments of a post or gift event; count is the total, the cursor the next page's. */
data class CommentListResponse @JvmOverloads constructor(
    @SerializedName("post_feed_id") val postFeedId: String?,
    @SerializedName("gift_feed_id") val giftFeedId: String?,
    @SerializedName("count") val count: Int?,
    @SerializedName("next_page_cursor") val nextPageCursor: Long?,
    @Ignore
    @SerializedName("comments") val comments: List<CommentResponse>? = null,
) : Parcelable {
    /**
     * Reports no special contents, such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /** The comments themselves are not written: the parcel keeps the page's position only. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postFeedId)
        parcel.writeString(giftFeedId)
        // writeValue keeps a null count or cursor as null. These four writes must stay in the
        // order createFromParcel reads them.
        parcel.writeValue(count)
        parcel.writeValue(nextPageCursor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentListResponse> {
            // comments is not read back, so it keeps its default of null after unparcelling.
            override fun createFromParcel(parcel: Parcel) = CommentListResponse(
                parcel.readString(), parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Long::class.java.classLoader) as Long?,
            )
            // Used by the platform to create typed arrays when reading parcels.
            override fun newArray(size: Int): Array<CommentListResponse?> = arrayOfNulls(size)
        }
    }
}

/** One comment with its author and likes. */
data class CommentResponse(
    @SerializedName("comment_id") val commentId: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("content") val content: String,
    @SerializedName("reply_to") val replyTo: String? = null,
    @SerializedName("reply_total_count") val replyTotalCount: Int = 0,
    @SerializedName("owner") val owner: IndividualEntity? = null,
    @SerializedName("like_count") val likeCount: Int = 0,
    @SerializedName("liked") val liked: Boolean = false,
)

/** Comments on a post (media_id) or gift event; replyTo answers another comment. */
data class AddCommentRequest(
    @SerializedName("media_id") val feedId: String,
    @SerializedName("content") val content: String,
    @SerializedName("reply_to") val replyTo: String? = null,
)

/**
 * Names the comment to like together with its feed. influencerId may be null.
 */
data class LikeCommentRequest(
    @SerializedName("feed_id") val feedId: String,
    @SerializedName("influencer_id") val influencerId: String?,
    @SerializedName("comment_id") val commentId: String,
) {
    companion object {
        /**
         * Same arguments as the constructor, in the same order.
         */
        fun create(feedId: String, influencerId: String?, commentId: String) =
            LikeCommentRequest(feedId, influencerId, commentId)
    }
}

/** Who wrote a comment or sent a notification. */
data class IndividualEntity(
    @SerializedName("individual_id") val individualId: String,
    @SerializedName("role") val role: IndividualRole,
    @SerializedName("name") val name: String?,
    @SerializedName("profile_image_url") val profileImageUrl: String?,
    @SerializedName("influencer_slug") val influencerSlug: String?,
) {
    /**
     * Another name for individualId.
     */
    val id: String get() = individualId
}

/**
 * The lowercase names are the strings the API sends for each role.
 */
enum class IndividualRole {
    @SerializedName("influencer") INFLUENCER,
    @SerializedName("myself") MYSELF,
    @SerializedName("other_user") OTHER_USER,
}
