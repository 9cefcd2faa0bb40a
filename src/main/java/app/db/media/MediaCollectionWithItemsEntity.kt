/*
 * Loads a collection view row together with every item view row whose parentCollectionId matches
 * its mediaCollectionId.
 */
package app.db.media

import androidx.room.Embedded
import androidx.room.Relation

data class MediaCollectionWithItemsEntity(
    @Embedded
    val mediaCollectionDbView: MediaCollectionDbView,
    @Relation(
        parentColumn = "mediaCollectionId",
        entityColumn = "parentCollectionId"
    )
    val mediaItemDbViews: List<MediaItemDbView>
)
