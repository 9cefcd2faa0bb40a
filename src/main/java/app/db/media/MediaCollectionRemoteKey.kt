/*
 * Room table of paging keys for a collection, one row per collection and request pair as the
 * unique index requires. The constructor takes the collection id from the response and the
 * previous, current and next keys from the caller. Deleting the collection cascades to its keys.
 */
package app.db.media

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.lorvavio.android.vaib.http.model.feeds.CollectionMediaData
import com.lorvavio.android.vaib.http.model.feeds.MediaCollectionRequest

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = MediaCollectionEntity::class,
            parentColumns = ["mediaCollectionId"],
            childColumns = ["parentCollectionId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("parentCollectionId", "collectionRequest", unique = true)]
)
data class MediaCollectionRemoteKey(
    @PrimaryKey(autoGenerate = true)
    val keyId: Long = 0L,
    val parentCollectionId: String,
    val collectionRequest: MediaCollectionRequest,
    val prevKey: Int?,
    val currentKey: Int?,
    val nextKey: Int?
) {
    constructor(
        request: MediaCollectionRequest,
        response: CollectionMediaData,
        prevKey: Int?,
        currentKey: Int?,
        nextKey: Int?
    ): this(
        parentCollectionId = response.id,
        collectionRequest = request,
        prevKey = prevKey,
        currentKey = currentKey,
        nextKey = nextKey
    )
}
