package giftfeed

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import com.lorvavio.android.vaib.http.model.GiftFeedEntity
import database.BaseDao
import kotlinx.coroutines.flow.Flow

@Dao
interface GiftFeedDao : BaseDao<GiftFeedEntity> {
    /** The gift events stored for a request (one influencer's, or all with null), in page order. */
    @Query("""SELECT GiftFeedEntity.* FROM GiftFeedEntity
        INNER JOIN GiftFeedRemoteKey ON GiftFeedEntity.giftFeedId = GiftFeedRemoteKey.giftFeedId
        WHERE GiftFeedRemoteKey.request_influencerId IS :influencerId
        ORDER BY GiftFeedRemoteKey.keyId ASC""")
    fun getGiftFeedPagingSource(influencerId: String?): PagingSource<Int, GiftFeedEntity>

    @Query("SELECT * FROM GiftFeedEntity WHERE giftFeedId = :giftFeedId")
    fun getGiftFeedFlow(giftFeedId: String): Flow<GiftFeedEntity?>

    /** What a hot tap shows at once, before the server answers. */
    @Query("UPDATE GiftFeedEntity SET hot_displayedState = :hot, hot_displayedCount = :count WHERE giftFeedId = :giftFeedId")
    suspend fun updateDisplayedHot(giftFeedId: String, hot: Boolean, count: Int)

    /** The hot state the server confirmed. */
    @Query("UPDATE GiftFeedEntity SET hot_actualState = :hot WHERE giftFeedId = :giftFeedId")
    suspend fun updateActualHot(giftFeedId: String, hot: Boolean)
}
