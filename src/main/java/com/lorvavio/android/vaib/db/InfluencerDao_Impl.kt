/*
 * Reads influencer_table in three ways: one influencer by id, either once or as a Flow, and pages
 * of influencers chosen by a search request through their rows in influencer_remote_key_table.
 * Every row is rebuilt by InfluencerTable.read, and writes come from EntityDaoImpl over
 * InfluencerTable.
 */
package com.lorvavio.android.vaib.db

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import com.lorvavio.android.vaib.http.model.Influencer
import database.FeedItem
import kotlinx.coroutines.flow.Flow

class InfluencerDao_Impl(__db: RoomDatabase) : EntityDaoImpl<Influencer>(__db, InfluencerTable), FeedItem {

    /**
     * influencerId is the table's primary key, so the list holds at most one row; null means no
     * such influencer is stored.
     */
    override suspend fun getInfluencer(influencerId: String): Influencer? =
        __db.fetch("SELECT * FROM influencer_table WHERE influencerId = ?", influencerId) {
            it.list(InfluencerTable::read).firstOrNull()
        }

    override fun getInfluencerFlow(influencerId: String): Flow<Influencer?> =
        __db.observe(arrayOf("influencer_table"), "SELECT * FROM influencer_table WHERE influencerId = ?", influencerId) {
            it.list(InfluencerTable::read).firstOrNull()
        }

    /**
     * Each request column is compared with IS, so a null argument matches a NULL column, which =
     * would not. request_tags holds the TagListConverter string that InfluencerRemoteKeyTable
     * wrote, so tags must be passed in that same form. Pages follow the keyId order of the remote
     * keys.
     */
    override fun getInfluencerPagingSource(
        rawPath: String?, searchName: String?, category: String?, sortBy: String?, tags: String?,
        searchAll: String?, relationshipLevel: Int?,
    ): PagingSource<Int, Influencer> = __db.pagingSource(
        arrayOf("influencer_remote_key_table", "influencer_table"),
        "SELECT influencer_table.* FROM influencer_remote_key_table INNER JOIN influencer_table " +
            "ON influencer_remote_key_table.influencerId = influencer_table.influencerId " +
            "WHERE request_rawPath IS ? AND request_searchName IS ? AND request_category IS ? AND request_sortBy IS ? " +
            "AND request_tags IS ? AND request_searchAll IS ? AND request_relationshipLevel IS ? " +
            "ORDER BY influencer_remote_key_table.keyId ASC",
        rawPath, searchName, category, sortBy, tags, searchAll, relationshipLevel,
    ) { it.list(InfluencerTable::read) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
