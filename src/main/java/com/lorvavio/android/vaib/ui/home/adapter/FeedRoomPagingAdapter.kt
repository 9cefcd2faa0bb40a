/*
 * Pages FeedItem values into a RecyclerView and picks a holder for each view type. Each item is
 * bound to the holder that matches its class. The view type comes from peek, which does not
 * trigger page loading, while binding uses getItem. Items are diffed by itemId for identity and by
 * equality for content. Recycled card, reel and Compose holders each get their own recycle call.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.manager.MediaPlayerManager
import com.lorvavio.android.vaib.ui.adapter.InfluencerAdapter
import com.lorvavio.android.vaib.ui.home.FeedItem
import com.lorvavio.android.vaib.ui.home.FeedViewTypes
import logging.log
import app.home.influencer.FeedItemUiState
import app.capture.reportError
import zoom.Zoomable

open class FeedRoomPagingAdapter(
    private val eventPageKind: EventPageKind?,
    private val mediaPlayerManager: MediaPlayerManager?,
    private val modifier: InfluencerAdapter?,
    protected val onFeedClick: (FeedAction, FeedItemUiState) -> Unit,
    private val onAdClick: ((FeedItem.AdItem) -> Unit)?,
    private val zoomAreaProvider: Zoomable.FeedCardLayoutParams?,
    private val zoomStateListener: Zoomable.ZoomStateListener?,
) :
    PagingDataAdapter<FeedItem, RecyclerView.ViewHolder>(DIFF_COMPARATOR) {

    override fun getItemViewType(position: Int): Int {
        return FeedViewTypes.viewTypeOf(peek(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        log("onBindViewHolder, $holder, $position, ${item?.javaClass?.simpleName}")
        // A holder of the wrong type only logs the mismatch and leaves the view as it was.
        when (item) {
            is FeedItem.FeedCardItem -> {
                val h = holder as? FeedCardViewHolder
                h?.bind(item.feedState, position)
                    ?: log("miss match holder type, $holder, $position, $item")
            }

            is FeedItem.AdItem -> {
                val h = holder as? AdCardViewHolder
                h?.bind(item) ?: log("miss match holder type, $holder, $position, $item")
            }

            is FeedItem.FeedPageDescriptionItem -> {
                val h = holder as? FeedPageDescriptionViewHolder
                h?.bind(item) ?: log("miss match holder type, $holder, $position, $item")
            }

            // A null item is a placeholder for an entry that is not loaded yet. It is only logged,
            // and the holder stays unbound.
            null -> {
                log("Unknown item at position $position, $item")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (FeedItem.ViewType.fromViewType(viewType)) {

            FeedItem.ViewType.FEED_WRAPPER -> {
                FeedCardViewHolder(
                    parent,
                    mediaPlayerManager,
                    adapter = modifier,
                    onAction = onFeedClick,
                    layoutParams = zoomAreaProvider,
                    zoomStateListener = zoomStateListener
                )
            }

            // Influencer entries and view types with no match both get a NullViewHolder.
            FeedItem.ViewType.INFLUENCERS -> {
                NullViewHolder(parent)
            }

            FeedItem.ViewType.PAGE_DESCRIPTION -> {
                FeedPageDescriptionViewHolder(eventPageKind, parent)
            }

            // A missing eventPageKind or onAdClick is passed to reportError as a
            // NullPointerException that names the missing type.
            FeedItem.ViewType.AD -> {
                AdCardViewHolder(
                    eventPageKind ?: reportError(NullPointerException("${EventPageKind::class}")),
                    parent,
                    onAdClick ?: reportError(NullPointerException("${Function1::class}"))
                )
            }

            null -> {
                NullViewHolder(parent)
            }
        }
    }

    companion object {
        private val DIFF_COMPARATOR =
            object : DiffUtil.ItemCallback<FeedItem>() {
                // Identity is the itemId, so an item whose fields change but whose id stays the
                // same is updated in place rather than removed and inserted.
                override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
                    return oldItem.itemId == newItem.itemId
                }

                override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
                    return oldItem == newItem
                }

                // The changed item itself is the payload of the change notification.
                override fun getChangePayload(oldItem: FeedItem, newItem: FeedItem): Any = newItem
            }
    }

    /**
     * Holder types are checked in order. Each matching holder calls its own recycle, and other
     * holders get no call.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is FeedCardViewHolder) {
            holder.recycle()
        } else if (holder is ReelFeedViewHolder) {
            holder.recycle()
        } else if (holder is FeedComposeViewHolder<*>) {
            holder.recycle()
        }
    }
}
