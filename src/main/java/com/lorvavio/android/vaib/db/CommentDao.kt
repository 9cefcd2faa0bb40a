package com.lorvavio.android.vaib.db

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import com.lorvavio.android.vaib.http.model.CommentEntity
import com.lorvavio.android.vaib.http.model.CommentPageKind
import com.lorvavio.android.vaib.http.model.CommentRequestView
import com.lorvavio.android.vaib.http.model.GetCommentRequest
import com.lorvavio.android.vaib.http.model.feeds.FeedKind
import database.BaseDao

/** The stored comments; a request's reply columns are matched with IS. */
@Dao
interface CommentDao : BaseDao<CommentEntity> {
    /** Clears the stored page keys of this request, before its fresh pages are stored. */
    suspend fun saveComments(request: GetCommentRequest) = with(request) {
        deleteKeys(feedId, feedKind, pageKind, replyTo, rootCommentId, childCommentId)
    }

    @Query("""DELETE FROM CommentRemoteKey WHERE request_feedId = :feedId AND request_feedKind = :feedKind
            AND request_pageKind = :pageKind AND request_replyTo IS :replyTo
            AND request_rootCommentId IS :rootCommentId AND request_childCommentId IS :childCommentId""")
    suspend fun deleteKeys(
        feedId: String, feedKind: FeedKind, pageKind: CommentPageKind, replyTo: String?,
        rootCommentId: String?, childCommentId: String?,
    )

    /** The comments stored for this request and not deleted, in the order they were stored. */
    fun getCommentPagingSource(request: GetCommentRequest): PagingSource<Int, CommentRequestView> = with(request) {
        getCommentPagingSource(feedId, feedKind, pageKind, replyTo, rootCommentId, childCommentId)
    }

    @Query("""SELECT * FROM CommentRequestViewNoDeleted WHERE request_feedId = :feedId
            AND request_feedKind = :feedKind AND request_pageKind = :pageKind AND request_replyTo IS :replyTo
            AND request_rootCommentId IS :rootCommentId AND request_childCommentId IS :childCommentId
        ORDER BY keyId ASC""")
    fun getCommentPagingSource(
        feedId: String, feedKind: FeedKind, pageKind: CommentPageKind, replyTo: String?,
        rootCommentId: String?, childCommentId: String?,
    ): PagingSource<Int, CommentRequestView>

    @Query("UPDATE CommentEntity SET status = :status WHERE commentId = :commentId")
    suspend fun updateStatus(commentId: String, status: CommentEntity.Status): Int

    /** What a like tap shows at once, before the server answers. */
    @Query("UPDATE CommentEntity SET like_displayedState = :liked, like_displayedCount = :count WHERE commentId = :commentId")
    suspend fun updateDisplayedLike(commentId: String, liked: Boolean, count: Int)

    /** The like state the server confirmed. */
    @Query("UPDATE CommentEntity SET like_actualState = :liked WHERE commentId = :commentId")
    suspend fun updateActualLike(commentId: String, liked: Boolean)
}
