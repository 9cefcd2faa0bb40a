/*
 * Shows one post and its comments on a single Compose page. The page is built from arguments that
 * name the post, and optionally a comment to scroll to and whether to open the keyboard. The
 * arguments travel as one parcelable in the fragment's bundle, and onCreate hands the post id to
 * SingleFeedViewModel before the content collects any state. Taps, reports and blocks all go
 * through FeedActionHost.FeedActions, with this fragment as the host. A MediaPlayerManager created
 * inside the composition is kept in a field so that onPause can pause it and onDestroyView can
 * release it.
 */
package com.lorvavio.android.vaib.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgs
import androidx.paging.compose.collectAsLazyPagingItems
import app.home.influencer.PageContent
import app.navigation.FragmentDestination
import app.ui.compose.wrapImmutable
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseComposeFragment
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.http.model.EventViewMode
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.manager.MediaPlayerManager
import com.lorvavio.android.vaib.ui.feedback.BlockDialog
import com.lorvavio.android.vaib.ui.feedback.ReportCategoryDialog
import com.lorvavio.android.vaib.ui.home.comment.FeedCommentsViewModel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import zoom.Zoomable

/** Which post to show; [postId] names a comment to scroll to, [showKeyboard] opens the comment box. */
@Parcelize
data class SingleFeedFragmentArgs(
    val feedId: String,
    val postId: String? = null,
    val showKeyboard: Boolean = false,
) : NavArgs, Parcelable {
    /**
     * The whole args object is stored as one parcelable under a single key, and fromBundle reads
     * that same key back.
     */
    fun toBundle(): Bundle = bundleOf(KEY to this)

    companion object {
        private const val KEY = "SingleFeedFragmentArgs"

        // The bundle must hold args written by toBundle; if the key is missing, the non-null
        // assertion throws.
        fun fromBundle(bundle: Bundle): SingleFeedFragmentArgs =
            BundleCompat.getParcelable(bundle, KEY, SingleFeedFragmentArgs::class.java)!!
    }
}

/** One post with its comments below it, opened from a link to the post or to one of its comments. */
class SingleFeedFragment : BaseComposeFragment(), FeedActionHost {
    /**
     * Lazy, so requireArguments() runs on first use, after the fragment has been given its
     * arguments.
     */
    private val args by lazy { SingleFeedFragmentArgs.fromBundle(requireArguments()) }
    private val commentsViewModel: FeedCommentsViewModel by viewModel()
    private var mediaPlayerManager: MediaPlayerManager? = null

    override val fragment: BaseFragment<*> get() = this
    override val eventViewMode: EventViewMode get() = EventViewMode.LIST
    override val viewModel: SingleFeedViewModel by viewModel()
    /**
     * The request carries only the post id, with its first field left null.
     */
    override val feedRequest: FeedRequest get() = FeedRequest(null, args.feedId)

    override fun eventPageKind(): EventPageKind = EventPageKind.SinglePost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any composition, so the uiState and loading that FragmentContent
        // collects already belong to this post.
        viewModel.setFeedId(args.feedId)
    }

    override fun initViewModel() {
        FeedActionHost.FeedActions.bindViewModel(this)
    }

    @Composable
    override fun FragmentContent() {
        // remember keeps one manager across recompositions, and the also-block stores it in the
        // field that onPause and onDestroyView read.
        val manager = remember { MediaPlayerManager(requireContext()).also { mediaPlayerManager = it } }
        val feedItem by viewModel.uiState.collectAsState()
        val refreshing by viewModel.loading.collectAsState()
        // Report results and block results both go to onBlockResult, and back and dismiss both
        // close the page. Refresh emits into refreshEvents from a coroutine because emit suspends.
        PageContent(
            viewModel = commentsViewModel,
            args = args.wrapImmutable(),
            onBack = { close() },
            isFollowed = { viewModel.followed.collectAsState().value },
            onFollowClick = { viewModel.onInfluencerFollowClicked(it, eventPageKind()) },
            refreshing = refreshing,
            onRefresh = { viewLifecycleOwner.lifecycleScope.launch { viewModel.refreshEvents.emit(Unit) } },
            feedItem = feedItem,
            manager = manager,
            onAction = { action, state -> FeedActionHost.FeedActions.handleEvent(this, action, state) },
            comments = commentsViewModel.comments.collectAsLazyPagingItems(),
            onReport = { ReportCategoryDialog.show(this, it) { result -> FeedActionHost.FeedActions.onBlockResult(this, result) } },
            onBlock = { BlockDialog.show(this, it) { result -> FeedActionHost.FeedActions.onBlockResult(this, result) } },
            layoutParams = Zoomable.FeedCardLayoutParams(),
            onDismiss = { close() },
        )
    }

    /** A deleted post has nothing left to show. */
    override fun onRetry() = close()

    override fun onFeedEntityAction(feedEntity: FeedEntity, isViewAll: Boolean) =
        FeedActionHost.FeedActions.showComments(this, feedEntity, isViewAll)

    override fun onPause() {
        super.onPause()
        mediaPlayerManager?.pause()
    }

    override fun onDestroyView() {
        // Releases the player before the view goes away, then clears the field so a later onPause
        // finds nothing to pause.
        mediaPlayerManager?.release()
        mediaPlayerManager = null
        super.onDestroyView()
    }

    /**
     * Registers the fragment under its navigation id and turns args into a bundle through
     * toBundle. In createCommentArgs, replyToId wins over commentId: ("c1", "r2") gives postId
     * "c1", (null, "c5") gives "c5", and two nulls give no comment to scroll to.
     */
    companion object : FragmentDestination<SingleFeedFragmentArgs>(
        SingleFeedFragment::class, R.id.single_feed_fragment, { it.toBundle() },
    ) {
        // postId stays null and showKeyboard false, so the page opens at the top with the keyboard
        // closed.
        fun createArgs(feedId: String) = SingleFeedFragmentArgs(feedId)

        /** A link to a comment (or to a reply, under its root comment) scrolls to that comment. */
        fun createCommentArgs(feedId: String, replyToId: String?, commentId: String?) =
            SingleFeedFragmentArgs(feedId, postId = replyToId ?: commentId)
    }
}
