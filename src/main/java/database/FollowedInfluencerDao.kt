/*
 * Room DAO for followed influencers that reuses BaseDao's batch writes and joins the followed
 * table to influencer_table.
 */
package database

import androidx.room.Dao
import androidx.room.Query
import com.lorvavio.android.vaib.http.model.FollowedInfluencerEntity
import com.lorvavio.android.vaib.http.model.Influencer
import kotlinx.coroutines.flow.Flow

@Dao
interface FollowedInfluencerDao : BaseDao<FollowedInfluencerEntity> {
    /**
     * With the default empty queryName the pattern becomes '%%', which matches every non-null name
     * or username; blocked influencers are left out unless allowBlocked is true, since Room binds
     * a Boolean as 1 or 0.
     */
    @Query("""SELECT influencer_table.* FROM followed_influencer_table
                INNER JOIN influencer_table
                    ON followed_influencer_table.influencerId = influencer_table.influencerId
                WHERE (influencer_table.name LIKE '%'||:queryName||'%'
                        OR influencer_table.username LIKE '%'||:queryName||'%')
                    AND (blocked = 0 OR :allowBlocked = 1)""")
    fun getFollowedInfluencerListFlow(
        queryName: String = "",
        allowBlocked: Boolean = false
    ): Flow<List<Influencer>>

    @Query("DELETE FROM followed_influencer_table")
    suspend fun deleteAllFollowed()
}
