package com.lorvavio.android.vaib.http.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorvavio.android.vaib.http.model.feeds.FeedKind

/** Which comments a stored comment page holds: of a post or gift event, for which screen, under which comment. */
data class GetCommentRequest(
    val feedId: String,
    val feedKind: FeedKind,
    val pageKind: CommentPageKind,
    val replyTo: String? = null,
    val rootCommentId: String? = null,
    val childCommentId: String? = null,
)

/** Where a stored comment stands in its page list. */
@Entity
data class CommentRemoteKey(
    @PrimaryKey(autoGenerate = true) val keyId: Long = 0,
    val commentId: String,
    val prevPageCursor: Long?,
    val currentPageCursor: Long?,
    val nextPageCursor: Long?,
    @Embedded(prefix = "request_") val request: GetCommentRequest,
)

/** Which gift feed a page is of: one influencer's, or everyone's when influencerId is null. */
data class GiftFeedRequest(
    val influencerId: String? = null,
)

/** The cursor of the page after a stored gift event. */
@Entity
data class GiftFeedRemoteKey(
    @PrimaryKey(autoGenerate = true) val keyId: Long = 0,
    val giftFeedId: String,
    val nextPageCursor: Long?,
    @Embedded(prefix = "request_") val request: GiftFeedRequest,
)
