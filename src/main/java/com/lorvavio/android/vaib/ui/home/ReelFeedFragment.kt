/*
 * Shows a request's posts one per screen in a snapping vertical list and plays the reel in view.
 * ReelFeedArgs carries the FeedRequest in the arguments bundle, and that request keys the paging
 * view model and answers feedRequest. Content items are turned into reel items before they reach
 * the adapter. playAt picks the active reel on the media player manager shared with the adapter
 * whenever scrolling settles and whenever a load ends. Card actions go through the same
 * FeedActionHost helpers as the card lists.
 */
package com.lorvavio.android.vaib.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgs
import androidx.paging.LoadState
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.navigation.FragmentDestination
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentReelFeedBinding
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.http.model.EventViewMode
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.manager.MediaPlayerManager
import com.lorvavio.android.vaib.ui.home.adapter.ReelFeedPagingAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The video posts of a request, starting at the one tapped. */
@Parcelize
data class ReelFeedArgs(val request: FeedRequest) : NavArgs, Parcelable {
    fun toBundle(): Bundle = bundleOf(KEY to this)

    companion object {
        private const val KEY = "ReelFeedArgs"

        // The bundle must hold args under KEY, or this throws.
        fun fromBundle(bundle: Bundle): ReelFeedArgs = BundleCompat.getParcelable(bundle, KEY, ReelFeedArgs::class.java)!!
    }
}

/** Reels: one video post a screen, snapping; the one in view plays. */
class ReelFeedFragment : BaseFragment<FragmentReelFeedBinding>(FragmentReelFeedBinding::inflate), FeedActionHost {
    /**
     * Read on first use, when the arguments are attached.
     */
    private val args by lazy { ReelFeedArgs.fromBundle(requireArguments()) }

    override val fragment: BaseFragment<*> get() = this
    override val eventViewMode: EventViewMode get() = EventViewMode.REEL
    override val viewModel: FeedRoomPagingViewModel by viewModel { parametersOf("reels", args.request) }
    /**
     * Fixed to the request in the arguments.
     */
    override val feedRequest: FeedRequest get() = args.request

    private var mediaPlayerManager: MediaPlayerManager? = null
    private lateinit var adapter: ReelFeedPagingAdapter

    override fun eventPageKind(): EventPageKind = EventPageKind.Reels

    override fun initView(savedInstanceState: Bundle?) {
        val manager = MediaPlayerManager(requireContext()).also { mediaPlayerManager = it }
        // Events without a card state are dropped.
        adapter = ReelFeedPagingAdapter(viewLifecycleOwner, manager) { action, state ->
            state?.let { FeedActionHost.FeedActions.handleEvent(this, action, it) }
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.reelList.layoutManager = layoutManager
        binding.reelList.adapter = adapter
        // Snaps so that each fling settles on one reel.
        PagerSnapHelper().attachToRecyclerView(binding.reelList)
        binding.reelList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When no reel is fully visible this yields -1, which playAt rejects.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) playAt(layoutManager.findFirstCompletelyVisibleItemPosition())
            }
        })
        binding.backButton.setOnClickListener { close() }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collect { states ->
                if (states.refresh !is LoadState.Loading) {
                    binding.refreshLayout.finishRefresh()
                    // Runs after each load that isn't Loading. maxOf turns -1 into 0, so after the
                    // first load the first reel starts even if none counts as fully visible yet.
                    playAt(maxOf(layoutManager.findFirstCompletelyVisibleItemPosition(), 0))
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Content items become ReelItem, the type playAt looks for; other items pass through
            // as they are.
            viewModel.feedEntityPagingDataFlow
                .map { page -> page.map { if (it is FeedItem.Content) FeedItem.ReelItem(it.feedState) else it } }
                .collectLatest { adapter.submitData(it) }
        }
        FeedActionHost.FeedActions.bindViewModel(this)
    }

    private fun playAt(position: Int) {
        // Rejects -1 and positions beyond the loaded count.
        if (position !in 0 until adapter.itemCount) return
        // peek reads the item without triggering a page load. Items that aren't reels start
        // nothing.
        val reel = adapter.peek(position) as? FeedItem.ReelItem ?: return
        // Marks the reel, by its feed id's hash code, as the active item in the manager shared
        // with the adapter.
        mediaPlayerManager?.setActiveId(reel.feedId.hashCode())
    }

    private val FeedItem.ReelItem.feedId: String get() = reel.feedId

    override fun onRetry() = adapter.refresh()

    override fun onFeedEntityAction(feedEntity: FeedEntity, isViewAll: Boolean) =
        FeedActionHost.FeedActions.showComments(this, feedEntity, isViewAll)

    override fun onPause() {
        super.onPause()
        mediaPlayerManager?.pause()
    }

    override fun onDestroyView() {
        mediaPlayerManager?.release()
        mediaPlayerManager = null
        super.onDestroyView()
    }

    companion object : FragmentDestination<ReelFeedArgs>(ReelFeedFragment::class, R.id.reel_feed_fragment, { it.toBundle() }) {
        // Builds the destination's args from a request, for callers opening reels.
        fun argsFor(request: FeedRequest) = ReelFeedArgs(request)
    }
}
