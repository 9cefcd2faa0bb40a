/*
 * Turns a ConversationsItem into one row of a previous-chats list, filling missing fields with
 * empty strings, zero or false. The row's time and preview come only from the conversation's last
 * message. The nested ChatContent factory turns that message into text or voice content according
 * to its content type, or into null when the type is missing.
 */
package com.lorvavio.android.vaib.ui.adapter

import androidx.annotation.FloatRange
import com.lorvavio.android.vaib.http.model.ChatContentType
import com.lorvavio.android.vaib.http.model.ConversationMessage
import com.lorvavio.android.vaib.http.model.ConversationsItem
import com.lorvavio.android.vaib.ui.gamification.Relationship
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

data class PreviousChat(
    val starId: String,
    val starSlug: String,
    val name: String,
    val avatarSrc: CoilRequestSrc,
    val lastMsgTime: Long,
    val lastMsgContent: ChatContent?,
    val unReadCount: Int,
    val isVerified: Boolean,
    val onLine: Boolean,
    val currentLevel: Relationship.Level,
    @param:FloatRange(from = 0.0, to = 1.0) val levelProgress: Float,
    val giftingEnabled: Boolean,
) {
    /**
     * Unread count and online state are fixed at 0 and true here rather than read from the item.
     * lastMsgTime holds the last message's timestamp in epoch milliseconds, or 0 when there are no
     * messages.
     */
    constructor(conversationsItem: ConversationsItem) : this(
        starId = conversationsItem.influencerIdCompat ?: "",
        starSlug = conversationsItem.influencer?.slug ?: "",
        name = conversationsItem.influencer?.name ?: "",
        avatarSrc =
            CoilImageSources.fromUrl(
                conversationsItem.influencer?.profilePicUrlAbsolute,
            ),
        lastMsgTime = conversationsItem.messages?.lastOrNull()?.timestamp?.toEpochMilli() ?: 0L,
        lastMsgContent = conversationsItem.messages?.lastOrNull()?.let {
            // The preview is null when there are no messages or when the last message has no
            // content type.
            ChatContent.fromMessage(it)
        },
        unReadCount = 0,
        isVerified = conversationsItem.influencer?.verified ?: false,
        onLine = true,
        currentLevel = conversationsItem.influencer?.userLevelResponse?.currentLevelId
            ?: Relationship.level(),
        levelProgress = conversationsItem.influencer?.userLevelResponse?.levelProgress ?: 0.0f,
        giftingEnabled = conversationsItem.influencer?.giftingEnabled ?: false,
    )

    sealed interface ChatContent {

        companion object ChatContentFactory {

            fun fromMessage(response: ConversationMessage): ChatContent? {
                // There is no else branch, so a new ChatContentType value needs its own branch
                // here before this compiles.
                return when (response.contentType) {
                    null -> null

                    ChatContentType.TEXT -> TextContent(response)

                    ChatContentType.VOICE -> VoiceContent(response)
                }
            }
        }

        data class TextContent(val text: String) : ChatContent {
            /**
             * A missing text becomes an empty string rather than null.
             */
            constructor(response: ConversationMessage) : this(response.text ?: "")

            override fun toString(): String = "Text(text=$text)"
        }

        // The duration is held in milliseconds. For example, a voiceDuration of 5 gives 5000, and
        // a missing duration gives 0.
        data class VoiceContent(val duration: Long) : ChatContent {
            // Whole seconds are converted to milliseconds
            constructor(response: ConversationMessage) : this(
                response.voiceDuration?.let { it.toLong() * 1000 } ?: 0L,
            )

            override fun toString(): String = "Voice(duration=$duration)"
        }
    }
}
