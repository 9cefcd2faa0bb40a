/*
 * Shows the user's notifications in an Epoxy list fed by the view model's paged items. Each time
 * loading settles, it stops the pull-to-refresh indicator and shows the empty state when no
 * content notification is loaded. It then marks notifications as seen up to the newest loaded
 * timestamp. Tapping a content row logs the tap when the row has a sender, then opens the matching
 * in-app link for comment and chat notifications.
 */
package com.lorvavio.android.vaib.ui.home.notification

import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.navigation.FragmentDestination
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.databinding.FragmentNotificationCenterBinding
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.notification.NotificationEntity
import com.lorvavio.android.vaib.ui.DeepLinkHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The notification center, opened from the home header: the user's notifications, newest first. */
class NotificationCenterFragment :
    BaseFragment<FragmentNotificationCenterBinding>(FragmentNotificationCenterBinding::inflate) {

    companion object : FragmentDestination<NoNavArgs>(
        NotificationCenterFragment::class, R.id.nav_notification_center, { it.emptyBundle() },
    )

    private val viewModel: NotificationCenterViewModel by viewModel()

    /**
     * Built together with the fragment, before any view exists; taps go to this fragment's
     * onItemClick.
     */
    private val controller = NotificationCenterController(::onItemClick)

    override fun initView(savedInstanceState: Bundle?) {
        binding.topAppBarBinding.setTitle(getString(R.string.notification_center_title))
        binding.topAppBarBinding.setIconEnabled(true)
        binding.topAppBarBinding.iconView.setOnClickListener { close() }
        binding.emptyStateBinding.setText(getString(R.string.notification_empty))
        // Hidden until the first load settles, so it does not flash while the list is loading.
        binding.emptyStateBinding.root.isVisible = false
        binding.recyclerView.setController(controller)
        // Reloads through the pager; the refresh indicator is stopped by the load-state collector.
        binding.refreshLayout.setOnRefreshListener { controller.refresh() }
    }

    override fun initViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // submitData suspends while its generation of data is in use, so collectLatest cancels
            // the older submit when newer PagingData arrives.
            viewModel.items.collectLatest { controller.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            controller.loadStateFlow.collect { states ->
                if (states.refresh is LoadState.Loading) return@collect
                binding.refreshLayout.finishRefresh()
                val shown = controller.items().filterIsInstance<NotificationItem.ContentItem>()
                // Only ContentItem rows count, so a list holding only other kinds of row still
                // shows the empty state.
                binding.emptyStateBinding.root.isVisible = shown.isEmpty()
                // Runs on every settled state, including after appends, so markSeen can be called
                // again with the same or a later value. For example, loaded timestamps 100, 250
                // and 180 give markSeen(250).
                shown.maxOfOrNull { it.timestamp }?.let { viewModel.markSeen(it) }
            }
        }
    }

    private fun onItemClick(item: NotificationItem) {
        // A tap on any other kind of row does nothing.
        val content = item as? NotificationItem.ContentItem ?: return
        content.sender?.let {
            val feedId = when (content) {
                is NotificationItem.CommentLiked -> content.feed.feedId
                is NotificationItem.CommentReplied -> content.feed.feedId
                else -> null
            }
            AnalyticsTracker.track(TrackingEvent.NotificationItemClicked(content.category, it.individualId, it.name.orEmpty(), feedId))
        }
        // The when has no else branch, so a new ContentItem subtype must be handled here before
        // the code compiles. A referral opens nothing, and neither does a chat message whose
        // sender has no slug.
        val link = when (content) {
            is NotificationItem.CommentLiked -> postLink(content.feed, content.comment)
            is NotificationItem.CommentReplied -> postLink(content.feed, content.comment)
            is NotificationItem.NewChatMessage -> content.sender.influencerSlug?.let {
                Uri.Builder().scheme("vaibme").authority("profile").appendPath("chat").appendQueryParameter("slug", it).build()
            }
            is NotificationItem.Referral -> null
        }
        // The app's own link, opened by the deep-link handler
        link?.let { DeepLinkHandler(requireActivity()).handleInAppLink(it.toString()) }
    }

    /**
     * Builds a post link in the app's own vaibme scheme, under the feeds host and the post path,
     * carrying the post id and its influencer.
     */
    private fun postLink(feed: NotificationEntity.Feed, comment: NotificationEntity.Comment?): Uri =
        Uri.Builder().scheme("vaibme").authority("feeds").appendPath("post")
            .appendQueryParameter("mediaId", feed.feedId)
            .appendQueryParameter("influencerId", feed.influencerId)
            .apply {
                // replyToId and commentId are appended only when present, after mediaId and
                // influencerId.
                comment?.replyTo?.let { appendQueryParameter("replyToId", it) }
                comment?.commentId?.let { appendQueryParameter("commentId", it) }
            }
            .build()
}
