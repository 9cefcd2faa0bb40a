/*
 * Hosts the two feed lists in a ViewPager2, one page per HomeTab entry, with a Compose row of tab
 * buttons and a content-preference button above them. Pager positions and HomeTab ordinals are the
 * same numbers: the page adapter, the page callback and the buttons all index HomeTab.entries.
 * Each page selection is written to HomeFeedViewModel, and the tab row reads it back to style the
 * selected tab. Re-tap events from the home shell reload whichever page is showing.
 */
package com.lorvavio.android.vaib.ui.home

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.home.influencer.HomeTab
import app.ixdetra.OvAppTheme
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.databinding.PageHomeFeedBinding
import com.lorvavio.android.vaib.datatracking.EventPageKind
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The home shell's feed tab: For You and Hot Picks side by side, and the content preference. */
class HomeFeedFragment : BaseHomeNavFragment<PageHomeFeedBinding>(PageHomeFeedBinding::inflate) {
    /**
     * Holds the selected tab as state for the Compose row.
     */
    private val viewModel: HomeFeedViewModel by viewModel()

    override fun eventPageKind(): EventPageKind = EventPageKind.Feed

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The `when` below covers the two HomeTab entries. A new entry needs a branch here and
            // a label at the Text call.
            override fun getItemCount(): Int = HomeTab.entries.size

            // FragmentStateAdapter creates the page fragment the first time its position is needed
            // and saves its state when it is removed.
            override fun createFragment(position: Int): Fragment = when (HomeTab.entries[position]) {
                HomeTab.FOR_YOU -> FeedForYouFragment()
                HomeTab.HOT_PICKS -> DiscoverFeedListFragment()
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // ViewPager2 calls this both for swipes and when a button sets currentItem, so the
            // selected tab is updated in this one place.
            override fun onPageSelected(position: Int) = viewModel.setSelectedTab(HomeTab.entries[position])
        })
        // Tapping the Feed tab again reloads the page shown.
        viewLifecycleOwner.lifecycleScope.launch {
            // FragmentStateAdapter tags each page "f" plus its item id, and that id equals the
            // position because getItemId isn't overridden. For example, currentItem 1 gives "f1",
            // the Hot Picks page. A page not yet created, or one that isn't a FeedActionHost, is
            // skipped.
            homeViewModel().refreshFeedsEvents.collect {
                (childFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}") as? FeedActionHost)?.onRetry()
            }
        }
        binding.composeView.setContent {
            OvAppTheme {
                // Recomposes the row each time the selected tab changes.
                val selected by viewModel.tabs.collectAsState()
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // A tap jumps the pager to the tab's ordinal, which equals its page position.
                    // The page callback then updates the selection.
                    HomeTab.entries.forEach { tab ->
                        TextButton(onClick = { binding.viewPager.currentItem = tab.ordinal }) {
                            // FOR_YOU gets its own label; any other entry gets the Hot Picks
                            // label.
                            Text(
                                stringResource(if (tab == HomeTab.FOR_YOU) R.string.feed_tab_for_you else R.string.feed_tab_hot_picks),
                                fontWeight = if (tab == selected) FontWeight.W700 else FontWeight.W400,
                                color = if (tab == selected) Color(0xFF6A3DE8) else Color(0xFF8E8E99),
                                fontSize = 16.sp,
                            )
                        }
                    }
                    // Takes the remaining width, pushing the preference button to the end of the
                    // row.
                    Spacer(Modifier.weight(1f))
                    // Shown through the child fragment manager, so the dialog belongs to this
                    // fragment.
                    TextButton(onClick = {
                        ContentPreferenceDialogFragment.newInstance().show(childFragmentManager, "ContentPreference")
                    }) { Text(stringResource(R.string.feed_content_preference)) }
                }
            }
        }
    }
}
