package backend

import com.lorvavio.android.vaib.http.model.GiftFeedResponse
import com.lorvavio.android.vaib.http.model.GiftItem
import com.lorvavio.android.vaib.http.model.GiftTier
import com.lorvavio.android.vaib.http.model.feeds.CollectionMediaData
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** Coins and what they buy: coin products, receipts, the gift shop, gift events and media collections. */
class ShopState {
    /** The coin products on sale; credits is how many coins a purchase adds. */
    val products = mutableListOf(
        product("consumable.coin.100", "100 coins", 100, "coins"),
        product("consumable.coin.275", "275 coins", 275, "coins"),
        product("consumable.coin.6250", "6250 coins", 6250, "coins"),
    )

    /**
     * What Google Play took payment for: purchase token -> Play product id, as Play's server
     * confirms a receipt to this backend. Only a paying Play client records here, and the app has
     * none: Play's stand-in in the app answers unpaid; tests alone bring one that pays.
     */
    val paidPurchases: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())

    /** Purchase tokens already credited, so a receipt credits once. */
    val creditedTokens = mutableSetOf<String>()

    val tiers = mutableListOf(GiftTier("basic", "Basic"), GiftTier("premium", "Premium"))

    /** The shop's gifts by tier; price in coins. */
    val gifts = mutableMapOf(
        "basic" to mutableListOf(gift("rose", "Rose", 10, "image", 1), gift("coffee", "Coffee", 30, "image", 1)),
        "premium" to mutableListOf(gift("necklace", "Necklace", 500, "image", 3), gift("car", "Sports car", 5000, "video", 1)),
    )

    /** Sent gifts, oldest first; each timestamp is unique, so it serves as the page cursor. */
    val giftEvents = mutableListOf<GiftFeedResponse>()

    /** Gift event id -> the users who marked it hot. */
    val hot = mutableMapOf<String, MutableSet<String>>()

    /** Media collections in list order; a locked one shows its first item until unlocked. */
    val collections = mutableListOf<StoredCollection>()

    private fun product(id: String, label: String, credits: Int, vararg tags: String) = FnfOrder.Type.IapProduct(
        productId = id, googleProductId = id, label = label, credits = credits.toString(), tags = tags.toList(),
    )

    private fun gift(id: String, name: String, price: Int, rewardType: String, rewardCount: Int) = GiftItem(
        id = id, name = name, price = price.toString(), imageUrl = "/media/gifts/$id.png",
        description = "Send $name and get ${if (rewardType == "video") "a video" else "photos"} back",
        rewardType = rewardType, rewardCount = rewardCount,
    )
}

/** A collection with what unlocking it costs and the users who unlocked it. */
class StoredCollection(val data: CollectionMediaData, val price: Long) {
    val unlockedBy = mutableSetOf<String>()
}

/** A plain one-colour PNG of [width] x [height] (rgb 0xRRGGBB), for placeholder media. */
fun placeholderPng(width: Int, height: Int, rgb: Int): ByteArray {
    val row = ByteArray(1 + width * 3).also {
        for (x in 0 until width) {
            it[1 + x * 3] = (rgb shr 16).toByte(); it[2 + x * 3] = (rgb shr 8).toByte(); it[3 + x * 3] = rgb.toByte()
        }
    }
    val pixels = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { z -> repeat(height) { z.write(row) } } }
    val png = ByteArrayOutputStream()
    png.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    fun chunk(type: String, data: ByteArray) {
        val typed = type.toByteArray() + data
        png.write(int(data.size)); png.write(typed)
        png.write(int(CRC32().apply { update(typed) }.value.toInt()))
    }
    chunk("IHDR", int(width) + int(height) + byteArrayOf(8, 2, 0, 0, 0))
    chunk("IDAT", pixels.toByteArray())
    chunk("IEND", ByteArray(0))
    return png.toByteArray()
}

private fun int(v: Int) = byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte())
