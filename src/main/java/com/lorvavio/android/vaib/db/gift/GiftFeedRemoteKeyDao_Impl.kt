/*
 * Reads and clears gift-feed remote keys; these are the rows GiftFeedDao_Impl's paging query joins
 * on. Keys are grouped per request by request_influencerId, where a null influencer counts as a
 * request of its own.
 */
package com.lorvavio.android.vaib.db.gift

import androidx.room.RoomDatabase
import com.lorvavio.android.vaib.db.EntityDaoImpl
import com.lorvavio.android.vaib.db.GiftFeedRemoteKeyTable
import com.lorvavio.android.vaib.db.fetch
import com.lorvavio.android.vaib.db.list
import com.lorvavio.android.vaib.db.update
import com.lorvavio.android.vaib.http.model.GiftFeedRemoteKey
import giftfeed.GiftFeedRemoteKeyDao

class GiftFeedRemoteKeyDao_Impl(__db: RoomDatabase) :
    EntityDaoImpl<GiftFeedRemoteKey>(__db, GiftFeedRemoteKeyTable), GiftFeedRemoteKeyDao {

    /**
     * Returns the key for this feed under this request, or null when there is none. IS lets a null
     * influencerId find keys stored with a null request. With no ORDER BY, if several rows match,
     * which one comes first is not fixed.
     */
    override suspend fun findKey(giftFeedId: String, influencerId: String?): GiftFeedRemoteKey? = __db.fetch(
        "SELECT * FROM GiftFeedRemoteKey WHERE giftFeedId = ? AND request_influencerId IS ?", giftFeedId, influencerId,
    ) { it.list(GiftFeedRemoteKeyTable::read).firstOrNull() }

    /**
     * Deletes every key of one request, including the null request through IS. That request's
     * paging query then shows none of its feeds, though the GiftFeedEntity rows stay.
     */
    override suspend fun deleteByRequest(influencerId: String?) {
        __db.update("DELETE FROM GiftFeedRemoteKey WHERE request_influencerId IS ?", influencerId)
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
