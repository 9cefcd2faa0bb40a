/*
 * Looks up and clears collection remote keys, keyed by parent collection id and request string.
 * This is the same request string MediaCollectionDao_Impl pages by.
 */
package com.lorvavio.android.vaib.db.mediacollection

import androidx.room.RoomDatabase
import app.db.media.MediaCollectionRemoteKey
import com.lorvavio.android.vaib.db.EntityDaoImpl
import com.lorvavio.android.vaib.db.MediaCollectionRemoteKeyTable
import com.lorvavio.android.vaib.db.fetch
import com.lorvavio.android.vaib.db.list
import com.lorvavio.android.vaib.db.update

class MediaCollectionRemoteKeyDao_Impl(__db: RoomDatabase) :
    EntityDaoImpl<MediaCollectionRemoteKey>(__db, MediaCollectionRemoteKeyTable), MediaCollectionRemoteKeyDao {

    /**
     * Deletes every key stored for one request string. Because the parameter is a non-null String,
     * IS matches the same rows = would.
     */
    override suspend fun deleteByRequestKey(mediaCollectionRequestString: String) {
        __db.update("DELETE FROM MediaCollectionRemoteKey WHERE collectionRequest IS ?", mediaCollectionRequestString)
    }

    /**
     * Picks the most recently inserted key for this collection and request, the one with the
     * highest keyId. LIMIT 1 gives at most one row, and the result is null when none exists.
     */
    override suspend fun findLatestKey(mediaCollectionId: String, mediaCollectionRequestString: String): MediaCollectionRemoteKey? =
        __db.fetch(
            "SELECT * FROM MediaCollectionRemoteKey WHERE parentCollectionId = ? AND collectionRequest IS ? " +
                "ORDER BY keyId DESC LIMIT 1",
            mediaCollectionId, mediaCollectionRequestString,
        ) { it.list(MediaCollectionRemoteKeyTable::read).firstOrNull() }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
