/*
 * Turns taps on feed cells into navigation, dialogs, analytics events and view model calls for any
 * screen that implements FeedActionHost. FeedActions holds no state of its own, and every function
 * reads the fragment, view model and request it needs from the host passed in. Cell events enter
 * through handleEvent. Some events open screens directly, while others go to the view model, whose
 * feedActions flow is turned back into host callbacks or screens by bindViewModel. Menu choices
 * come back through onMenuItemSelected, and block or report dialog results come back through
 * onBlockResult.
 */
package com.lorvavio.android.vaib.ui.home

import androidx.annotation.IdRes
import capture.ShareUtils
import app.extension.orDefault
import app.capture.reportError
import app.capture.requestNotificationPermission
import app.extension.collectWithViewLifecycle
import app.extension.gson
import app.home.influencer.FeedItemUiState
import logging.AppLog
import app.navigation.intentFor
import app.repository.UserSession
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.dialog.GeneralBottomActionCancelDialog
import com.lorvavio.android.vaib.dialog.GeneralBottomActionCancelDialogV3
import com.lorvavio.android.vaib.dialog.MenuBottomSheetDialog
import com.lorvavio.android.vaib.http.model.EventViewMode
import com.lorvavio.android.vaib.http.model.InfluencerBrief
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedKind
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType
import com.lorvavio.android.vaib.ui.ChatWebActivity
import com.lorvavio.android.vaib.ui.feedback.Block
import com.lorvavio.android.vaib.ui.feedback.BlockDialog
import com.lorvavio.android.vaib.ui.feedback.Report
import com.lorvavio.android.vaib.ui.feedback.ReportCategoryDialog
import com.lorvavio.android.vaib.ui.home.adapter.FeedAction
import com.lorvavio.android.vaib.ui.media.MediaViewerActivity
import com.lorvavio.android.vaib.ui.home.comment.FeedCommentsSheet
import com.lorvavio.android.vaib.ui.home.post.UserPostActivity
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragmentArgs
import com.lorvavio.android.vaib.ui.gift.GiftShopFragment

/**
 * Implemented by a fragment screen that shows feed cells. FeedActions reads every member below, so
 * each one must be usable while the fragment is attached.
 */
interface FeedActionHost {

    /**
     * Return the host Fragment.
     */
    val fragment: BaseFragment<*>

    /**
     * Return the event-view-mode.
     */
    val eventViewMode: EventViewMode

    /**
     * Return the view model handling the feed actions.
     */
    val viewModel: BaseFeedActionViewModel

    /**
     * This method will be called when the feed is removed
     */
    fun onRetry()

    /**
     * Return the feedRequest. This is used as the base request when opening reels.
     */
    val feedRequest: FeedRequest?

    /**
     * This method will be called when the comments of a feed should be shown
     */
    fun onFeedEntityAction(feedEntity: FeedEntity, isViewAll: Boolean)

    /**
     * Each function takes the host as its first argument, so this single object can serve several
     * screens at once without mixing their state.
     */
    object FeedActions {

        fun onAttached(host: FeedActionHost) {
        }

        // Public entry used as the callback of the menu sheet opened for MenuAction in
        // handleEvent.
        fun onMenuItemSelected(host: FeedActionHost, feedEntity: FeedEntity, itemId: Int) {
            handleMenuItem(host, feedEntity, itemId)
        }

        // Public entry for dialog results. The block and report dialogs opened from handleMenuItem
        // also send their results here.
        fun onBlockResult(host: FeedActionHost, result: BlockDialog.Result?) {
            handleBlockResult(host, result)
        }

