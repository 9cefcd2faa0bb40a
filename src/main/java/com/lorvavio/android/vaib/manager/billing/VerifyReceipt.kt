package com.lorvavio.android.vaib.manager.billing

import com.google.gson.annotations.SerializedName

/** A Google Play purchase for the server to check and credit (POST /payment/product/verify-google-receipt). */
object VerifyReceipt {
    data class Request(
        @SerializedName("product_id") val productId: String,
        @SerializedName("purchase_token") val purchaseToken: String,
        @SerializedName("order_id") val orderId: String? = null,
    )
}
