/*
 * Room table linking a media item to the collection request it was loaded under; its rows are
 * deleted along with their item by cascade. Nothing makes the item and request pair unique, so one
 * item can hold several keys.
 */
package app.db.media

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import app.capture.valueOrDefault
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaData
import com.lorvavio.android.vaib.http.model.feeds.MediaCollectionRequest

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = MediaItemEntity::class,
            parentColumns = ["mediaItemId"],
            childColumns = ["parentItemId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * keyId defaults to 0 so that Room assigns it on insert.
 */
data class MediaItemRemoteKey(
    @PrimaryKey(autoGenerate = true)
    val keyId: Long = 0L,
    @ColumnInfo(index = true)
    val parentItemId: String,
    val collectionRequest: MediaCollectionRequest
) {
    constructor(
        request: MediaCollectionRequest,
        response: FeedMediaData
    ): this(
        parentItemId = response.mediaItemId.valueOrDefault(""),
        collectionRequest = request
    )
}
