/*
 * Looks up the page key stored last for one comment request. The default method spreads the
 * request into its six fields, and the query picks the highest keyId among the rows whose request
 * columns all match.
 */
package com.lorvavio.android.vaib.db

import androidx.room.Dao
import androidx.room.Query
import com.lorvavio.android.vaib.http.model.CommentPageKind
import com.lorvavio.android.vaib.http.model.CommentRemoteKey
import com.lorvavio.android.vaib.http.model.GetCommentRequest
import com.lorvavio.android.vaib.http.model.feeds.FeedKind
import database.BaseDao

/** The stored comment page keys (the database's commentRemoteKeyDao). */
@Dao
interface CommentDao2 : BaseDao<CommentRemoteKey> {
    /** The key stored last for this request: its nextPageCursor is where the next page starts. */
    suspend fun findLatestKey(request: GetCommentRequest): CommentRemoteKey? = with(request) {
        findLatestKey(feedId, feedKind, pageKind, replyTo, rootCommentId, childCommentId)
    }

    /**
     * A null replyTo, rootCommentId or childCommentId matches only rows where that column is also
     * null, because IS treats two nulls as equal; with = it would match no row at all.
     */
    @Query("""SELECT * FROM CommentRemoteKey WHERE request_feedId = :feedId AND request_feedKind = :feedKind
            AND request_pageKind = :pageKind AND request_replyTo IS :replyTo
            AND request_rootCommentId IS :rootCommentId AND request_childCommentId IS :childCommentId
        ORDER BY keyId DESC LIMIT 1""")
    suspend fun findLatestKey(
        feedId: String, feedKind: FeedKind, pageKind: CommentPageKind, replyTo: String?,
        rootCommentId: String?, childCommentId: String?,
    ): CommentRemoteKey?
}
