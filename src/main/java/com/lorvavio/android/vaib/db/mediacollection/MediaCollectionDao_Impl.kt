/*
 * Backs MediaCollectionDao with two queries per loaded page. The first pages collections from
 * MediaCollectionDbView for one request string. The second fetches the items of just those
 * collections for the same request from MediaItemDbView and attaches them by parent id. Because
 * the items are read inside the page loader, the paging source names all four item and collection
 * tables it depends on. A separate update changes a collection's lock state.
 */
package com.lorvavio.android.vaib.db.mediacollection

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import app.db.media.MediaCollectionEntity
import app.db.media.MediaCollectionWithItemsEntity
import com.lorvavio.android.vaib.db.EntityDaoImpl
import com.lorvavio.android.vaib.db.MediaCollectionTable
import com.lorvavio.android.vaib.db.list
import com.lorvavio.android.vaib.db.pagingSource
import com.lorvavio.android.vaib.db.placeholders
import com.lorvavio.android.vaib.db.queryNow
import com.lorvavio.android.vaib.db.readCollectionView
import com.lorvavio.android.vaib.db.readItemView
import com.lorvavio.android.vaib.db.update

class MediaCollectionDao_Impl(__db: RoomDatabase) :
    EntityDaoImpl<MediaCollectionEntity>(__db, MediaCollectionTable), MediaCollectionDao {

    /**
     * The loader passes requestString on to readWithItems. Without it, the items would be fetched
     * for every request rather than for the one being paged.
     */
    override fun getCollectionPagingSource(requestString: String): PagingSource<Int, MediaCollectionWithItemsEntity> =
        __db.pagingSource(
            arrayOf("MediaItemEntity", "MediaItemRemoteKey", "MediaCollectionEntity", "MediaCollectionRemoteKey"),
            "SELECT * FROM MediaCollectionDbView WHERE collectionRequest = ? ORDER BY keyId ASC",
            requestString,
        ) { readWithItems(it, requestString) }

    /**
     * Returns the row count from update, so 0 means no collection had that id.
     */
    override suspend fun updateLockState(mediaCollectionId: String, lockState: UnlockState): Int =
        __db.update("UPDATE MediaCollectionEntity SET lockState = ? WHERE mediaCollectionId = ?", lockState, mediaCollectionId)

    /** The collections of [cursor], each with its items stored for the same request. */
    private fun readWithItems(cursor: Cursor, requestString: String): List<MediaCollectionWithItemsEntity> {
        val collections = cursor.list(::readCollectionView)
        // A collection listed under several keys shows up on several rows. distinct keeps each id
        // once, so the IN list binds it only once.
        val ids = collections.map { it.mediaCollection.mediaCollectionId }.distinct()
        // An empty page ends here, without running the item query.
        if (ids.isEmpty()) return emptyList()
        // The arguments must match the placeholder order: the ids first, then the request string.
        // For example, ids [a, b] and request r give IN with two placeholders followed by
        // "collectionRequest = ?", bound as [a, b, r]. groupBy keeps the keyId order of the items
        // inside each group.
        val items = __db.queryNow(
            "SELECT * FROM MediaItemDbView WHERE parentCollectionId IN (${placeholders(ids.size)}) " +
                "AND collectionRequest = ? ORDER BY keyId ASC",
            (ids + requestString).toTypedArray(),
        ) { it.list(::readItemView) }.groupBy { it.mediaItem.parentCollectionId }
        // Keeps the page's collection order, including any repeats. A collection with no stored
        // items for this request gets an empty list rather than being dropped.
        return collections.map {
            MediaCollectionWithItemsEntity(it, items[it.mediaCollection.mediaCollectionId].orEmpty())
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<out Any>> = emptyList()
    }
}
