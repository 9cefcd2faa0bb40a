/*
 * Finds and clears the remote keys that record paging state per influencer under one search
 * request. Both queries share the REQUEST clause, so they match request rows the same way, and
 * rows are read back by InfluencerRemoteKeyTable.
 */
package com.lorvavio.android.vaib.db

import androidx.room.RoomDatabase
import com.lorvavio.android.vaib.http.model.InfluencerRemoteKey
import database.StorageProvider

class InfluencerRemoteKeyDao_Impl(__db: RoomDatabase) :
    EntityDaoImpl<InfluencerRemoteKey>(__db, InfluencerRemoteKeyTable), StorageProvider {

    /**
     * When one influencer has several keys for the same request, this takes the one with the
     * highest keyId. The arguments after influencerId must follow REQUEST's placeholder order.
     */
    override suspend fun findKey(
        influencerId: String, rawPath: String?, searchName: String?, category: String?, sortBy: String?,
        tags: String?, searchAll: String?, relationshipLevel: Int?,
    ): InfluencerRemoteKey? = __db.fetch(
        "SELECT * FROM influencer_remote_key_table WHERE influencerId = ? AND $REQUEST ORDER BY keyId DESC LIMIT 1",
        influencerId, rawPath, searchName, category, sortBy, tags, searchAll, relationshipLevel,
    ) { it.list(InfluencerRemoteKeyTable::read).firstOrNull() }

    /**
     * Dropping a request's keys means the paging join in InfluencerDao_Impl returns none of its
     * influencers until new keys are written; the influencer rows themselves remain.
     */
    override suspend fun deleteKeys(
        rawPath: String?, searchName: String?, category: String?, sortBy: String?, tags: String?,
        searchAll: String?, relationshipLevel: Int?,
    ) {
        __db.update(
            "DELETE FROM influencer_remote_key_table WHERE $REQUEST",
            rawPath, searchName, category, sortBy, tags, searchAll, relationshipLevel,
        )
    }

    companion object {
        /**
         * IS lets a null argument match a NULL column: a request with no category finds keys
         * stored with request_category NULL.
         */
        private const val REQUEST = "request_rawPath IS ? AND request_searchName IS ? AND request_category IS ? " +
            "AND request_sortBy IS ? AND request_tags IS ? AND request_searchAll IS ? AND request_relationshipLevel IS ?"

        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
