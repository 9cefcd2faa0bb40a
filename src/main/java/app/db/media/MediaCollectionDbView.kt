/*
 * Room view that pairs each collection row with its remote key row; the INNER JOIN drops
 * collections lacking a key and repeats collections that have several keys.
 */
package app.db.media

import androidx.room.DatabaseView
import androidx.room.Embedded

@DatabaseView(
    """
    SELECT
        MediaCollectionEntity.*,
        MediaCollectionRemoteKey.*
    FROM MediaCollectionEntity
    INNER JOIN MediaCollectionRemoteKey
        ON MediaCollectionEntity.mediaCollectionId = MediaCollectionRemoteKey.parentCollectionId
"""
)
data class MediaCollectionDbView(
    @Embedded
    val mediaCollection: MediaCollectionEntity,
    @Embedded
    val remoteKey: MediaCollectionRemoteKey
)
