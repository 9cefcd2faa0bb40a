/*
 * Runs the comment DAO's queries through the shared helpers, binding each request's six fields in
 * REQUEST's order. Writes go through update, which runs them in a write transaction and returns
 * the changed row count. The paging source re-reads its rows when either comment table changes.
 */
package com.lorvavio.android.vaib.db

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import com.lorvavio.android.vaib.http.model.CommentEntity
import com.lorvavio.android.vaib.http.model.CommentPageKind
import com.lorvavio.android.vaib.http.model.CommentRequestView
import com.lorvavio.android.vaib.http.model.feeds.FeedKind

class CommentDao_Impl(__db: RoomDatabase) : EntityDaoImpl<CommentEntity>(__db, CommentTable), CommentDao {

    override suspend fun deleteKeys(
        feedId: String, feedKind: FeedKind, pageKind: CommentPageKind, replyTo: String?,
        rootCommentId: String?, childCommentId: String?,
    ) {
        // The argument order must follow the placeholders of REQUEST: feedId, feedKind, pageKind,
        // then the three nullable ids. The enums bind by their constant names.
        __db.update(
            "DELETE FROM CommentRemoteKey WHERE $REQUEST", feedId, feedKind, pageKind, replyTo, rootCommentId, childCommentId,
        )
    }

    /**
     * The source is invalidated when CommentEntity or CommentRemoteKey changes, so a like update
     * or a cleared key reloads the pages.
     */
    override fun getCommentPagingSource(
        feedId: String, feedKind: FeedKind, pageKind: CommentPageKind, replyTo: String?,
        rootCommentId: String?, childCommentId: String?,
    ): PagingSource<Int, CommentRequestView> = __db.pagingSource(
        arrayOf("CommentEntity", "CommentRemoteKey"),
        "SELECT * FROM CommentRequestViewNoDeleted WHERE $REQUEST ORDER BY keyId ASC",
        feedId, feedKind, pageKind, replyTo, rootCommentId, childCommentId,
    ) { it.list(::readCommentView) }

    /**
     * Returns the number of rows changed: 0 when no comment has that id.
     */
    override suspend fun updateStatus(commentId: String, status: CommentEntity.Status): Int =
        __db.update("UPDATE CommentEntity SET status = ? WHERE commentId = ?", status, commentId)

    override suspend fun updateDisplayedLike(commentId: String, liked: Boolean, count: Int) {
        __db.update(
            "UPDATE CommentEntity SET like_displayedState = ?, like_displayedCount = ? WHERE commentId = ?",
            liked, count, commentId,
        )
    }

    override suspend fun updateActualLike(commentId: String, liked: Boolean) {
        __db.update("UPDATE CommentEntity SET like_actualState = ? WHERE commentId = ?", liked, commentId)
    }

    companion object {
        /**
         * Six placeholders in a fixed order, also used by CommentRemoteKeyDao_Impl, so every
         * caller must bind the same six values in this order.
         */
        internal const val REQUEST = "request_feedId = ? AND request_feedKind = ? AND request_pageKind = ? " +
            "AND request_replyTo IS ? AND request_rootCommentId IS ? AND request_childCommentId IS ?"

        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
