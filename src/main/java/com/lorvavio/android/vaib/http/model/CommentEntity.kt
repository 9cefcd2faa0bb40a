package com.lorvavio.android.vaib.http.model

import androidx.room.DatabaseView
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.lorvavio.android.vaib.http.model.feeds.FeedKind
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.utils.ToggleableState

/** Which list a stored page of comments was loaded for. */
enum class CommentPageKind { FEED_PREVIEW, SINGLE_FEED, COMMENT_LIST }

/** One page request of comments: the feed, the list it fills and, for replies, the comment answered. */
data class GetCommentRequest(
    val feedId: String,
    val feedKind: FeedKind,
    val pageKind: CommentPageKind,
    val replyTo: String? = null,
    val rootCommentId: String? = null,
    val childCommentId: String? = null,
)

/** A stored comment; status DELETED hides it from CommentRequestViewNoDeleted. */
@Entity
data class CommentEntity(
    @PrimaryKey val commentId: String,
    val timestamp: Long,
    val content: String,
    val replyTotalCount: Int,
    val displayedReplyTo: String?,
    val status: Status,
    val errorEntity: ErrorEntity?,
    @Embedded(prefix = "owner_") val owner: IndividualEntity?,
    @Embedded(prefix = "like_") val like: ToggleableState,
) {
    constructor(response: CommentResponse) : this(
        response.commentId, response.timestamp, response.content, response.replyTotalCount,
        response.replyTo, Status.NORMAL, null, response.owner,
        ToggleableState(response.likeCount, response.liked, response.liked),
    )

    enum class Status { NORMAL, SENDING, FAILED, DELETED }
}

/** Where a comment stands in a stored page: the page cursors around it and the request it came with. */
@Entity(
    foreignKeys = [ForeignKey(
        entity = CommentEntity::class, parentColumns = ["commentId"], childColumns = ["commentId"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index(value = ["commentId", "request_pageKind"], unique = true)],
)
data class CommentRemoteKey(
    @PrimaryKey(autoGenerate = true) val keyId: Long = 0,
    val commentId: String,
    val prevPageCursor: Long?,
    val currentPageCursor: Long?,
    val nextPageCursor: Long?,
    @Embedded(prefix = "request_") val request: GetCommentRequest,
)

/** A comment with the key of the page it was stored for, in key order. */
@DatabaseView(
    viewName = "CommentRequestView",
    value = "SELECT * \n        FROM CommentEntity INNER JOIN CommentRemoteKey \n" +
        "        ON CommentEntity.commentId = CommentRemoteKey.commentId\n    ORDER BY CommentRemoteKey.keyId ASC",
)
data class CommentRequestView(
    @Embedded val comment: CommentEntity,
    @Embedded val remoteKey: CommentRemoteKey,
)

/** CommentRequestView without the deleted comments; its rows are read as CommentRequestView. */
@DatabaseView(
    viewName = "CommentRequestViewNoDeleted",
    value = "SELECT * \n        FROM CommentEntity INNER JOIN CommentRemoteKey \n" +
        "        ON CommentEntity.commentId = CommentRemoteKey.commentId AND CommentEntity.status != 'DELETED'\n" +
        "    ORDER BY CommentRemoteKey.keyId ASC",
)
data class CommentRequestViewNoDeleted(
    @Embedded val comment: CommentEntity,
    @Embedded val remoteKey: CommentRemoteKey,
)
