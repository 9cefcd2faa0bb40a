/*
 * Shows an ad entry of the home feed through the shared Compose view holder, drawing it with
 * showAdCard.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.ui.home.FeedItem

class AdCardViewHolder(
    eventPageKind: EventPageKind?,
    parent: ViewGroup,
    onClick: ((FeedItem.AdItem) -> Unit)?
) : FeedComposeViewHolder<FeedItem.AdItem>(eventPageKind, parent, onClick) {

    @Composable
    override fun FeedContent(dto: FeedItem.AdItem) {
        // When onClick is null, a handler that ignores the click is passed instead.
        showAdCard(eventPageKind, ad = dto, onClick ?: NoOpClick::onClick)
    }

    private object NoOpClick {
        fun onClick(it: FeedItem.AdItem) {}
    }
}
