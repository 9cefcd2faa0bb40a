/*
 * Paging adapter for the reels feed. It reuses FeedRoomPagingAdapter with the Reels page kind and
 * no modifier, ad, zoom or zoom-state handlers, and it creates a ReelFeedViewHolder for every view
 * type. Only reel items are bound; other item kinds and null items are only logged.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.home.influencer.FeedItemUiState
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.manager.MediaPlayerManager
import com.lorvavio.android.vaib.ui.home.FeedItem
import java.lang.ref.WeakReference
import logging.AppLog

class ReelFeedPagingAdapter(
    lifecycleOwner: LifecycleOwner,
    private val mediaPlayerManager: MediaPlayerManager,
    onFeedClick: (action: FeedAction, data: FeedItemUiState?) -> Unit
) : FeedRoomPagingAdapter(
    eventPageKind = EventPageKind.Reels,
    mediaPlayerManager = mediaPlayerManager,
    onFeedClick = onFeedClick, modifier = null, onAdClick = null, zoomAreaProvider = null, zoomStateListener = null
) {
    /**
     * Held weakly so that the adapter does not keep the lifecycle owner alive; once the owner is
     * collected, new holders receive null.
     */
    private val lifecycleOwnerRef = WeakReference(lifecycleOwner)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReelFeedViewHolder(
            lifecycleOwner = lifecycleOwnerRef.get(),
            parent,
            mediaPlayerManager = mediaPlayerManager,
            onFeedClick = onFeedClick
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        AppLog.log("onBindViewHolder, $holder, $position, ${item?.javaClass?.simpleName}")
        when (item) {
            is FeedItem.ReelItem -> {
                (holder as? ReelFeedViewHolder)?.apply {
                    bind(item.reel, position)
                } ?: run {
                    // Reached when the holder is not a ReelFeedViewHolder; the item stays unbound.
                    AppLog.log("miss match holder type, $holder, $position, $item")
                }
            }

            is FeedItem.AdItem, is FeedItem.FeedPageDescriptionItem, is FeedItem.Content -> {
                // Non-reel items get no new bind, so the holder keeps whatever state it already
                // had.
                AppLog.log("Unknown item at position $position, $item")
            }

            null -> {
                AppLog.log("Unknown item at position $position, $item")
            }
        }
    }
}
