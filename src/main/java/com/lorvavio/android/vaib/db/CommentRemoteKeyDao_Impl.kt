/*
 * Runs the page key lookup for comment requests. It reuses the comment DAO's request clause, so
 * both DAOs select keys the same way; inserts and upserts come from EntityDaoImpl.
 */
package com.lorvavio.android.vaib.db

import androidx.room.RoomDatabase
import com.lorvavio.android.vaib.http.model.CommentPageKind
import com.lorvavio.android.vaib.http.model.CommentRemoteKey
import com.lorvavio.android.vaib.http.model.feeds.FeedKind

class CommentRemoteKeyDao_Impl(__db: RoomDatabase) :
    EntityDaoImpl<CommentRemoteKey>(__db, CommentRemoteKeyTable), CommentDao2 {

    /**
     * LIMIT 1 leaves at most one row, so firstOrNull gives the newest key, or null when the
     * request has no key.
     */
    override suspend fun findLatestKey(
        feedId: String, feedKind: FeedKind, pageKind: CommentPageKind, replyTo: String?,
        rootCommentId: String?, childCommentId: String?,
    ): CommentRemoteKey? = __db.fetch(
        "SELECT * FROM CommentRemoteKey WHERE ${CommentDao_Impl.REQUEST} ORDER BY keyId DESC LIMIT 1",
        feedId, feedKind, pageKind, replyTo, rootCommentId, childCommentId,
    ) { it.list(CommentRemoteKeyTable::read).firstOrNull() }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
