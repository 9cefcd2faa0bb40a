/*
 * Gives MediaItemDao only the generic entity operations of EntityDaoImpl, bound to MediaItemTable;
 * it adds no query of its own.
 */
package com.lorvavio.android.vaib.db.mediacollection

import androidx.room.RoomDatabase
import app.db.media.MediaItemDao
import app.db.media.MediaItemEntity
import com.lorvavio.android.vaib.db.EntityDaoImpl
import com.lorvavio.android.vaib.db.MediaItemTable

class MediaItemDao_Impl(__db: RoomDatabase) : EntityDaoImpl<MediaItemEntity>(__db, MediaItemTable), MediaItemDao {
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
