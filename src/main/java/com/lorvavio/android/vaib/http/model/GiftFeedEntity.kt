package com.lorvavio.android.vaib.http.model

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.lorvavio.android.vaib.utils.ToggleableState
import kotlinx.parcelize.Parcelize

/** Which gift feed a page belongs to: one influencer's gifts, or all of them. */
@Parcelize
data class GiftFeedRequest(val influencerId: String? = null) : Parcelable

/**
 * A stored gift event: who sent which gift to which influencer. The content texts are templates;
 * {user}, {influencer} and {gift} stand for the sender's username, the influencer's and the gift's name.
 */
@Entity
data class GiftFeedEntity(
    @PrimaryKey val giftFeedId: String,
    val rewardType: String,
    val commentCount: Int,
    val timestamp: Long?,
    val contentUser: String,
    val contentInfluencer: String,
    @Embedded(prefix = "giftInfo_") val giftInfo: GiftInfo,
    @Embedded(prefix = "user_") val user: Sender,
    @Embedded(prefix = "influencer_") val influencer: Recipient,
    @Embedded(prefix = "giftMedia_") val giftMedia: GiftMedia?,
    @Embedded(prefix = "hot_") val hotState: ToggleableState,
) {
    val contentUserFilled: String get() = fill(contentUser)
    val contentInfluencerFilled: String get() = fill(contentInfluencer)

    private fun fill(template: String): String = template
        .replace("{user}", user.username)
        .replace("{influencer}", influencer.name)
        .replace("{gift}", giftInfo.name)

    data class GiftInfo(val giftProductId: String, val name: String)

    data class Sender(val id: String, val username: String, val profileImageUrl: String?)

    data class Recipient(val id: String, val name: String, val profileImageUrl: String?)

    data class GiftMedia(val id: String?, val thumbnailPicPath: String?, val influencerId: String?)
}

/** The page cursor after a stored gift event, and the request it was loaded for. */
@Entity(
    foreignKeys = [ForeignKey(
        entity = GiftFeedEntity::class, parentColumns = ["giftFeedId"], childColumns = ["giftFeedId"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index(value = ["giftFeedId"], unique = true)],
)
data class GiftFeedRemoteKey(
    @PrimaryKey(autoGenerate = true) val keyId: Long = 0,
    val giftFeedId: String,
    val nextPageCursor: Long?,
    @Embedded(prefix = "request_") val request: GiftFeedRequest,
)
