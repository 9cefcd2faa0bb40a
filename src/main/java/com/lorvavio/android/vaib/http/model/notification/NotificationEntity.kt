/*
 * Stores a notification as a Room row, built from the server's NotificationResponse field by
 * field. The nested comment, post, sender and referral objects are flattened into the same table
 * as columns prefixed comment_, feed_, sender_ and referral_, so their names can't clash. Room
 * reads an embedded group whose columns are all null back as null.
 */
package com.lorvavio.android.vaib.http.model.notification

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.lorvavio.android.vaib.http.model.IndividualEntity

/** A stored notification; its text is contentTemplate with {sender} and {amount} filled in. */
@Entity
data class NotificationEntity(
    @PrimaryKey val notificationId: String,
    val category: NotificationCategory,
    val timestamp: Long,
    val contentTemplate: String,
    @Embedded(prefix = "comment_") val comment: Comment?,
    @Embedded(prefix = "feed_") val feed: Feed?,
    @Embedded(prefix = "sender_") val sender: IndividualEntity?,
    @Embedded(prefix = "referral_") val referral: Referral?,
) {
    /**
     * Copies the response in constructor order, so a field added to either class must be added
     * here as well.
     */
    constructor(response: NotificationResponse) : this(
        response.notificationId, response.category, response.timestamp, response.contentTemplate,
        response.comment, response.feed, response.sender, response.referral,
    )

    /**
     * Every occurrence of each placeholder is replaced. A missing sender or amount leaves empty
     * text in its place, so "{sender} liked your comment" with no sender becomes " liked your
     * comment".
     */
    val contentFilled: String
        get() = contentTemplate
            .replace("{sender}", sender?.name.orEmpty())
            .replace("{amount}", referral?.amount.orEmpty())

    /**
     * Serves both as the Gson shape inside NotificationResponse and as embedded columns here.
     * Every field is nullable.
     */
    data class Comment(
        @SerializedName("comment_id") val commentId: String?,
        @SerializedName("reply_to") val replyTo: String?,
        @SerializedName("content") val content: String?,
    )

    data class Feed(
        @SerializedName("feed_id") val feedId: String?,
        @SerializedName("influencer_id") val influencerId: String?,
        @SerializedName("thumbnail_pic_path") val thumbnailPicPath: String?,
    )

    /**
     * The amount is kept as text because it is substituted directly into the template.
     */
    data class Referral(
        @SerializedName("amount") val amount: String?,
    )
}
