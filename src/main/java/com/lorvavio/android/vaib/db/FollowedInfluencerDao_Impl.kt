/*
 * Backs the followed-influencer list. It joins followed_influencer_table to influencer_table on
 * influencerId, filters by a name search and the blocked flag, and reads each match with
 * InfluencerTable. Writes come from EntityDaoImpl over FollowedInfluencerTable.
 */
package com.lorvavio.android.vaib.db

import androidx.room.RoomDatabase
import com.lorvavio.android.vaib.http.model.FollowedInfluencerEntity
import com.lorvavio.android.vaib.http.model.Influencer
import database.FollowedInfluencerDao
import kotlinx.coroutines.flow.Flow

class FollowedInfluencerDao_Impl(__db: RoomDatabase) :
    EntityDaoImpl<FollowedInfluencerEntity>(__db, FollowedInfluencerTable), FollowedInfluencerDao {

    /**
     * An empty queryName turns each pattern into '%%', so every row with a non-null name or
     * username passes. When allowBlocked is false, only rows with blocked = 0 remain; when it is
     * true, the blocked test always holds.
     */
    override fun getFollowedInfluencerListFlow(queryName: String, allowBlocked: Boolean): Flow<List<Influencer>> =
        __db.observe(
            arrayOf("followed_influencer_table", "influencer_table"),
            """SELECT influencer_table.* FROM followed_influencer_table
                INNER JOIN influencer_table
                    ON followed_influencer_table.influencerId = influencer_table.influencerId
                WHERE (influencer_table.name LIKE '%'||?||'%'
                        OR influencer_table.username LIKE '%'||?||'%')
                    AND (blocked = 0 OR ? = 1)""",
            queryName, queryName, allowBlocked,
        ) { it.list(InfluencerTable::read) }

    /**
     * Removes every follow row; the influencer_table rows they pointed to stay.
     */
    override suspend fun deleteAllFollowed() {
        __db.update("DELETE FROM followed_influencer_table")
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
