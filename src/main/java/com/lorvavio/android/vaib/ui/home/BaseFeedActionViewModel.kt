/*
 * Handles user actions on feed items (deleting, opening comments, liking comments, following,
 * gifting, liking or disliking) and turns them into repository calls and UI requests. Each handler
 * launches in viewModelScope, usually checks login first, calls FeedRepository or
 * InfluencerRepository, and logs failures through AppLog. Results the screen must act on, such as
 * showing login, opening comments or asking for notification permission, are emitted as FeedAction
 * events on feedActions, which the UI collects.
 */
package com.lorvavio.android.vaib.ui.home

import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.http.response.toResult
import app.capture.CaptureSource
import app.extension.launchIn
import app.repository.FeedRepository
import app.repository.InfluencerRepository
import app.repository.UserSession
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.CommentRequestView
import com.lorvavio.android.vaib.http.model.EventViewMode
import com.lorvavio.android.vaib.http.model.InfluencerBrief
import com.lorvavio.android.vaib.http.model.LikeCommentRequest
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.Mood
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.AppLog
import org.koin.core.component.inject

open class BaseFeedActionViewModel : BaseViewModel() {
    protected val userSession: UserSession by inject()
    protected val feedRepository: FeedRepository by inject()
    protected val influencerRepository: InfluencerRepository by inject()

    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the event,
     * and an event emitted while nothing is collecting is dropped.
     */
    private val mutableFeedActions = MutableSharedFlow<FeedRoomPagingViewModel.FeedAction>()
    val feedActions: SharedFlow<FeedRoomPagingViewModel.FeedAction> = mutableFeedActions.asSharedFlow()

    fun isMyInfluencerFeed(feedEntity: FeedEntity): Boolean {
        // Returns false when the feed has no influencerBrief; otherwise the brief decides
        // ownership from the session's user id.
        return feedEntity.influencerBrief?.isMyInfluencer(userSession.userId) ?: false
    }

    fun deleteFeed(feedEntity: FeedEntity) {
        // A feed without an influencer id returns here, and no delete request is sent.
        val infId = feedEntity.influencerBrief?.influencerId ?: return
        viewModelScope.launchIn {
            val ret = feedRepository.deleteFeed(infId, feedEntity.feedId)
            // Only success emits OnFeedDeleted; a failure is just logged below, so the item stays
            // on screen.
            ret.onSuccess {
                mutableFeedActions.emit(FeedRoomPagingViewModel.FeedAction.OnFeedDeleted(feedEntity))
            }
            ret.exceptionOrNull()?.let {
                AppLog.error(it, "Delete feed failed, $feedEntity")
            }
        }

    }

    fun onCommentClicked(feedEntity: FeedEntity, isViewAll: Boolean) {
        viewModelScope.launchIn {
            // The check runs inside the coroutine because ShowLogin is sent through the suspending
            // flow.
            if (!UserSession.isLoggedIn()) {
                mutableFeedActions.emit(FeedRoomPagingViewModel.FeedAction.ShowLogin)
                return@launchIn
            }
            mutableFeedActions.emit(FeedRoomPagingViewModel.FeedAction.ShowComments(feedEntity, isViewAll))
        }
    }

    fun onCommentLikeClicked(entity: CommentRequestView) {
        // Delegates to the repository's toggler with the comment's current like state; the request
        // is keyed by feed id, comment owner id and comment id.
        feedRepository.toggler.toggleState(
            viewModelScope,
            LikeCommentRequest.create(entity.remoteKey.request.feedId, entity.comment.owner?.id, entity.comment.commentId),
            entity.comment.like
        )
    }

    fun onInfluencerFollowClicked(feedEntity: FeedEntity, pageKind: EventPageKind?) {
        val infId = feedEntity.influencerBrief?.influencerId ?: return
        // A null follow state counts as not followed, so the click sends a follow request.
        val isFollowed = feedEntity.influencerBrief.isFollowed ?: false
        // Tracking happens before onFollowClicked's login check, so taps by logged-out users are
        // tracked too.
        AnalyticsTracker.track(TrackingEvent.InfluencerFollowToggled(feedEntity.influencerBrief, pageKind))
        onFollowClicked(infId, isFollowed)
    }

    fun onFollowClicked(infId: String, isFollowed: Boolean) {
        viewModelScope.launchIn {
            if (!UserSession.isLoggedIn()) {
                mutableFeedActions.emit(FeedRoomPagingViewModel.FeedAction.ShowLogin)
                return@launchIn
            }
            // Requests the opposite of the current state, e.g. isFollowed true sends
            // setFollowed(infId, false).
            val response = influencerRepository.setFollowed(infId, !isFollowed)
            response.toResult().onFailure { AppLog.error(it, "Follow influencer failed, $infId") }.onSuccess {
                // Only a new follow asks for notification permission; an unfollow emits nothing.
                if (!isFollowed) {
                    mutableFeedActions.emit(
                        FeedRoomPagingViewModel.FeedAction.RequestNotificationPermission(
                            CaptureSource.FeedActionSource.FollowInfluencer
                        )
                    )
                }
            }
        }
    }

    fun onGiftClicked(influencerBrief: InfluencerBrief) {
        viewModelScope.launchIn {
            if (!UserSession.isLoggedIn()) {
                mutableFeedActions.emit(FeedRoomPagingViewModel.FeedAction.ShowLogin)
                return@launchIn
            }
            mutableFeedActions.emit(FeedRoomPagingViewModel.FeedAction.SendGift(influencerBrief))
        }
    }

    fun onLikeFeedClicked(feedEntity: FeedEntity, isLike: Boolean, viewMode: EventViewMode) {
        viewModelScope.launchIn {
            if (!UserSession.isLoggedIn()) {
                mutableFeedActions.emit(FeedRoomPagingViewModel.FeedAction.ShowLogin)
                return@launchIn
            }

            val targetState = if (isLike) Mood.LIKE else Mood.DISLIKE
            // Tapping the mood that is already set clears it
            val postEntity = feedEntity.copy(userMood = if (feedEntity.userMood == targetState) null else targetState)
            AnalyticsTracker.track(TrackingEvent.PostLikeOrDislikeClicked(postEntity, viewMode))

            // Sends the original entity with the new mood, which may be null when clearing.
            val ret = feedRepository.updateFeedMood(feedEntity, postEntity.userMood)
            ret.exceptionOrNull()?.let {
                AppLog.error(it, "Set feed like state failed, ${postEntity.userMood}")
            }

            ret.onSuccess {
                // Asks for permission only when the tap sets LIKE from DISLIKE or no mood;
                // clearing a like or disliking emits nothing.
                if (feedEntity.userMood != Mood.LIKE && isLike) {
                    mutableFeedActions.emit(
                        FeedRoomPagingViewModel.FeedAction.RequestNotificationPermission(
                            CaptureSource.FeedActionSource.LikeFeed
                        )
                    )
                }
            }
        }
    }
}