        fun bindViewModel(host: FeedActionHost) {
            // Collection is tied to the fragment's view lifecycle, so this belongs after the view
            // has been created.
            host.fragment.collectWithViewLifecycle(host.viewModel.feedActions) { action ->
                when (action) {
                    FeedRoomPagingViewModel.FeedAction.ShowLogin -> {
                        // The callback is empty, so this only prompts for login and does nothing
                        // afterwards.
                        UserSession.requireLogin(host.fragment.requireContext()) {}
                    }
                    is FeedRoomPagingViewModel.FeedAction.ShowComments -> {
                        // The view model decides when comments should open, and the host decides
                        // how, for example by calling showComments.
                        host.onFeedEntityAction(action.feedEntity, action.isViewAll)
                    }
                    is FeedRoomPagingViewModel.FeedAction.RequestNotificationPermission -> {
                        // If the fragment has no context, return@collectWithViewLifecycle skips
                        // only this action, and the collector keeps running.
                        val context = host.fragment.context ?: return@collectWithViewLifecycle
                        host.fragment.requestNotificationPermission(context, action.entry)
                    }
                    is FeedRoomPagingViewModel.FeedAction.SendGift -> {
                        val context = host.fragment.requireContext()
                        // The gift shop opens only inside the login callback. requireContext
                        // throws if the fragment is detached when the action arrives.
                        UserSession.requireLogin(context) {
                            val args = GiftShopFragment.createIntent(context, action.influencerBrief.influencerId)
                            host.fragment.startActivity(args)
                        }
                    }
                    is FeedRoomPagingViewModel.FeedAction.OnFeedDeleted -> {
                        // A deleted feed makes the host reload through onRetry.
                        host.onRetry()
                    }
                }
            }
        }

        // Only an influencer block navigates away. A null result, or one without a request,
        // produces nothing beyond the log line.
        private fun handleBlockResult(host: FeedActionHost, result: BlockDialog.Result?) {
            AppLog.log("onBlockResult: $result")
            val request = result?.request
            if (request is Block.Request.Influencer) {
                // Opens HomeNavActivity on its Home target, which takes the user off the feed of
                // the influencer they just blocked.
                val data = HomeNavActivity.Params(HomeNavActivity.HomeNavTarget.Home)
                val context = host.fragment.requireContext()
                val intent = context.intentFor(HomeNavActivity::class, data)
                host.fragment.startActivity(intent)
            } else if (request is Block.Request.User) {
                // A user block request is only passed to reportError and causes no navigation.
                reportError(UnsupportedOperationException("Blocking user in FeedListFragment is not supported yet"))
            }
        }

        // itemId comes from whichever menu MenuAction showed, either the editable menu or the
        // non-editable one.
        private fun handleMenuItem(host: FeedActionHost, feedEntity: FeedEntity, @IdRes itemId: Int) {
            when (itemId) {
                R.id.menu_item_edit -> {
                    // This variable holds the whole InfluencerBrief. The editor opens only when
                    // the brief exists, and the id passed on becomes an empty string when the
                    // brief has none.
                    val influencerId = feedEntity.influencerBrief
                    if (influencerId != null) {
                        AnalyticsTracker.track(TrackingEvent.EditPostButtonClicked(feedEntity))
                        val context = host.fragment.requireContext()
                        UserPostActivity.start(
                            context,
                            UserPostActivity.Params(
                            influencerId.influencerId.orEmpty(),
                            feedEntity = feedEntity,
                        ))
                    }
                }
                R.id.menu_item_delete -> {
                    val params = GeneralBottomActionCancelDialogV3.Args(R.string.questionDeleteFeed, R.string.delete)
                    // deleteFeed and its tracking run only on the Positive action. Any other
                    // action leaves the feed in place.
                    GeneralBottomActionCancelDialogV3.show(host.fragment,params) { action ->
                        if (action == GeneralBottomActionCancelDialog.Action.Positive) {
                            AnalyticsTracker.track(TrackingEvent.DeletePostConfirmButtonClicked(feedEntity))
                            host.viewModel.deleteFeed(feedEntity)
                        }
                    }
                }
                R.id.menu_item_share -> {
                    shareFeed(host,feedEntity)
                }
                R.id.menu_item_report -> {
                    // A missing brief is passed to reportError, and when that call yields null the
                    // menu action stops here.
                    val influencerBrief =
                        feedEntity.influencerBrief ?: reportError(NullPointerException(InfluencerBrief::class.toString()))
                            ?: return
                    // The first argument is true here but false for the direct block at
                    // menu_block_influencer.
                    val params = BlockDialog.createArgs(true, Block.Subject.Influencer(influencerBrief))
                    ReportCategoryDialog.show(
                        host.fragment,
                        ReportCategoryDialog.createArgs(params, Report.Subject.Feed(feedEntity))
                    ) { result -> onBlockResult(host,result) }
                }

                R.id.menuDebugLogFeed -> {
                    // Serializes the whole entity with the shared gson instance so it can be
                    // written to the log.
                    val jsonText: String = gson.toJson(feedEntity)
                    AppLog.log("[Debug] menuDebugLogFeed: feedEntity:$jsonText")
               }

               R.id.menu_block_influencer -> {
                   val influencerBrief = feedEntity.influencerBrief
                   if (influencerBrief != null) {
                       BlockDialog.show(
                           host.fragment, BlockDialog.createArgs(false, Block.Subject.Influencer(influencerBrief))
                       ) { result -> onBlockResult(host,result) }
                   }
               }
            }
        }

