/*
 * Runs the gift-feed queries over the shared RoomDatabase through helpers from the db package.
 * pagingSource and observe are each given the tables their SQL reads. update runs writes.
 * GiftFeedTable::read turns cursor rows into GiftFeedEntity values.
 */
package com.lorvavio.android.vaib.db.gift

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import com.lorvavio.android.vaib.db.EntityDaoImpl
import com.lorvavio.android.vaib.db.GiftFeedTable
import com.lorvavio.android.vaib.db.list
import com.lorvavio.android.vaib.db.observe
import com.lorvavio.android.vaib.db.pagingSource
import com.lorvavio.android.vaib.db.update
import com.lorvavio.android.vaib.http.model.GiftFeedEntity
import giftfeed.GiftFeedDao
import kotlinx.coroutines.flow.Flow

class GiftFeedDao_Impl(__db: RoomDatabase) : EntityDaoImpl<GiftFeedEntity>(__db, GiftFeedTable), GiftFeedDao {

    /**
     * Pages gift feeds in the order their remote keys were inserted, by ascending keyId. IS ? is
     * used instead of = ? so that a null influencerId matches keys stored with a null
     * request_influencerId. The inner join leaves out feeds that have no key for this request, and
     * a feed with two keys for it appears twice.
     */
    override fun getGiftFeedPagingSource(influencerId: String?): PagingSource<Int, GiftFeedEntity> = __db.pagingSource(
        arrayOf("GiftFeedEntity", "GiftFeedRemoteKey"),
        "SELECT GiftFeedEntity.* FROM GiftFeedEntity " +
            "INNER JOIN GiftFeedRemoteKey ON GiftFeedEntity.giftFeedId = GiftFeedRemoteKey.giftFeedId " +
            "WHERE GiftFeedRemoteKey.request_influencerId IS ? ORDER BY GiftFeedRemoteKey.keyId ASC",
        influencerId,
    ) { it.list(GiftFeedTable::read) }

    /**
     * Emits the stored feed for giftFeedId, or null when no row has that id. firstOrNull keeps the
     * first row if the query returns several.
     */
    override fun getGiftFeedFlow(giftFeedId: String): Flow<GiftFeedEntity?> =
        __db.observe(arrayOf("GiftFeedEntity"), "SELECT * FROM GiftFeedEntity WHERE giftFeedId = ?", giftFeedId) {
            it.list(GiftFeedTable::read).firstOrNull()
        }

    /**
     * Writes the displayed hot flag and its count in one statement, so the two never disagree.
     * hot_actualState is written separately by updateActualHot, so the displayed and actual states
     * can differ.
     */
    override suspend fun updateDisplayedHot(giftFeedId: String, hot: Boolean, count: Int) {
        __db.update(
            "UPDATE GiftFeedEntity SET hot_displayedState = ?, hot_displayedCount = ? WHERE giftFeedId = ?",
            hot, count, giftFeedId,
        )
    }

    override suspend fun updateActualHot(giftFeedId: String, hot: Boolean) {
        __db.update("UPDATE GiftFeedEntity SET hot_actualState = ? WHERE giftFeedId = ?", hot, giftFeedId)
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
