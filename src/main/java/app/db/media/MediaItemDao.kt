/*
 * Room DAO for MediaItemEntity rows; every operation it has comes from BaseDao.
 */
package app.db.media

import androidx.room.Dao
import database.BaseDao

@Dao
interface MediaItemDao : BaseDao<MediaItemEntity>
