/*
 * Room view joining each item to its remote key rows; an item with two keys appears twice, and one
 * without any does not appear.
 */
package app.db.media

import androidx.room.DatabaseView
import androidx.room.Embedded

@DatabaseView(
    """
    SELECT
        MediaItemEntity.*,
        MediaItemRemoteKey.*
    FROM MediaItemEntity
    INNER JOIN MediaItemRemoteKey
        ON MediaItemEntity.mediaItemId = MediaItemRemoteKey.parentItemId

"""
)
data class MediaItemDbView(
    @Embedded
    val mediaItem: MediaItemEntity,
    @Embedded
    val remoteKey: MediaItemRemoteKey
)
