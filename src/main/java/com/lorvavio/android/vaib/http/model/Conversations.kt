/*
 * Gson shapes for the conversation list. A request carries a page size and an optional cursor, and
 * each response item holds an influencer and its latest messages.
 */
package com.lorvavio.android.vaib.http.model

import com.google.gson.annotations.SerializedName
import java.time.Instant

enum class ChatContentType {
    @SerializedName("text") TEXT,
    @SerializedName("voice") VOICE,
}

data class ConversationMessage(
    @SerializedName("content_type") val contentType: ChatContentType? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("voice_duration") val voiceDuration: Int? = null,
    @SerializedName("timestamp") val timestampMillis: Long? = null,
) {
    /**
     * Treats timestampMillis as epoch milliseconds; null stays null.
     */
    val timestamp: Instant? get() = timestampMillis?.let { Instant.ofEpochMilli(it) }
}

/** A chat with an influencer and its latest messages. */
data class ConversationsItem(
    @SerializedName("influencer_id") val influencerId: String? = null,
    @SerializedName("influencer") val influencer: Influencer? = null,
    @SerializedName("messages") val messages: List<ConversationMessage>? = null,
) {
    /**
     * Prefers the id inside the nested influencer object and falls back to the top-level
     * influencer_id.
     */
    val influencerIdCompat: String? get() = influencer?.influencerId ?: influencerId
}

/**
 * pageCursor defaults to null when no cursor is given.
 */
data class ConversationsListRequestBody(
    @SerializedName("page_size") val pageSize: Int,
    @SerializedName("page_cursor") val pageCursor: Long? = null,
)

/**
 * A response without a conversations field gives an empty list, not null.
 */
data class ConversationsListResponse(
    @SerializedName("conversations") val conversations: List<ConversationsItem> = emptyList(),
    @SerializedName("next_page_cursor") val nextPageCursor: Long? = null,
)
