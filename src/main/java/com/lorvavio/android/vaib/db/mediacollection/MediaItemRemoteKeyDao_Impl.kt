/*
 * Clears item remote keys per request string. The same string is passed to
 * MediaCollectionRemoteKeyDao_Impl.deleteByRequestKey for the matching collection keys.
 */
package com.lorvavio.android.vaib.db.mediacollection

import androidx.room.RoomDatabase
import app.db.media.MediaItemRemoteKey
import com.lorvavio.android.vaib.db.EntityDaoImpl
import com.lorvavio.android.vaib.db.MediaItemRemoteKeyTable
import com.lorvavio.android.vaib.db.update

class MediaItemRemoteKeyDao_Impl(__db: RoomDatabase) :
    EntityDaoImpl<MediaItemRemoteKey>(__db, MediaItemRemoteKeyTable), MediaItemRemoteKeyDao {

    /**
     * Removes every item key of the request, not only those of one collection.
     */
    override suspend fun deleteByRequestKey(mediaCollectionRequestString: String) {
        __db.update("DELETE FROM MediaItemRemoteKey WHERE collectionRequest IS ?", mediaCollectionRequestString)
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
