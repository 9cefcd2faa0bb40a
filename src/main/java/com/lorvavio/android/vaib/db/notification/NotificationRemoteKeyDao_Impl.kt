/*
 * Finds the remote key for one notification, reading rows through
 * NotificationRemoteKeyTable::read.
 */
package com.lorvavio.android.vaib.db.notification

import androidx.room.RoomDatabase
import com.lorvavio.android.vaib.db.EntityDaoImpl
import com.lorvavio.android.vaib.db.NotificationRemoteKeyTable
import com.lorvavio.android.vaib.db.fetch
import com.lorvavio.android.vaib.db.list
import com.lorvavio.android.vaib.http.model.notification.NotificationRemoteKey
import notification.NotificationRemoteKeyDao

class NotificationRemoteKeyDao_Impl(__db: RoomDatabase) :
    EntityDaoImpl<NotificationRemoteKey>(__db, NotificationRemoteKeyTable), NotificationRemoteKeyDao {

    /**
     * If a notification has several keys, the highest keyId, which is the latest inserted, wins.
     * The result is null when the notification has no key.
     */
    override suspend fun findKey(notificationId: String): NotificationRemoteKey? = __db.fetch(
        "SELECT * FROM NotificationRemoteKey WHERE notificationId = ? ORDER BY keyId DESC LIMIT 1", notificationId,
    ) { it.list(NotificationRemoteKeyTable::read).firstOrNull() }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
