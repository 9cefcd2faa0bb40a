package com.lorvavio.android.vaib.ui.home.adapter

/**
 * Click kinds passed to onFeedClick; Comment and LikeComment carry their own payload.
 */
sealed interface FeedAction {

    data object Root : FeedAction
    data object Avatar : FeedAction
    data class Comment(val isViewAll: Boolean) : FeedAction
    data class LikeComment(val commentId: String) : FeedAction
    data object Chat : FeedAction
    data object Dislike : FeedAction
    data object Follow : FeedAction
    data object Like : FeedAction
    data object Menu : FeedAction
    data object Gift : FeedAction
    data object ShareFeed : FeedAction
}
