package backend

import com.lorvavio.android.vaib.http.TimestampPageResponse
import com.lorvavio.android.vaib.http.model.GiftFeedResponse
import com.lorvavio.android.vaib.http.model.GiftShopListResp
import com.lorvavio.android.vaib.http.model.IapProductList
import com.lorvavio.android.vaib.http.model.PurchaseAndSendGift
import com.lorvavio.android.vaib.http.model.UserBalanceResponse
import com.lorvavio.android.vaib.http.model.feeds.CollectionListResp
import com.lorvavio.android.vaib.http.model.feeds.UnlockMediaRequest
import com.lorvavio.android.vaib.http.response.ListResponse
import com.lorvavio.android.vaib.manager.billing.VerifyReceipt
import java.util.UUID

/** Coin products and receipts, the gift shop and sending gifts, the gift feed, media collections. */
internal fun BackendStandIn.shopEndpoints() {
    val shop = state.shop
    shop.gifts.values.flatten().forEachIndexed { i, gift ->
        state.media["gifts/${gift.id}.png"] = Media("image/png", placeholderPng(96, 96, GIFT_COLOURS[i % GIFT_COLOURS.size]))
    }
    state.media["gifts/reward.png"] = Media("image/png", placeholderPng(96, 128, 0x7E57C2))

    // * coins *
    route("GET", "/payment/product/get-purchase-products") { call ->
        val tags = call.query["tags"]?.firstOrNull().orEmpty().split(',').filter { it.isNotBlank() }
        Reply.json(gson, IapProductList(shop.products.filter { p -> tags.isEmpty() || p.tags.orEmpty().any { it in tags } }))
    }
    route("POST", "/payment/product/verify-google-receipt") { call ->
        withUser(call, ::ovError) { user ->
            val req = call.json(VerifyReceipt.Request::class.java)
            val product = shop.products.firstOrNull { it.productId == req.productId }
                ?: return@withUser ovError(404, "unknown_product", "No product ${req.productId}")
            when {
                shop.paidPurchases[req.purchaseToken] != product.googleProductId ->
                    ovError(400, "receipt_not_paid", "Google Play has no payment for this purchase")
                !shop.creditedTokens.add(req.purchaseToken) ->
                    ovError(409, "receipt_used", "This purchase was credited already")
                else -> {
                    user.balance += product.credits.toLong()
                    Reply.json(gson, UserBalanceResponse(user.balance, user.tokenBalance))
                }
            }
        }
    }

    // * gift shop *
    route("GET", "/shop/gifts/tiers") { _ -> Reply.json(gson, ListResponse(shop.tiers.toList())) }
    route("GET", "/shop/gifts") { call ->
        val tier = call.query["tier"]?.firstOrNull()
        val pageNo = call.query["page_no"]?.firstOrNull()?.toInt() ?: 1
        val size = call.query["page_size"]?.firstOrNull()?.toInt() ?: 20
        val items = shop.gifts[tier].orEmpty().drop((pageNo - 1) * size).take(size)
        Reply.json(gson, GiftShopListResp(items.map { it.copy(imageUrl = baseUrl + it.imageUrl) }))
    }
    route("POST", "/shop/gifts/purchase-and-send") { call ->
        withUser(call) { user ->
            val req = call.json(PurchaseAndSendGift.Request::class.java)
            val gift = shop.gifts.values.flatten().firstOrNull { it.id == req.giftProductId }
                ?: return@withUser Reply.error(404, "unknown_gift", "No gift ${req.giftProductId}")
            val recipient = state.influencers.all.firstOrNull { it.influencerId == req.influencerId }
                ?.let { GiftFeedResponse.Recipient(it.influencerId, it.name, it.profilePicUrl?.let { pic -> "$baseUrl/media/influencers/$pic" }) }
                ?: return@withUser Reply.error(404, "influencer_not_found", "No such influencer")
            val price = gift.price?.toLong() ?: 0
            if (user.balance < price) {
                return@withUser Reply.error(400, "insufficient_balance", "You need $price coins to send ${gift.name}")
            }
            user.balance -= price
            val id = UUID.randomUUID().toString()
            val time = maxOf(System.currentTimeMillis(), (shop.giftEvents.lastOrNull()?.timestamp ?: 0) + 1)
            shop.giftEvents += GiftFeedResponse(
                giftFeedId = id,
                rewardType = gift.rewardType,
                timestamp = time,
                contentUser = "{user} sent {gift} to {influencer}",
                contentInfluencer = "{influencer} got {gift} from {user}",
                gift = GiftFeedResponse.Gift(gift.id, gift.name),
                sender = GiftFeedResponse.Sender(user.id, user.profile.username ?: "User", user.profile.profileImageUrl),
                recipient = recipient,
                giftMedia = GiftFeedResponse.GiftMedia("$id-reward", "$baseUrl/media/gifts/reward.png", recipient.id),
            )
            Reply.json(gson, PurchaseAndSendGift.Response(id, user.balance))
        }
    }

    // * gift feed: newest first, paged by timestamp *
    route("GET", "/gift-feed") { call ->
        val influencerId = call.query["influencer_id"]?.firstOrNull()
        val cursor = call.query["page_cursor"]?.firstOrNull()?.toLong()
        val size = call.query["page_size"]?.firstOrNull()?.toInt() ?: 20
        val matching = shop.giftEvents.reversed().filter {
            (influencerId == null || it.recipient?.id == influencerId) && (cursor == null || it.timestamp!! < cursor)
        }
        val page = matching.take(size).map { event ->
            val fans = shop.hot[event.giftFeedId].orEmpty()
            event.copy(hotCount = fans.size, hot = call.userId in fans)
        }
        Reply.json(gson, TimestampPageResponse(page, if (matching.size > size) page.last().timestamp else null))
    }
    route("PUT", "/gift-feed/{id}/hot/{value}") { call ->
        withUser(call) { user ->
            val id = call.params.getValue("id")
            if (shop.giftEvents.none { it.giftFeedId == id }) return@withUser Reply.error(404, "not_found", "No gift event $id")
            val fans = shop.hot.getOrPut(id) { mutableSetOf() }
            if (call.params["value"] == "true") fans += user.id else fans -= user.id
            Reply.noContent()
        }
    }

    // * media collections: locked ones show their first item, unlocking costs coins *
    route("GET", "/media/collection") { call ->
        withUser(call) { user ->
            val types = call.query["types"].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() }
            val pageNo = call.query["page_no"]?.firstOrNull()?.toInt() ?: 1
            val size = call.query["page_size"]?.firstOrNull()?.toInt() ?: 20
            val matching = shop.collections.filter { c -> types.isEmpty() || c.data.data.orEmpty().any { it.mediaType in types } }
            Reply.json(gson, CollectionListResp(matching.drop((pageNo - 1) * size).take(size).map { it.seenBy(user.id) }))
        }
    }
    route("POST", "/media/collection/unlock") { call ->
        withUser(call) { user ->
            val id = call.json(UnlockMediaRequest::class.java).mediaCollectionId
            val collection = shop.collections.firstOrNull { it.data.id == id }
                ?: return@withUser Reply.error(404, "not_found", "No collection $id")
            if (user.id !in collection.unlockedBy) {
                if (user.balance < collection.price) {
                    return@withUser Reply.error(400, "insufficient_balance", "You need ${collection.price} coins to unlock this")
                }
                user.balance -= collection.price
                collection.unlockedBy += user.id
            }
            Reply.json(gson, collection.seenBy(user.id))
        }
    }
}

private val GIFT_COLOURS = intArrayOf(0xE53935, 0x6D4C41, 0xFDD835, 0x1E88E5)

private fun StoredCollection.seenBy(userId: String) = if (userId in unlockedBy) {
    data.copy(locked = false, unlockEnabled = false, lockedText = null)
} else {
    data.copy(locked = true, unlockEnabled = true, lockedText = "Unlock for $price coins", data = data.data.orEmpty().take(1))
}

/** The payment endpoints' error body (OvError's shape). */
private fun ovError(status: Int, code: String, message: String) = Reply(
    status, """{"code":${com.google.gson.Gson().toJson(code)},"message":${com.google.gson.Gson().toJson(message)}}""".toByteArray(),
)

private fun withUser(call: Call, error: (Int, String, String) -> Reply = { s, c, m -> Reply.error(s, c, m) }, handler: (StoredUser) -> Reply): Reply {
    val user = call.user ?: return error(401, "unauthorized", "Sign in first")
    return handler(user)
}
