/*
 * Closed set of actions that a feed card reports to its click handler, so a when can match them
 * exhaustively; only the comment actions carry data.
 */
package com.lorvavio.android.vaib.ui.home.adapter

sealed interface FeedAction {

    data object RootAction : FeedAction
    data object AvatarAction : FeedAction
    data class CommentAction(val isViewAll: Boolean) : FeedAction
    data class LikeCommentAction(val commentId: String) : FeedAction
    data object ChatAction : FeedAction
    data object DislikeAction : FeedAction
    data object FollowAction : FeedAction
    data object LikeAction : FeedAction
    data object MenuAction : FeedAction
    data object GiftAction : FeedAction
    data object ShareFeedAction : FeedAction
}
