package com.lorvavio.android.vaib.db.mediacollection

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import app.db.media.MediaCollectionEntity
import app.db.media.MediaCollectionWithItemsEntity
import com.lorvavio.android.vaib.http.model.feeds.MediaCollectionRequest
import database.BaseDao

@Dao
interface MediaCollectionDao : BaseDao<MediaCollectionEntity> {
    /**
     * The collections stored for a request in page order, each with its items stored for the same
     * request, in the order they were stored.
     */
    fun getCollectionPagingSource(request: MediaCollectionRequest): PagingSource<Int, MediaCollectionWithItemsEntity> =
        getCollectionPagingSource(request.toRequestString())

    @Transaction
    @Query("SELECT * FROM MediaCollectionDbView WHERE collectionRequest = :requestString ORDER BY keyId ASC")
    fun getCollectionPagingSource(requestString: String): PagingSource<Int, MediaCollectionWithItemsEntity>

    @Query("UPDATE MediaCollectionEntity SET lockState = :lockState WHERE mediaCollectionId = :mediaCollectionId")
    suspend fun updateLockState(mediaCollectionId: String, lockState: UnlockState): Int
}
