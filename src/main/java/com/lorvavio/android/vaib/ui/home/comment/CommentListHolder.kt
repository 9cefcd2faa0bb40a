package com.lorvavio.android.vaib.ui.home.comment

import com.lorvavio.android.vaib.http.model.CommentEntity
import com.lorvavio.android.vaib.http.model.CommentRequestView
import com.lorvavio.android.vaib.http.model.IndividualRole

/** One row of a comment list. */
sealed interface CommentListHolder {
    val key: String

    /** A stored comment as the list shows it. */
    data class CommentItem(val view: CommentRequestView) : CommentListHolder {
        val comment: CommentEntity get() = view.comment
        val commentId: String get() = comment.commentId
        override val key: String get() = commentId
        /** The post or gift event the comment is on. */
        val commonFeedId: String get() = view.remoteKey.request.feedId
        val ownerId: String get() = comment.owner?.id.orEmpty()
        val likeState: LikeState get() = LikeState(comment.like.displayedState, comment.like.displayedCount)
        val isMine: Boolean get() = comment.owner?.role == IndividualRole.MYSELF
        val isSending: Boolean get() = comment.status == CommentEntity.Status.SENDING
        /** Why the server refused this comment; null unless sending it failed. */
        val failure: String? get() = if (comment.status == CommentEntity.Status.FAILED) comment.errorEntity?.errorMessage.orEmpty() else null
    }

    /** Whether the user likes the comment, and how many do, as shown. */
    data class LikeState(val liked: Boolean, val count: Int)
}
