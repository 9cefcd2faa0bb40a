/*
 * Room table of media collections, built from a CollectionMediaData response. The secondary
 * constructor turns the response's two lock flags into a single UnlockState and stores a missing
 * locked text as an empty string.
 */
package app.db.media

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorvavio.android.vaib.db.mediacollection.UnlockState
import com.lorvavio.android.vaib.http.model.InfluencerBrief
import com.lorvavio.android.vaib.http.model.feeds.CollectionMediaData
import com.lorvavio.android.vaib.http.model.feeds.MediaDisplayRatio

@Entity
data class MediaCollectionEntity(
    @PrimaryKey
    val mediaCollectionId: String,
    @Embedded(prefix = "influencer_")
    val influencerBrief: InfluencerBrief?,
    val createTime: String?,
    @Embedded(prefix = "displayRatio_")
    val displayRatio: MediaDisplayRatio?,
    val hotness: String?,
    val lockState: UnlockState,
    val lockedText: String
) {
    constructor(
        response: CollectionMediaData
    ): this(
        response.id,
        response.influencerBrief,
        response.createTime,
        response.displayRatio,
        response.hotness,
        if (response.locked) {
            // Traced: locked with unlockEnabled gives UNLOCKABLE, locked alone gives LOCKED, and
            // an unlocked response gives UNLOCKED whatever unlockEnabled says.
            if (response.unlockEnabled) UnlockState.UNLOCKABLE else UnlockState.LOCKED
        } else {
            UnlockState.UNLOCKED
        },
        response.lockedText ?: ""
    )
}
