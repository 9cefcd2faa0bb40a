/*
 * Room DAO for MediaItemRemoteKey rows, with deletes scoped to the string form of a
 * MediaCollectionRequest.
 */
package com.lorvavio.android.vaib.db.mediacollection

import androidx.room.Dao
import androidx.room.Query
import app.db.media.MediaItemRemoteKey
import com.lorvavio.android.vaib.http.model.feeds.MediaCollectionRequest
import database.BaseDao

@Dao
interface MediaItemRemoteKeyDao : BaseDao<MediaItemRemoteKey> {
    /**
     * If toRequestString() is null, nothing is deleted.
     */
    suspend fun deleteByRequest(request: MediaCollectionRequest) =
        request.toRequestString()?.let { deleteByRequestKey(it) }

    @Query(
        """
        DELETE FROM MediaItemRemoteKey
            WHERE collectionRequest IS :mediaCollectionRequestString
    """
    )
    suspend fun deleteByRequestKey(mediaCollectionRequestString: String)
}
