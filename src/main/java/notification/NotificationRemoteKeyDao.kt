package notification

import androidx.room.Dao
import androidx.room.Query
import com.lorvavio.android.vaib.http.model.notification.NotificationRemoteKey
import database.BaseDao

@Dao
interface NotificationRemoteKeyDao : BaseDao<NotificationRemoteKey> {
    @Query("SELECT * FROM NotificationRemoteKey WHERE notificationId = :notificationId ORDER BY keyId DESC LIMIT 1")
    suspend fun findKey(notificationId: String): NotificationRemoteKey?
}
