package com.lorvavio.android.vaib.http.model.notification

import com.google.gson.annotations.SerializedName
import com.lorvavio.android.vaib.http.model.IndividualEntity

enum class NotificationCategory {
    @SerializedName("comment_liked") COMMENT_LIKED,
    @SerializedName("comment_replied") COMMENT_REPLIED,
    @SerializedName("new_chat_message") NEW_CHAT_MESSAGE,
    @SerializedName("referral_referred_bonus") REFERRAL_REFERRED_BONUS,
    @SerializedName("referral_referrer_bonus") REFERRAL_REFERRER_BONUS,
    @SerializedName("referral_new_user") REFERRAL_NEW_USER,
}

/** A notification as the server sends it; contentTemplate is its text before filling in names. */
data class NotificationResponse(
    @SerializedName("notification_id") val notificationId: String,
    @SerializedName("category") val category: NotificationCategory,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("content_template") val contentTemplate: String,
    @SerializedName("comment") val comment: NotificationEntity.Comment? = null,
    @SerializedName("feed") val feed: NotificationEntity.Feed? = null,
    @SerializedName("sender") val sender: IndividualEntity? = null,
    @SerializedName("referral") val referral: NotificationEntity.Referral? = null,
)

/** What a push notification carries: where it leads, and what the tracking records. */
data class NotificationPayload(
    val uri: android.net.Uri?,
    val notificationType: String?,
    val stepId: String?,
)

/** Reads a notification's payload from its launch bundle or push data; null when it has none. */
fun android.os.Bundle.parseNotificationPayload(): NotificationPayload? {
    val uri = getString("uri")?.let { android.net.Uri.parse(it) }
    val type = getString("notification_type")
    val stepId = getString("step_id")
    return if (uri == null && type == null && stepId == null) null else NotificationPayload(uri, type, stepId)
}
