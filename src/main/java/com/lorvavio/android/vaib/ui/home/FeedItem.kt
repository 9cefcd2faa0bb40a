package com.lorvavio.android.vaib.ui.home

import androidx.annotation.StringRes
import app.home.influencer.FeedItemUiState
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.MediaDisplayRatio

/** One row of a feed list: a post card, a reel, an ad, or the page's description. */
sealed interface FeedItem {
    /** What tells two rows apart across reloads. */
    val itemId: String

    /** A post: shown as a card in the lists, full screen in reels. */
    sealed interface FeedCardItem : FeedItem {
        val feedState: FeedItemUiState
        override val itemId: String get() = feedState.feedId
    }

    data class Content(override val feedState: FeedItemUiState) : FeedCardItem

    data class ReelItem(val reel: FeedItemUiState) : FeedCardItem {
        override val feedState: FeedItemUiState get() = reel
    }

    /** A post the server marks as an ad: its first image, shown at the post's ratio. */
    data class AdItem(val entity: FeedEntity) : FeedItem {
        override val itemId: String get() = entity.feedId
        val adId: String get() = entity.feedId
        val adSequence: Int get() = entity.adSequence
        val imageSource: String? get() = entity.singleMediaData?.path ?: entity.thumbnailPicPath
        val ratio: MediaDisplayRatio? get() = entity.displayRatio
    }

    data class FeedPageDescriptionItem(@StringRes val textRes: Int?) : FeedItem {
        override val itemId: String get() = "page_description"
    }

    /** The adapters' view types, by ordinal. */
    enum class ViewType {
        FEED_WRAPPER, INFLUENCERS, PAGE_DESCRIPTION, AD;

        companion object {
            fun fromViewType(viewType: Int): ViewType? = entries.getOrNull(viewType)
        }
    }
}

object FeedViewTypes {
    /** A row not loaded yet counts as a post card. */
    fun viewTypeOf(item: FeedItem?): Int = when (item) {
        is FeedItem.AdItem -> FeedItem.ViewType.AD
        is FeedItem.FeedPageDescriptionItem -> FeedItem.ViewType.PAGE_DESCRIPTION
        is FeedItem.FeedCardItem, null -> FeedItem.ViewType.FEED_WRAPPER
    }.ordinal
}
