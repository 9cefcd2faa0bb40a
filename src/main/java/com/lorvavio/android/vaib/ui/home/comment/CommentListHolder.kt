package com.lorvavio.android.vaib.ui.home.comment

import com.lorvavio.android.vaib.http.model.CommentEntity
import com.lorvavio.android.vaib.http.model.CommentRequestView
import com.lorvavio.android.vaib.http.model.IndividualRole

/** One row of a comment list: a stored comment as the list shows it. */
data class CommentListHolder(val view: CommentRequestView) {
    val comment: CommentEntity get() = view.comment
    val commentId: String get() = comment.commentId
    val isMine: Boolean get() = comment.owner?.role == IndividualRole.MYSELF
    val isSending: Boolean get() = comment.status == CommentEntity.Status.SENDING
    /** Why the server refused this comment; null unless sending it failed. */
    val failure: String? get() = if (comment.status == CommentEntity.Status.FAILED) comment.errorEntity?.errorMessage.orEmpty() else null
}
