/*
 * Room row tying a post to the query owner that loaded it and its neighbouring page keys, one row
 * per post and owner.
 */
package database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "feed_remote_keys",
    indices = [
        Index(
            value = ["feedId", "queryOwner"],
            unique = true
        )
    ]
)
data class FeedRemoteKeys(
    @PrimaryKey(autoGenerate = true) val remoteKeysId: Long = 0,
    val queryOwner: String,
    val feedId: String,
    val prevKey: Int?,
    val nextKey: Int?,
)
