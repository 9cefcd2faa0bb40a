/*
 * Builds a single-post screen in Compose, with a pull-to-refresh wrapper around the comments
 * content, a view-based top bar and a view-based feed card, both hosted through
 * AndroidViewBinding. PageContent shows nothing inside the refresh layout until the feed item and
 * its influencer brief are both present. It then builds comment-sheet args from the item and the
 * fragment args. The top bar reads follow state during composition and forwards back and follow
 * clicks. The feed card keeps its view holder in remembered state, so each update rebinds the
 * latest item and marks it active in the media player manager.
 */
package app.home.influencer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.paging.compose.LazyPagingItems
import app.extension.launchOnClick
import zoom.Zoomable.FeedCardLayoutParams
import app.ixdetra.SimplePullRefreshLayout
import app.ui.compose.ImmutableHolder
import app.ui.compose.wrapImmutable
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.databinding.ViewInfluencerFeedTopbarBinding
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedKind
import com.lorvavio.android.vaib.manager.MediaPlayerManager
import com.lorvavio.android.vaib.ui.adapter.InfluencerAdapter
import com.lorvavio.android.vaib.ui.feedback.BlockDialogArgs
import com.lorvavio.android.vaib.ui.feedback.ReportCategoryDialogArgs
import com.lorvavio.android.vaib.ui.home.SingleFeedFragmentArgs
import com.lorvavio.android.vaib.ui.home.adapter.FeedAction
import com.lorvavio.android.vaib.ui.home.adapter.FeedCardViewHolder
import com.lorvavio.android.vaib.ui.home.comment.CommentListHolder
import com.lorvavio.android.vaib.ui.home.comment.FeedCommentsContent
import com.lorvavio.android.vaib.ui.home.comment.FeedCommentsSheet
import com.lorvavio.android.vaib.ui.home.comment.FeedCommentsViewModel
import ui.influencerprofile.FollowButton

/**
 * All state and callbacks are hoisted. The refreshing flag and onRefresh drive the pull gesture,
 * while the report, block and dismiss callbacks pass straight through to FeedCommentsContent.
 */
@Composable
internal fun PageContent(
    viewModel: FeedCommentsViewModel,
    args: ImmutableHolder<SingleFeedFragmentArgs>,
    onBack: () -> Unit,
    isFollowed: @Composable () -> Boolean,
    onFollowClick: (FeedEntity) -> Unit,
    refreshing: Boolean,
    onRefresh: () -> Unit,
    feedItem: FeedItemUiState?,
    manager: MediaPlayerManager,
    onAction: (FeedAction, FeedItemUiState) -> Unit,
    comments: LazyPagingItems<CommentListHolder>,
    onReport: (ReportCategoryDialogArgs) -> Unit,
    onBlock: (BlockDialogArgs) -> Unit,
    layoutParams: FeedCardLayoutParams,
    onDismiss: () -> Unit
) {
    SimplePullRefreshLayout(
        refreshing = refreshing,
        doRefresh = onRefresh
    ) {
        val influencerBrief = feedItem?.feedEntity?.influencerBrief
        // Both checks are needed because the brief supplies the ownerId and the top bar title. If
        // either is null, the refresh layout has no content.
        if (feedItem != null && influencerBrief != null) {
            // The sheet is always created as FeedKind.POST. The feed and owner ids come from the
            // item, while postId and showKeyboard come from the fragment args.
            val sheetArgs = FeedCommentsSheet.createArgs(
                feedKind = FeedKind.POST,
                feedId = feedItem.feedId,
                ownerId = influencerBrief.influencerId,
                postId = args.data.postId,
                showKeyboard = args.data.showKeyboard
            )
            // The top bar shows the username, or an empty title when it is null. The feed card is
            // passed as overlay content, and the placeholder alpha provider always returns 0f.
            FeedCommentsContent(
                commentsViewModel = viewModel,
                args = sheetArgs.wrapImmutable(),
                topBarColor = colorResource(id = R.color.color_gray_09),
                renderTopBar = { _ ->
                    TopBarNormalState(
                        title = influencerBrief.username ?: "",
                        onBack = onBack,
                        isChecked = isFollowed,
                        onFollow = { onFollowClick(feedItem.feedEntity) }
                    )
                },
                renderOverlayContent = {
                    FeedCard(
                        feedItem, manager, onAction, layoutParams
                    )
                },
                commentPlaceHolderInitColorAlphaProvider = { 0f },
                comments = comments,
                onReport = onReport,
                onBlock = onBlock,
                onDismiss = onDismiss,
            )
        }
    }
}

@Composable
private fun TopBarNormalState(title: String, onBack: () -> Unit, isChecked: @Composable () -> Boolean, onFollow: () -> Unit) {
    val grTitle = stringResource(id = R.string.gr_global_feed)
    // isChecked is a composable lambda, so calling it here lets a change in follow state recompose
    // the top bar. Its value is captured for the update block below.
    val isCheck = isChecked()
    val scope = rememberCoroutineScope()
    // The update block runs again on recomposition and resets the title, subtitle, back click and
    // inner compose content each time.
    AndroidViewBinding({ inflater, parent, _ ->
        ViewInfluencerFeedTopbarBinding.inflate(inflater, parent, false)
    }) {
        setTitle(grTitle)
        setSubtitle(title)
        back.launchOnClick(scope) {
            onBack()
        }
        this.composeView.setContent {
            // Keying remember on onFollow keeps the same click lambda while onFollow is unchanged.
            // The Boolean that FollowButton passes is ignored, so the caller decides what a follow
            // click does.
            val followClick = remember(onFollow) { { _: Boolean -> onFollow() } }
            FollowButton(isFollowing = isCheck, onClick = followClick)
        }
    }
}

@Composable
private fun FeedCard(
    feedItem: FeedItemUiState?,
    manager: MediaPlayerManager,
    onAction: (FeedAction, FeedItemUiState) -> Unit,
    layoutParams: FeedCardLayoutParams
) {
    // Keeps the created view holder so the update block can rebind it
    val holder = remember {
        mutableStateOf<FeedCardViewHolder?>(null)
    }
    // The factory builds the holder with isSingle true, the follow button hidden in its adapter
    // and a null last argument, then returns the holder's binding as the hosted view.
    AndroidViewBinding(factory = { _, parent, _ ->
        FeedCardViewHolder(
            parent = parent,
            manager = manager,
            isNoti = false,
            isSingle = true,
            adapter = InfluencerAdapter(isFollowButtonGone = true),
            onAction = onAction,
            layoutParams = layoutParams,
            null
        ).also {
            // Storing the holder here lets the update block call bind, since the update block
            // receives only the binding.
            holder.value = it
        }.binding
    }) {
        // When feedItem is null, the card keeps whatever it was last bound to.
        if (feedItem != null) {
            // The position is always 0 because this holder shows one card. The hash of the item's
            // feedId then becomes the manager's active id.
            holder.value?.bind(feedItem, 0)
            manager.setActiveId(feedItem.feedEntity.feedId.hashCode())
        }
    }
}
