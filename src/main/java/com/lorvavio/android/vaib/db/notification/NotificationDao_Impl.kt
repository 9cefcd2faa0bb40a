/*
 * Pages stored notifications and clears them, using the shared database helpers and
 * NotificationTable::read to build the rows.
 */
package com.lorvavio.android.vaib.db.notification

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import com.lorvavio.android.vaib.db.EntityDaoImpl
import com.lorvavio.android.vaib.db.NotificationTable
import com.lorvavio.android.vaib.db.list
import com.lorvavio.android.vaib.db.pagingSource
import com.lorvavio.android.vaib.db.update
import com.lorvavio.android.vaib.http.model.notification.NotificationEntity
import notification.NotificationDao

class NotificationDao_Impl(__db: RoomDatabase) :
    EntityDaoImpl<NotificationEntity>(__db, NotificationTable), NotificationDao {

    /**
     * Orders notifications newest first by timestamp. Rows with equal timestamps have no fixed
     * order between them.
     */
    override fun getNotificationPagingSource(): PagingSource<Int, NotificationEntity> = __db.pagingSource(
        arrayOf("NotificationEntity"), "SELECT * FROM NotificationEntity ORDER BY timestamp DESC",
    ) { it.list(NotificationTable::read) }

    /**
     * Empties the whole table. The paging source reads this table, so it has no rows afterwards.
     */
    override suspend fun deleteAll() {
        __db.update("DELETE FROM NotificationEntity")
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
