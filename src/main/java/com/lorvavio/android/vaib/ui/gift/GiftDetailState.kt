package com.lorvavio.android.vaib.ui.gift

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.GiftItem
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

/** A shop gift as the send-gift pages show it; its price is in coins. */
data class GiftDetailState(val gift: GiftItem) {
    val giftId: String get() = gift.id
    val giftName: String get() = gift.name.orEmpty()
    val price: String get() = gift.price.orEmpty()

    fun imageSource(): CoilRequestSrc = CoilImageSources.fromUrl(gift.imageUrl)

    fun title(): String = giftName

    fun coins(): String = price

    fun description(): String = gift.description.orEmpty()

    /** What the influencer sends back, null when the gift brings nothing back. */
    fun rewardType(): RewardType? = RewardType.entries.firstOrNull { it.value == gift.rewardType }

    fun rewardCount(): String = gift.rewardCount.toString()

    /** What the recipient gets, in coins. */
    fun amount(): String = price

    enum class RewardType(val value: String, @DrawableRes private val icon: Int, @StringRes private val label: Int) {
        IMAGE("image", R.drawable.ic_kind_photo, R.string.gift_reward_photo),
        VIDEO("video", R.drawable.ic_kind_reel, R.string.gift_reward_video);

        @DrawableRes
        fun iconRes(): Int = icon

        @StringRes
        fun labelRes(): Int = label
    }
}
