package com.lorvavio.android.vaib.http.model.feeds

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.Relation
import com.lorvavio.android.vaib.http.model.CommentRequestView
import com.lorvavio.android.vaib.http.model.CommentRequestViewNoDeleted

/** One media item of a stored post; id is its place among the post's media. */
@Entity(
    tableName = "feed_media_table",
    primaryKeys = ["id", "feed_id"],
    foreignKeys = [ForeignKey(
        entity = FeedEntity::class, parentColumns = ["feedId"], childColumns = ["feed_id"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("feed_id")],
)
data class FeedMediaEntity(
    val id: Int,
    @ColumnInfo(name = "feed_id") val feedId: String,
    @Embedded(prefix = "media_") val media: FeedMediaData,
)

/** A stored post with its media and its stored comments that are not deleted. */
data class FeedWithRelations(
    @Embedded val feed: FeedEntity,
    @Relation(parentColumn = "feedId", entityColumn = "feed_id")
    val media: List<FeedMediaEntity>,
    @Relation(entity = CommentRequestViewNoDeleted::class, parentColumn = "feedId", entityColumn = "request_feedId")
    val comments: List<CommentRequestView>,
) {
    /**
     * The post as the screens use it: media in their order as data, and each comment once (a comment
     * stored for several lists comes once per list), in the order they were stored.
     */
    fun mergeRelationData(): FeedEntity = feed.copy(
        data = media.sortedBy { it.id }.map { it.media },
        commentRequestList = comments.distinctBy { it.comment.commentId },
    ).also { it.debugInfo = feed.debugInfo }
}
