package com.lorvavio.android.vaib.http.model

import com.google.gson.annotations.SerializedName

/** A gift of the shop; price is in coins, as the server writes it. */
data class GiftItem(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
)

data class GiftTier(
    @SerializedName("tier") val tier: String,
    @SerializedName("name") val name: String? = null,
)

data class GiftShopListResp(
    @SerializedName("items") val items: List<GiftItem> = emptyList(),
)

object PurchaseAndSendGift {
    data class Request(
        @SerializedName("gift_product_id") val giftProductId: String,
        @SerializedName("influencer_id") val influencerId: String,
    )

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
)
