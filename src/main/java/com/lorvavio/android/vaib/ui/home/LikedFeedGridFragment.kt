/*
 * Shows the user's liked posts as a three-column grid, with a header row, pull-to-refresh and an
 * empty state. Tapping a post opens the same posts as a card list that starts at that post.
 * LikedFeedArgs carries the tapped post id: it is written into a bundle under one key and read
 * back by the list fragment, which turns it into its Liked request inside FeedPagingFragment. Both
 * screens page through FeedRoomPagingViewModel, under different owner keys.
 */
package com.lorvavio.android.vaib.ui.home

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ixdetra.OvAppTheme
import app.navigation.FragmentDestination
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentLikedFeedGridBinding
import com.lorvavio.android.vaib.databinding.FragmentLikedFeedListBinding
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.http.model.feeds.FeedsEndpoint
import com.lorvavio.android.vaib.ui.home.adapter.FeedAction
import com.lorvavio.android.vaib.ui.home.adapter.FeedRoomGridPagingAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The user's liked posts; [startFeedId] is the post the list opens at. */
@Parcelize
data class LikedFeedArgs(val startFeedId: String? = null) : NavArgs, Parcelable {
    /**
     * Stores the whole args object as a single Parcelable under KEY.
     */
    fun toBundle(): Bundle = bundleOf(KEY to this)

    companion object {
        private const val KEY = "LikedFeedArgs"

        // A null bundle or a missing key gives default args, with no start post.
        fun fromBundle(bundle: Bundle?): LikedFeedArgs =
            bundle?.let { BundleCompat.getParcelable(it, KEY, LikedFeedArgs::class.java) } ?: LikedFeedArgs()
    }
}

/** The posts the user liked, as a grid; a tap opens them as a list at that post. */
class LikedFeedGridFragment : BaseFragment<FragmentLikedFeedGridBinding>(FragmentLikedFeedGridBinding::inflate) {
    /**
     * Fixed request: the Liked endpoint with no start post.
     */
    private val viewModel: FeedRoomPagingViewModel by viewModel {
        parametersOf("liked_grid", FeedRequest(null, null, FeedsEndpoint.Liked))
    }

    override fun eventPageKind(): EventPageKind = EventPageKind.MyLiked

    override fun initView(savedInstanceState: Bundle?) {
        // Only taps on the card root open the list; other grid actions are ignored.
        val adapter = FeedRoomGridPagingAdapter(eventPageKind()) { action, state ->
            if (action == FeedAction.RootAction) {
                // Passes the tapped post's id so the list opens at that post.
                startActivity(LikedFeedListFragment.createIntent(requireContext(), LikedFeedArgs(state.feedId)))
            }
        }
        // Three columns.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        // Pages load as the grid scrolls, so the layout serves pull-to-refresh alone.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { adapter.refresh() }
        binding.emptyExplore.titleView.setText(R.string.liked_feed_empty)
        binding.composeView.setContent {
            OvAppTheme {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Unspecified tint keeps the drawable's own colours. The tap closes the
                    // screen.
                    Icon(
                        painterResource(R.drawable.ic_back_24), contentDescription = "back", tint = Color.Unspecified,
                        modifier = Modifier.size(28.dp).clickable { close() },
                    )
                    Text(stringResource(R.string.feed_liked_posts), fontSize = 18.sp, fontWeight = FontWeight.W700, color = Color(0xFF1F1F29))
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collect { states ->
                if (states.refresh !is LoadState.Loading) binding.refreshLayout.finishRefresh()
                // Empty only after a refresh that ended without error and with zero items. While
                // loading, or after an error, the empty view stays hidden. For example, NotLoading
                // with itemCount 0 shows it.
                val empty = states.refresh is LoadState.NotLoading && adapter.itemCount == 0
                binding.scrollView.visibility = if (empty) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submission when newer paging data arrives.
            viewModel.feedEntityPagingDataFlow.collectLatest { adapter.submitData(it) }
        }
    }

    /**
     * Registers the grid as a navigation destination whose arguments are built with toBundle.
     */
    companion object : FragmentDestination<LikedFeedArgs>(
        LikedFeedGridFragment::class, R.id.liked_feed_grid_fragment, { it.toBundle() },
    )
}

/** The liked posts as a list of cards, opened at the post tapped in the grid. */
class LikedFeedListFragment : FeedPagingFragment<FragmentLikedFeedListBinding>(
    FragmentLikedFeedListBinding::inflate, "liked_list",
) {
    /**
     * A getter rather than a stored value. It reads the fragment's arguments, so
     * FeedPagingFragment's lazy start request must be built after they are set. Missing args give
     * a null start post.
     */
    override val initialRequest get() = FeedRequest(null, LikedFeedArgs.fromBundle(arguments).startFeedId, FeedsEndpoint.Liked)
    override val recyclerView: RecyclerView get() = binding.recyclerView
    override val refreshLayout: SmartRefreshLayout get() = binding.refreshLayout

    override fun eventPageKind(): EventPageKind = EventPageKind.MyLiked

    override fun initView(savedInstanceState: Bundle?) {
        // super sets up the list, adapter and collectors before the subtitle is filled in.
        super.initView(savedInstanceState)
        binding.subtitleView.setText(R.string.feed_liked_posts)
    }

    /**
     * Registers the list as a destination taking the same args as the grid.
     */
    companion object : FragmentDestination<LikedFeedArgs>(
        LikedFeedListFragment::class, R.id.liked_feed_list_fragment, { it.toBundle() },
    )
}
