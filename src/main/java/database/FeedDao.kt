/*
 * Room DAO for cached feed posts, their media and the remote keys that record which paging query
 * owner loaded each post. Paging reads posts through the remote-key table for one owner, so the
 * order in which keys are inserted decides the order in which posts are shown. insertFeeds and
 * insertRemoteKeys fill those two tables, and deleteRemoteKeysByOwner clears one owner's keys
 * without touching the posts.
 */
package database

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedWithRelations
import kotlinx.coroutines.flow.Flow

@Dao
interface FeedDao {

    /**
     * Returns the number of rows changed, so 0 means no stored post has that id.
     */
    @Query("""
        UPDATE feed_table SET comments_count = :commentTotalCount
        WHERE feedId = :postFeedId
    """)
    suspend fun updateCommentsCount(
        postFeedId: String,
        commentTotalCount: Int
    ): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRemoteKeys(repos: List<FeedRemoteKeys>)

    @Query("SELECT * FROM feed_table WHERE feedId = :feedId")
    suspend fun getFeedById(feedId: String): FeedEntity?

    @Query("DELETE FROM feed_remote_keys WHERE feedId = :feedId")
    suspend fun deleteFeedRemoteKeys(feedId: String)

    /**
     * The unique index on feedId and queryOwner allows at most one match, so the ordering and
     * limit only pick the newest row if more than one is ever returned.
     */
    @Query("SELECT * FROM feed_remote_keys WHERE queryOwner = :owner AND feedId = :feedId ORDER BY remoteKeysId DESC LIMIT 1")
    suspend fun getRemoteKeys(owner: String, feedId: String): FeedRemoteKeys?

    @Update
    suspend fun updateFeed(feedEntity: FeedEntity)

    @Transaction
    @Query(
        "SELECT feed_table.* FROM feed_remote_keys " +
                "JOIN feed_table ON feed_remote_keys.feedId = feed_table.feedId " +
                "WHERE feed_remote_keys.queryOwner = :owner " +
                "ORDER BY feed_remote_keys.remoteKeysId ASC"
    )
    fun getFeedsPagingSource(
        owner: String
    ): PagingSource<Int, FeedWithRelations>

    @Update
    suspend fun updateFeeds(feedEntities: List<FeedEntity>)

    @Transaction
    @Query("SELECT * FROM feed_table WHERE feedId = :feedId")
    fun getFeedWithRelations(
        feedId: String
    ): Flow<FeedWithRelations?>

    @Query("DELETE FROM feed_table WHERE feedId = :feedId")
    fun deleteFeed(feedId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFeeds(repos: List<FeedEntity>)

    /**
     * Matches a post whose own influencerId or whose embedded brief influencerId equals the given
     * id.
     */
    @Query("""
        SELECT * FROM feed_table 
        WHERE influencerId IS :influencerId 
            OR inf_brief_influencerId IS :influencerId
    """)
    suspend fun getFeedsByInfluencer(influencerId: String): List<FeedEntity>

    /** The stored posts of that influencer carry the user's follow of it. */
    @Query("UPDATE feed_table SET inf_brief_isFollowed = :isFollowed WHERE inf_brief_influencerId = :influencerId")
    suspend fun setInfluencerFollowed(influencerId: String, isFollowed: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFeedMedia(mediaEntities: List<FeedMediaEntity>)

    @Query("DELETE FROM feed_remote_keys WHERE queryOwner = :owner")
    suspend fun deleteRemoteKeysByOwner(owner: String)

}
