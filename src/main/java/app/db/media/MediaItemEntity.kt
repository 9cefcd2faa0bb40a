/*
 * Room table of media items, each belonging to a collection through parentCollectionId; deleting
 * the collection cascades to its items. The secondary constructor builds a row from a
 * FeedMediaData response, maps the media type through SocialMediaType.fromValue and stores a
 * missing thumbnail path as an empty string.
 */
package app.db.media

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import app.capture.valueOrDefault
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaData
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = MediaCollectionEntity::class,
            parentColumns = ["mediaCollectionId"],
            childColumns = ["parentCollectionId"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * parentCollectionId is indexed so that cascade deletes and the relation lookup from
 * MediaCollectionWithItemsEntity can find child rows without scanning the whole table.
 */
data class MediaItemEntity(
    @PrimaryKey
    val mediaItemId: String,
    @ColumnInfo(index = true)
    val parentCollectionId: String,
    val path: String,
    val mediaType: SocialMediaType,
    val thumbnailPicPath: String,
    val durationSeconds: String?
) {
    companion object {
        /**
         * One shared placeholder with empty ids. Every read of empty returns this same
         * instance.
         */
        private val EMPTY = MediaItemEntity("", "", "", SocialMediaType.Image, "", null)
        /**
         * Exposes the shared placeholder while callers cannot replace it.
         */
        val empty: MediaItemEntity get() = EMPTY
    }

    constructor(
        parentCollectionId: String,
        response: FeedMediaData
    ) :this(
        response.mediaItemId.valueOrDefault(""),
        parentCollectionId,
        response.path,
        SocialMediaType.fromValue(response.mediaType),
        response.thumbnailPicPath ?: "",
        response.durationSeconds
    )
}
