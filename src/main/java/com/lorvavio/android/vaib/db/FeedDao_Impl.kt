/*
 * Implements the feed DAO over feed_table, feed_media_table and feed_remote_keys; the last lists,
 * per query owner, the feeds stored for a paged query in order. Paged and observed reads pair each
 * feed with its media and its undeleted comments in readWithRelations, which runs two IN queries
 * on the same thread. Inserts replace rows with the same key, and updates match rows by
 * FeedTable's primary key.
 */
package com.lorvavio.android.vaib.db

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedWithRelations
import database.FeedDao
import database.FeedRemoteKeys
import kotlinx.coroutines.flow.Flow

class FeedDao_Impl(private val __db: RoomDatabase) : FeedDao {
    private val __insertionAdapterOfFeedRemoteKeys = FeedRemoteKeysTable.insertAdapter(__db, "INSERT OR REPLACE")
    private val __insertionAdapterOfFeedEntity = FeedTable.insertAdapter(__db, "INSERT OR REPLACE")
    private val __insertionAdapterOfFeedMediaEntity = FeedMediaTable.insertAdapter(__db, "INSERT OR REPLACE")
    private val __updateAdapterOfFeedEntity = FeedTable.updateAdapter(__db)

    override suspend fun updateCommentsCount(postFeedId: String, commentTotalCount: Int): Int =
        __db.update("UPDATE feed_table SET comments_count = ? WHERE feedId = ?", commentTotalCount, postFeedId)

    override suspend fun insertRemoteKeys(repos: List<FeedRemoteKeys>) =
        __db.write { __insertionAdapterOfFeedRemoteKeys.insert(repos) }

    override suspend fun getFeedById(feedId: String): FeedEntity? =
        __db.fetch("SELECT * FROM feed_table WHERE feedId = ?", feedId) { it.list(FeedTable::read).firstOrNull() }

    override suspend fun deleteFeedRemoteKeys(feedId: String) {
        __db.update("DELETE FROM feed_remote_keys WHERE feedId = ?", feedId)
    }

    /**
     * One owner may hold several keys for a feed; the highest remoteKeysId is the one stored last.
     */
    override suspend fun getRemoteKeys(owner: String, feedId: String): FeedRemoteKeys? = __db.fetch(
        "SELECT * FROM feed_remote_keys WHERE queryOwner = ? AND feedId = ? ORDER BY remoteKeysId DESC LIMIT 1",
        owner, feedId,
    ) { it.list(FeedRemoteKeysTable::read).firstOrNull() }

    override suspend fun updateFeed(feedEntity: FeedEntity) {
        // A feed whose primary key matches no row changes nothing.
        __db.write { __updateAdapterOfFeedEntity.handle(feedEntity) }
    }

    /**
     * Pages follow the order in which keys were stored for the owner. A change to the feed, media,
     * comment or key tables invalidates the source.
     */
    override fun getFeedsPagingSource(owner: String): PagingSource<Int, FeedWithRelations> = __db.pagingSource(
        RELATION_TABLES + arrayOf("feed_remote_keys", "feed_table"),
        "SELECT feed_table.* FROM feed_remote_keys JOIN feed_table ON feed_remote_keys.feedId = feed_table.feedId " +
            "WHERE feed_remote_keys.queryOwner = ? ORDER BY feed_remote_keys.remoteKeysId ASC",
        owner,
    ) { readWithRelations(it) }

    override suspend fun updateFeeds(feedEntities: List<FeedEntity>) {
        __db.write { __updateAdapterOfFeedEntity.handleMultiple(feedEntities) }
    }

    /**
     * Emits again whenever a feed, its media or a comment changes, and emits null when no feed has
     * this id.
     */
    override fun getFeedWithRelations(feedId: String): Flow<FeedWithRelations?> = __db.observe(
        RELATION_TABLES + "feed_table", "SELECT * FROM feed_table WHERE feedId = ?", feedId,
    ) { readWithRelations(it).firstOrNull() }

    /**
     * Runs on the calling thread rather than through a suspending write, and asserts that no
     * suspending transaction is open.
     */
    override fun deleteFeed(feedId: String) {
        __db.updateNow("DELETE FROM feed_table WHERE feedId = ?", arrayOf(feedId))
    }

    override suspend fun insertFeeds(repos: List<FeedEntity>) = __db.write { __insertionAdapterOfFeedEntity.insert(repos) }

    /**
     * Matches feeds that either have the influencer's id or carry its brief; a feed with the id in
     * both columns is still returned once.
     */
    override suspend fun getFeedsByInfluencer(influencerId: String): List<FeedEntity> = __db.fetch(
        "SELECT * FROM feed_table WHERE influencerId IS ? OR inf_brief_influencerId IS ?", influencerId, influencerId,
    ) { it.list(FeedTable::read) }

    override suspend fun setInfluencerFollowed(influencerId: String, isFollowed: Boolean) {
        __db.update("UPDATE feed_table SET inf_brief_isFollowed = ? WHERE inf_brief_influencerId = ?", isFollowed, influencerId)
    }

    override suspend fun insertFeedMedia(mediaEntities: List<FeedMediaEntity>) =
        __db.write { __insertionAdapterOfFeedMediaEntity.insert(mediaEntities) }

    override suspend fun deleteRemoteKeysByOwner(owner: String) {
        __db.update("DELETE FROM feed_remote_keys WHERE queryOwner = ?", owner)
    }

    /** The feeds of [cursor] with their media and their comments that are not deleted. */
    private fun readWithRelations(cursor: Cursor): List<FeedWithRelations> {
        val feeds = cursor.list(FeedTable::read)
        // distinct keeps the IN lists short when a feed repeats; for example, feeds A, B, A bind
        // two arguments.
        val ids = feeds.map { it.feedId }.distinct().toTypedArray()
        // With no feeds, both lookups are skipped.
        if (ids.isEmpty()) return emptyList()
        val media = __db.queryNow("SELECT * FROM feed_media_table WHERE feed_id IN (${placeholders(ids.size)})", ids) {
            it.list(FeedMediaTable::read)
        }.groupBy { it.feedId }
        // Comments are grouped by their request's feed id and keep keyId order within each feed,
        // the same order the comment paging source uses.
        val comments = __db.queryNow(
            "SELECT * FROM CommentRequestViewNoDeleted WHERE request_feedId IN (${placeholders(ids.size)}) ORDER BY keyId ASC",
            ids,
        ) { it.list(::readCommentView) }.groupBy { it.remoteKey.request.feedId }
        // Feeds keep the cursor's order, and a feed with no media or comments gets empty lists.
        return feeds.map { FeedWithRelations(it, media[it.feedId].orEmpty(), comments[it.feedId].orEmpty()) }
    }

    companion object {
        /**
         * The tables that readWithRelations reads. Each paged or observed query watches them, so a
         * change in any of them reloads its results.
         */
        private val RELATION_TABLES = arrayOf("feed_media_table", "CommentEntity", "CommentRemoteKey")

        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
