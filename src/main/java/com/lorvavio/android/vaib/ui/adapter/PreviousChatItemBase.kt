package com.lorvavio.android.vaib.ui.adapter

import android.text.format.DateUtils
import android.view.View
import androidx.core.view.isVisible
import app.capture.bindCoil
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.databinding.RvItemPreviousChatBinding

/**
 * A row of My Chats: the influencer's avatar and name, the last message and when it was sent, and
 * the unread count; a tap opens the chat.
 */
abstract class PreviousChatItemBase : EpoxyModelWithHolder<PreviousChatItemBase.PreviousChatHolder>() {
    @JvmField
    var previousChat: PreviousChat? = null

    @JvmField
    var callback: (() -> Unit)? = null

    override fun bind(holder: PreviousChatHolder) {
        val chat = previousChat ?: return
        with(holder.binding) {
            avatar.bindCoil(chat.avatarSrc, null, null, null, null, null, null, null)
            firstText.text = chat.name
            secondText.text = when (val content = chat.lastMsgContent) {
                is PreviousChat.ChatContent.TextContent -> content.text
                is PreviousChat.ChatContent.VoiceContent ->
                    root.context.getString(R.string.previous_chat_voice, content.duration / 1000)
                null -> ""
            }
            thirdText.text = if (chat.lastMsgTime > 0) DateUtils.getRelativeTimeSpanString(chat.lastMsgTime) else ""
            fourthText.text = chat.unReadCount.toString()
            fourthText.isVisible = chat.unReadCount > 0
            fifthText.text = root.context.getString(R.string.previous_chat_level, chat.currentLevel.int)
            fifthText.isVisible = chat.giftingEnabled
            root.setOnClickListener { callback?.invoke() }
        }
    }

    class PreviousChatHolder : EpoxyHolder() {
        lateinit var binding: RvItemPreviousChatBinding

        override fun bindView(itemView: View) {
            binding = RvItemPreviousChatBinding.bind(itemView)
        }
    }
}
