/*
 * Shows a vertically scrolling list of post cards that come from a paging view model. The view
 * model is created from the owner key and a start request, which is the subclass's request with
 * the saved gender preference applied. Subclasses supply only the request, the list view, the
 * refresh layout and the tracking page kind. initView builds the adapter, the pull-to-refresh
 * handling, the load-state and paging-data collectors and the preference listener, then binds the
 * shared feed actions. A media player manager is made for each view, paused in onPause and
 * released with the view.
 */
package com.lorvavio.android.vaib.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.extension.collectWithViewLifecycle
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentDiscoverFeedListBinding
import com.lorvavio.android.vaib.databinding.FragmentFeedForYouBinding
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.http.model.EventViewMode
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.http.model.feeds.FeedsEndpoint
import com.lorvavio.android.vaib.manager.MediaPlayerManager
import com.lorvavio.android.vaib.ui.home.adapter.FeedRoomPagingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import preference.ContentPreferenceManager

/**
 * A list of post cards paged from the server through the database, under [owner]'s key: pull to
 * refresh, the feed actions (FeedActionHost), and the user's content preference in the request.
 */
abstract class FeedPagingFragment<B : ViewBinding>(
    inflate: (LayoutInflater) -> B,
    private val owner: String,
) : BaseFragment<B>(inflate), FeedActionHost {
    /** The list's request before the content preference is applied. */
    protected abstract val initialRequest: FeedRequest

    /**
     * Resolved lazily by Koin and first read when startRequest is built.
     */
    private val contentPreferenceManager: ContentPreferenceManager by inject()

    override val fragment: BaseFragment<*> get() = this
    override val eventViewMode: EventViewMode get() = EventViewMode.LIST
    /**
     * Built once, on first access. An empty stored gender becomes null, so the request has no
     * gender filter: "" gives gender = null. For subclasses whose request reads arguments, the
     * arguments must be set before this is first read.
     */
    private val startRequest by lazy {
        initialRequest.copy(gender = contentPreferenceManager.currentGender().ifEmpty { null })
    }
    /**
     * Koin passes these parameters only when the view model is first created for this fragment.
     * Later preference changes reach it through updateRequest instead.
     */
    override val viewModel: FeedRoomPagingViewModel by viewModel { parametersOf(owner, startRequest) }
    /**
     * Stays null until a preference change stores a request. Until then, reads fall back to
     * startRequest, so a read never returns null.
     */
    override var feedRequest: FeedRequest? = null
        get() = field ?: startRequest

    protected abstract val recyclerView: RecyclerView
    protected abstract val refreshLayout: SmartRefreshLayout

    /**
     * Nullable so that onPause and onDestroyView do nothing once it is released. initView replaces
     * it for each new view.
     */
    private var mediaPlayerManager: MediaPlayerManager? = null
    /**
     * Set in initView. onRetry and onFeedEntityAction's callers must not run before that.
     */
    protected lateinit var adapter: FeedRoomPagingAdapter

    override fun initView(savedInstanceState: Bundle?) {
        val manager = MediaPlayerManager(requireContext()).also { mediaPlayerManager = it }
        // Card events go to the shared FeedActions handler with this fragment as host. Ad clicks
        // do nothing here.
        adapter = FeedRoomPagingAdapter(
            eventPageKind(), manager, null,
            onFeedClick = { action, state -> FeedActionHost.FeedActions.handleEvent(this, action, state) },
            onAdClick = {}, zoomAreaProvider = null, zoomStateListener = null,
        )
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // A reload puts newer posts above the card shown, which the list would keep at its top: it scrolls up to them.
        val list = recyclerView
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Pages appended below arrive with a positionStart above zero. For example, a
                // second page inserted at 20 leaves the scroll position alone.
                if (positionStart == 0) list.scrollToPosition(0)
            }
        })
        // The paging adapter fetches further pages itself as the list scrolls, so the layout is
        // used for pull-to-refresh alone.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener { adapter.refresh() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Ends the spinner on any refresh state other than Loading, including Error, so a
            // failed reload doesn't leave it spinning.
            adapter.loadStateFlow.collect { if (it.refresh !is LoadState.Loading) refreshLayout.finishRefresh() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous submitData when new paging data arrives, for
            // example after updateRequest.
            viewModel.feedEntityPagingDataFlow.collectLatest { adapter.submitData(it) }
        }
        // A new content preference asks the list again with the chosen gender.
        collectWithViewLifecycle(contentPreferenceManager.genderFlow().drop(1)) { gender ->
            val request = startRequest.copy(gender = gender.ifEmpty { null })
            // Copies startRequest rather than the current request. Stored before updateRequest so
            // action handlers that read feedRequest already see the new gender. The flow's first
            // value is dropped because startRequest was built with the gender read at that moment.
            feedRequest = request
            viewModel.updateRequest(request)
        }
        FeedActionHost.FeedActions.bindViewModel(this)
    }

    /**
     * Reloads from the server through the adapter. It is also the hook the feed tab calls when its
     * tab is tapped again.
     */
    override fun onRetry() = adapter.refresh()

    override fun onFeedEntityAction(feedEntity: FeedEntity, isViewAll: Boolean) =
        FeedActionHost.FeedActions.showComments(this, feedEntity, isViewAll)

    override fun onPause() {
        super.onPause()
        mediaPlayerManager?.pause()
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView, and nulled so that later lifecycle calls skip it.
        mediaPlayerManager?.release()
        mediaPlayerManager = null
        super.onDestroyView()
    }
}

/** The For You tab: the latest posts, with ads. */
class FeedForYouFragment : FeedPagingFragment<FragmentFeedForYouBinding>(
    FragmentFeedForYouBinding::inflate, "feed_for_you",
) {
    /**
     * No start post; ads are requested.
     */
    override val initialRequest = FeedRequest(null, null, withAds = true)
    /**
     * Reads the binding on each access, so it is valid only while the view exists.
     */
    override val recyclerView: RecyclerView get() = binding.recyclerView
    override val refreshLayout: SmartRefreshLayout get() = binding.refreshLayout

    override fun eventPageKind(): EventPageKind = EventPageKind.Feed
}

/** The Hot Picks tab: the posts the server's discovery list ranks first. */
class DiscoverFeedListFragment : FeedPagingFragment<FragmentDiscoverFeedListBinding>(
    FragmentDiscoverFeedListBinding::inflate, "feed_discover",
) {
    /**
     * Uses the Discovery endpoint with no start post and no ads flag.
     */
    override val initialRequest = FeedRequest(null, null, FeedsEndpoint.Discovery)
    override val recyclerView: RecyclerView get() = binding.recyclerView
    override val refreshLayout: SmartRefreshLayout get() = binding.refreshLayout

    override fun eventPageKind(): EventPageKind = EventPageKind.DiscoverList
}

