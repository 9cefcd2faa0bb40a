/*
 * Holds the values that one gift feed item shows, built from a GiftFeedEntity. The sender's
 * profile URL and the optional gift thumbnail path are turned into Coil image sources. A companion
 * factory builds sample items without any entity.
 */
package app.gift.summary

import com.lorvavio.android.vaib.http.model.GiftFeedEntity
import com.lorvavio.android.vaib.utils.ToggleableState
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

/**
 * Feed detail UI model
 */
data class GiftFeedDto(
    val giftFeedId: String,
    val senderAvatarSrc: CoilRequestSrc,
    val senderUsername: String,
    val senderContentFilled: String,
    val influencerId: String,
    val recipientRealName: String,
    val recipientContentFilled: String,
    val giftRewardImageSrc: CoilRequestSrc?,
    val hotState: ToggleableState,
    val commentCount: Int,
) {
    /**
     * Copies the entity field by field. Sender values come from entity.user and recipient values
     * from entity.influencer.
     */
    constructor(entity: GiftFeedEntity) : this(
        giftFeedId = entity.giftFeedId,
        senderAvatarSrc = CoilImageSources.fromUrl(entity.user.profileImageUrl),
        senderUsername = entity.user.username,
        senderContentFilled = entity.contentUserFilled,
        influencerId = entity.influencer.id,
        recipientRealName = entity.influencer.name,
        recipientContentFilled = entity.contentInfluencerFilled,
        giftRewardImageSrc = entity.giftMedia?.thumbnailPicPath?.let {
            // This runs only when giftMedia and its thumbnailPicPath are both non-null. Otherwise
            // giftRewardImageSrc stays null.
            CoilImageSources.fromUrl(
                url = it
            )
        },
        hotState = entity.hotState,
        commentCount = entity.commentCount,
    )

    companion object {
        fun createSample(index: Int): GiftFeedDto {
            // The parity of index picks one of two shapes. An even index (type 0) gets a reward
            // image and a hot state that is on. An odd index gets neither. For example, index 3
            // gives type 1, no reward image, and hot off with displayed count 3.
            val type = index % 2
            // Image ids are offset by 200 for avatars and 300 for rewards, which keeps the
            // pictures apart for each index. Each text label is repeated five times, so the
            // strings are long.
            return GiftFeedDto(
                giftFeedId = "feedId$index",
                senderAvatarSrc = CoilImageSources.fromUrl(
                    url = "https://picsum.photos/id/${200 + index}/200/300"
                ),
                senderUsername = "[Sender Username $index]".repeat(5),
                senderContentFilled = "[Content User Filled $index]".repeat(5),
                influencerId = "influencerId$index",
                recipientRealName = "[Recipient Real Name $index]".repeat(5),
                recipientContentFilled = "[Content Influencer Filled $index]".repeat(5),
                giftRewardImageSrc = if (type == 0) {
                    CoilImageSources.fromUrl(
                        url = "https://picsum.photos/id/${300 + index}/200/300"
                    )
                } else {
                    null
                },
                hotState = ToggleableState(
                    displayedCount = index,
                    displayedState = type == 0,
                    actualState = type == 0,
                ),
                commentCount = index,
            )
        }
    }
}
