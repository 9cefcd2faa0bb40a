/*
 * Gson models for the gift shop, buying and sending a gift, and the gift feed. The shop and
 * purchase types are plain request and response shapes. GiftFeedResponse is one feed event whose
 * nested gift, sender, recipient and media may each be missing. toEntity turns it into a
 * GiftFeedEntity row whose ids and names are never null: a missing one becomes an empty string.
 * The event's hot count and hot flag go into one ToggleableState, with the flag passed as both its
 * second and third arguments.
 */
package com.lorvavio.android.vaib.http.model

import com.google.gson.annotations.SerializedName
import com.lorvavio.android.vaib.utils.ToggleableState

/** A gift of the shop; price is in coins, as the server writes it. */
data class GiftItem(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("description") val description: String? = null,
    /** What the influencer sends back for it: a media type (image, video). */
    @SerializedName("reward_type") val rewardType: String? = null,
    @SerializedName("reward_count") val rewardCount: Int = 0,
)

/**
 * One tier of gifts: tier is required and name may be absent.
 */
data class GiftTier(
    @SerializedName("tier") val tier: String,
    @SerializedName("name") val name: String? = null,
)

/**
 * When the items key is absent, every parameter has a default, so Gson keeps the empty list
 * instead of leaving null.
 */
data class GiftShopListResp(
    @SerializedName("items") val items: List<GiftItem> = emptyList(),
)

/**
 * Holds the request body and the response of the purchase-and-send call together.
 */
object PurchaseAndSendGift {
    /**
     * Both ids are required: the gift product to buy and the influencer who receives it.
     */
    data class Request(
        @SerializedName("gift_product_id") val giftProductId: String,
        @SerializedName("influencer_id") val influencerId: String,
    )

    /**
     * Either field may be absent, so each defaults to null.
     */
    data class Response(
        @SerializedName("gift_event_id") val giftEventId: String? = null,
        @SerializedName("balance") val balance: Long? = null,
    )
}

/** One gift event of the gift feed: who sent what to which influencer. */
data class GiftFeedResponse(
    @SerializedName("gift_event_id") val giftFeedId: String,
    @SerializedName("reward_type") val rewardType: String? = null,
    @SerializedName("comment_count") val commentCount: Int = 0,
    @SerializedName("timestamp") val timestamp: Long? = null,
    @SerializedName("content_user") val contentUser: String? = null,
    @SerializedName("content_influencer") val contentInfluencer: String? = null,
    @SerializedName("hot_count") val hotCount: Int = 0,
    @SerializedName("hot") val hot: Boolean = false,
    @SerializedName("gift") val gift: Gift? = null,
    @SerializedName("user") val sender: Sender? = null,
    @SerializedName("influencer") val recipient: Recipient? = null,
    @SerializedName("gift_media") val giftMedia: GiftMedia? = null,
) {
    /**
     * Only the product id is required. toEntity stores a missing name, or a missing gift, as empty
     * strings.
     */
    data class Gift(
        @SerializedName("gift_product_id") val giftProductId: String,
        @SerializedName("name") val name: String? = null,
    )

    /**
     * toEntity keeps a null profileImageUrl as null but stores a null username as an empty string.
     * GiftFeedEntity then puts that empty string in place of {user} in its templates.
     */
    data class Sender(
        @SerializedName("id") val id: String,
        @SerializedName("username") val username: String? = null,
        @SerializedName("profile_image_url") val profileImageUrl: String? = null,
    )

    /**
     * As with Sender, toEntity keeps a missing image URL as null but stores a missing name as
     * empty, so {influencer} is filled with an empty string.
     */
    data class Recipient(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String? = null,
        @SerializedName("profile_image_url") val profileImageUrl: String? = null,
    )

    /** What the influencer sent back for the gift. */
    data class GiftMedia(
        @SerializedName("id") val id: String? = null,
        @SerializedName("thumbnail_pic_path") val thumbnailPicPath: String? = null,
        @SerializedName("influencer_id") val influencerId: String? = null,
    )

    /** The stored row of this event; missing names are stored empty. */
    fun toEntity(): GiftFeedEntity = GiftFeedEntity(
        giftFeedId = giftFeedId,
        rewardType = rewardType.orEmpty(),
        commentCount = commentCount,
        timestamp = timestamp,
        contentUser = contentUser.orEmpty(),
        contentInfluencer = contentInfluencer.orEmpty(),
        giftInfo = GiftFeedEntity.GiftInfo(gift?.giftProductId.orEmpty(), gift?.name.orEmpty()),
        user = GiftFeedEntity.Sender(sender?.id.orEmpty(), sender?.username.orEmpty(), sender?.profileImageUrl),
        influencer = GiftFeedEntity.Recipient(recipient?.id.orEmpty(), recipient?.name.orEmpty(), recipient?.profileImageUrl),
        giftMedia = giftMedia?.let { GiftFeedEntity.GiftMedia(it.id, it.thumbnailPicPath, it.influencerId) },
        hotState = ToggleableState(hotCount, hot, hot),
    )
}
