/*
 * Room DAO over gift feed keys, matched on request_influencerId with IS, so a null influencerId
 * selects the keys of the all-influencers request.
 */
package giftfeed

import androidx.room.Dao
import androidx.room.Query
import com.lorvavio.android.vaib.http.model.GiftFeedRemoteKey
import database.BaseDao

@Dao
interface GiftFeedRemoteKeyDao : BaseDao<GiftFeedRemoteKey> {
    @Query("SELECT * FROM GiftFeedRemoteKey WHERE giftFeedId = :giftFeedId AND request_influencerId IS :influencerId")
    suspend fun findKey(giftFeedId: String, influencerId: String?): GiftFeedRemoteKey?

    @Query("DELETE FROM GiftFeedRemoteKey WHERE request_influencerId IS :influencerId")
    suspend fun deleteByRequest(influencerId: String?)
}
