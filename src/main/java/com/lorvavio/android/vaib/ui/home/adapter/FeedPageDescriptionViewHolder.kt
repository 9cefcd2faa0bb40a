/*
 * Shows the page-description item through the Compose-based feed holder. It passes the tracking
 * page kind to the base class and renders the item with displayContent.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.ui.home.FeedItem

class FeedPageDescriptionViewHolder(
    eventPageKind: EventPageKind?,
    parent: ViewGroup
) : FeedComposeViewHolder<FeedItem.FeedPageDescriptionItem>(eventPageKind, parent) {

    @Composable
    override fun FeedContent(data: FeedItem.FeedPageDescriptionItem) {
        displayContent(data)
    }

}
