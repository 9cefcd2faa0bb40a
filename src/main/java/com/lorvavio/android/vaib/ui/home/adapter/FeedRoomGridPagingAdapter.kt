/*
 * A grid version of the feed paging adapter. Feed cards become compact FeedGridViewHolder tiles,
 * and every other view type and binding falls back to the parent. The media player, adapter
 * modifier, ad click and zoom arguments are all passed as null.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.ui.home.FeedItem
import logging.log
import app.home.influencer.FeedItemUiState

class FeedRoomGridPagingAdapter(
    eventPageKind: EventPageKind?,
    onFeedClick: (FeedAction, FeedItemUiState) -> Unit,
) : FeedRoomPagingAdapter(eventPageKind, null, null, onFeedClick, null, null, null) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Both checks must hold, because the parent's holder for feed cards differs from the grid
        // holder; any other holder and item pair goes to the parent's binding.
        if (holder is FeedGridViewHolder && item is FeedItem.FeedCardItem) {
            log("onBindViewHolder, $holder, $position, $item")
            holder.bind(item.feedState, position)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (FeedItem.ViewType.fromViewType(viewType)) {
            // Only the click callback reaches the grid tile.
            FeedItem.ViewType.FEED_WRAPPER -> FeedGridViewHolder(parent, onFeedClick)

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }
}
