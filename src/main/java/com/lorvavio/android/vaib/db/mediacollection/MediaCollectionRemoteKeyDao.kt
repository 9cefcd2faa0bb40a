/*
 * Room DAO for MediaCollectionRemoteKey rows, matched by parent collection id and by the string
 * form of a MediaCollectionRequest. Kotlin default methods convert the request with
 * toRequestString() and then call the generated queries.
 */
package com.lorvavio.android.vaib.db.mediacollection

import androidx.room.Dao
import androidx.room.Query
import app.db.media.MediaCollectionRemoteKey
import com.lorvavio.android.vaib.http.model.feeds.MediaCollectionRequest
import database.BaseDao

@Dao
interface MediaCollectionRemoteKeyDao : BaseDao<MediaCollectionRemoteKey> {

	/**
	 * If toRequestString() yields null, no query runs, nothing is deleted and null is returned.
	 */
	suspend fun deleteByRequest(request: MediaCollectionRequest) = request.toRequestString()
			?.let { deleteByRequestKey(it) }

	@Query(
			"""
        DELETE FROM MediaCollectionRemoteKey
            WHERE collectionRequest IS :mediaCollectionRequestString
    """
	)
	suspend fun deleteByRequestKey(mediaCollectionRequestString: String)


	/**
	 * Returns null without querying when the request has no string form.
	 */
	suspend fun findLatestKey(
		mediaCollectionId: String,
		request: MediaCollectionRequest
	): MediaCollectionRemoteKey? = request.toRequestString()
			?.let { findLatestKey(mediaCollectionId, it) }


	/**
	 * Among rows matching both the collection id and the request string, returns the one with the
	 * largest keyId, or null if none match.
	 */
	@Query(
			"""
        SELECT * FROM MediaCollectionRemoteKey
            WHERE parentCollectionId = :mediaCollectionId
                AND collectionRequest IS :mediaCollectionRequestString
            ORDER BY keyId DESC LIMIT 1
    """
	)
	suspend fun findLatestKey(
		mediaCollectionId: String,
		mediaCollectionRequestString: String
	): MediaCollectionRemoteKey?
}
