package notification

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import com.lorvavio.android.vaib.http.model.notification.NotificationEntity
import database.BaseDao

@Dao
interface NotificationDao : BaseDao<NotificationEntity> {
    /** Newest first. */
    @Query("SELECT * FROM NotificationEntity ORDER BY timestamp DESC")
    fun getNotificationPagingSource(): PagingSource<Int, NotificationEntity>

    /** Deletes every notification, and with them their keys. */
    @Query("DELETE FROM NotificationEntity")
    suspend fun deleteAll()
}