        // Main dispatcher for cell events. The brief is read once and shared by the branches
        // below, and event types not listed fall into the empty else branch.
        fun handleEvent(host: FeedActionHost,event: FeedAction, feedItemUiState: FeedItemUiState) {
            val influencerBrief = feedItemUiState.feedEntity.influencerBrief
            when (event) {
                FeedAction.AvatarAction -> {
                    if (influencerBrief != null) {
                        // Tracking fires whenever the brief exists, even if its influencerId is
                        // null and no profile opens.
                        AnalyticsTracker.track(TrackingEvent.InfluencerProfileClicked(influencerBrief))
                    }
                    val influencerId = influencerBrief?.influencerId ?: return

                    host.fragment.startActivity(
                        InfluencerProfileFragment.createIntent(
                            host.fragment.requireContext(),
                            InfluencerProfileFragmentArgs(influencerId)
                        )
                    )
                }
                FeedAction.ChatAction -> {
                    if (influencerBrief != null) {
                        AnalyticsTracker.track(TrackingEvent.ChatButtonClicked(influencerBrief.influencerId.orEmpty(), feedItemUiState.feedEntity.feedId))
                    }
                    val chatSlug = influencerBrief?.slug ?: return
                    host.fragment.startActivity(
                        ChatWebActivity.createIntent(
                            host.fragment.requireContext(), chatSlug
                        )
                    )
                }
                FeedAction.GiftAction -> {
                    // Tracking needs both eventPageKind and influencerIdCompat to be non-null. The
                    // gift call itself needs only the brief, so a gift can proceed without being
                    // tracked.
                    val kind = host.fragment.eventPageKind()
                    if (kind != null) {
                        val influencerId = feedItemUiState.feedEntity.influencerIdCompat
                        if (influencerId != null) {
                            AnalyticsTracker.track(TrackingEvent.GiftButtonClicked(influencerId, kind))
                        }
                    }
                    val giftBrief = feedItemUiState.feedEntity.influencerBrief ?: return
                    // What follows is left to the view model. If it emits SendGift, bindViewModel
                    // opens the gift shop after login.
                    host.viewModel.onGiftClicked(giftBrief)
                }
                FeedAction.LikeAction -> {
                    // Like and dislike share one view model call, and the boolean picks between
                    // them: true for like, false for dislike.
                    host.viewModel.onLikeFeedClicked(feedItemUiState.feedEntity, true, host.eventViewMode)
                }
                FeedAction.DislikeAction -> {
                    host.viewModel.onLikeFeedClicked(feedItemUiState.feedEntity, false, host.eventViewMode)
                }

                FeedAction.FollowAction -> {
                    host.viewModel.onInfluencerFollowClicked(feedItemUiState.feedEntity, host.fragment.eventPageKind())
                }

                FeedAction.MenuAction -> {
                    val menuId =
                        when(host.viewModel.isMyInfluencerFeed(feedItemUiState.feedEntity)) {
                            true -> R.menu.menu_post_cell_editable
                            false -> R.menu.menu_post_cell_non_editable
                        }
                    MenuBottomSheetDialog.show(host.fragment.childFragmentManager, viewLifecycleOwner = host.fragment.viewLifecycleOwner, menuId) { itemId ->
                        onMenuItemSelected(host, feedItemUiState.feedEntity, itemId)
                    }
                }

                is FeedAction.CommentAction -> {
                    // Comments are not opened here. They reach the host only through the
                    // ShowComments branch in bindViewModel.
                    host.viewModel.onCommentClicked(feedItemUiState.feedEntity, event.isViewAll)
                }

                FeedAction.RootAction -> {
                    when (feedItemUiState.feedEntity.socialMediaPostType) {
                        SocialMediaType.Video -> {
                            // Only video posts open reels. The host's request, or an empty one, is
                            // copied with a video-only filter and isFollowing turned off. Other
                            // post types open their picture in the media viewer.
                            val request = host.feedRequest ?: FeedRequest(null, null)
                            // Example: with no host request, FeedRequest(null, null) is copied
                            // with startFeedId set to the tapped feed's id, postTypes set to
                            // [Video], and isFollowing set to false, so the reels screen starts at
                            // the tapped post.
                            val newFeedRequest = request.copy(
                                startFeedId = feedItemUiState.feedEntity.feedId,
                                postTypes = listOf(SocialMediaType.Video),
                                isFollowing = false
                            )
                            val args = ReelFeedFragment.argsFor(newFeedRequest)
                            val context = host.fragment.context
							// Without a context the tap is silently ignored instead of throwing.
							if(context!=null){
								context.startActivity(ReelFeedFragment.createIntent(context,args))
							}
                        }
                        else -> {
                            val entity = feedItemUiState.feedEntity
                            // When singleMediaData is null, the viewer receives an empty path
                            // along with the thumbnail.
                            host.fragment.context?.let { it.startActivity(MediaViewerActivity.createIntent(it, entity.singleMediaData?.path.orEmpty(), entity.singleThumbnail)) }
                        }
                    }
                }

                is FeedAction.LikeCommentAction -> {
                    // Finds the first loaded comment whose commentId matches the event. With no
                    // match there is neither tracking nor a view model call.
                    val comment = feedItemUiState.feedEntity.commentRequestList
                        ?.firstOrNull { it.comment.commentId == event.commentId }
                    if (comment != null) {
                        val influencerId = feedItemUiState.feedEntity.influencerIdCompat
                        if (influencerId != null) {
                            AnalyticsTracker.track(TrackingEvent.CommentLikeClicked(feedKind = FeedKind.POST, comment, influencerId))
                        }

                        host.viewModel.onCommentLikeClicked(comment)
                    }
                }

                FeedAction.ShareFeedAction -> {
                    shareFeed(host,feedItemUiState.feedEntity)
                }
                else -> {

                }
            }
        }

        // The share is tracked before shareUrl is checked, so a post without a URL is still
        // counted but opens no share sheet.
        private fun shareFeed(host: FeedActionHost, feedEntity: FeedEntity) {
            AnalyticsTracker.track(TrackingEvent.PostShared(feedEntity,host.eventViewMode))
            val url = feedEntity.shareUrl?: return
            host.fragment.startActivity(ShareUtils.createShareIntent(url))
        }

        // Public helper a host can call from onFeedEntityAction. isViewAll is only logged here and
        // is not passed to the sheet.
        fun showComments(host: FeedActionHost, feedEntity: FeedEntity, isViewAll: Boolean) {
            AppLog.log("show comments: ${feedEntity.feedId}, $isViewAll")
            val args = FeedCommentsSheet.createArgs(
                FeedKind.POST,
                feedEntity.feedId,
                feedEntity.influencerIdCompat.orDefault("")
            )

            // The sheet needs both the fragment's NavController and its childFragmentManager, so
            // the fragment must be attached to navigation when this is called.
            FeedCommentsSheet.show(host.fragment.getNavController(), host.fragment.childFragmentManager, args)
        }
    }
}
