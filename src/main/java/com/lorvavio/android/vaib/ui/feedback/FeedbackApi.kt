package com.lorvavio.android.vaib.ui.feedback

import com.google.gson.annotations.SerializedName
import com.lorvavio.android.vaib.http.model.feeds.FeedKind

/** Blocking an influencer or a user (POST /influencers/block, /user/block). */
object Block {
    sealed class Request {
        abstract val id: String

        data class Influencer(@SerializedName("influencer_id") override val id: String) : Request()

        data class User(@SerializedName("user_id") override val id: String) : Request()
    }
}

/** Reporting an influencer, a post or a comment under one of the server's categories. */
object Report {
    data class Category(
        @SerializedName("key") val key: String,
        @SerializedName("display_name") val displayName: String,
    )

    data class CategoriesResponse(
        @SerializedName("categories") val categories: List<Category> = emptyList(),
    )

    sealed class Request {
        abstract val category: String
        abstract val description: String?

        data class Influencer(
            @SerializedName("influencer_id") val influencerId: String,
            @SerializedName("category") override val category: String,
            @SerializedName("description") override val description: String? = null,
        ) : Request()

        data class Feed(
            @SerializedName("feed_id") val feedId: String,
            @SerializedName("category") override val category: String,
            @SerializedName("description") override val description: String? = null,
        ) : Request()

        data class Comment(
            @SerializedName("comment_id") val commentId: String,
            @Transient val feedKind: FeedKind,
            @SerializedName("category") override val category: String,
            @SerializedName("description") override val description: String? = null,
        ) : Request()
    }
}

/** Free-text feedback from the user (POST /feedback). */
data class FeedbackRequest(
    @SerializedName("content") val content: String,
    @SerializedName("email") val email: String? = null,
)
