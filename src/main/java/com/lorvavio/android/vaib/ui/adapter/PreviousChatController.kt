package com.lorvavio.android.vaib.ui.adapter

import com.airbnb.epoxy.TypedEpoxyController

/** My Chats' list of earlier chats; a tap on one calls [onChatClick] with it. */
class PreviousChatController(
    private val onChatClick: (PreviousChat) -> Unit,
) : TypedEpoxyController<List<PreviousChat>>() {

    override fun buildModels(data: List<PreviousChat>) {
        data.forEach { chat ->
            PreviousChatItemModel()
                .id(chat.starId)
                .setPreviousChat(chat)
                .setCallback { onChatClick(chat) }
                .addTo(this)
        }
    }
}
