package com.lorvavio.android.vaib.ui.feedback

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lorvavio.android.vaib.http.model.InfluencerBrief
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedKind
import feedback.SubjectKind
import kotlinx.parcelize.Parcelize

/** Blocking an influencer or a user (POST /influencers/block, /user/block). */
object Block {
    sealed class Request {
        abstract val id: String

        data class Influencer(@SerializedName("influencer_id") override val id: String) : Request()

        data class User(@SerializedName("user_id") override val id: String) : Request()
    }

    /** Who the user blocks, with the name the dialog shows. */
    sealed class Subject : Parcelable {
        abstract val name: String
        abstract val request: Request

        @Parcelize
        data class Influencer(val influencer: InfluencerBrief) : Subject() {
            override val name: String get() = influencer.name.orEmpty()
            override val request: Request get() = Request.Influencer(influencer.influencerId.orEmpty())
        }

        @Parcelize
        data class User(val userId: String, val userName: String?) : Subject() {
            override val name: String get() = userName.orEmpty()
            override val request: Request get() = Request.User(userId)
        }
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

    /** What the user reports: its kind picks the categories, and a category makes the request. */
    sealed class Subject : Parcelable {
        abstract val kind: SubjectKind
        abstract fun request(category: String): Request

        @Parcelize
        data class Influencer(val influencer: InfluencerBrief) : Subject() {
            override val kind: SubjectKind get() = SubjectKind.INFLUENCER
            override fun request(category: String) = Request.Influencer(influencer.influencerId.orEmpty(), category)
        }

        @Parcelize
        data class Feed(val feed: FeedEntity) : Subject() {
            override val kind: SubjectKind get() = SubjectKind.FEED
            override fun request(category: String) = Request.Feed(feed.feedId, category)
        }

        @Parcelize
        data class Comment(val commentId: String, val feedKind: FeedKind) : Subject() {
            override val kind: SubjectKind
                get() = if (feedKind == FeedKind.GIFT) SubjectKind.GIFT_FEED_COMMENT else SubjectKind.POST_FEED_COMMENT
            override fun request(category: String) = Request.Comment(commentId, feedKind, category)
        }
    }
}

/** Free-text feedback from the user (POST /feedback). */
data class FeedbackRequest(
    @SerializedName("content") val content: String,
    @SerializedName("email") val email: String? = null,
)
