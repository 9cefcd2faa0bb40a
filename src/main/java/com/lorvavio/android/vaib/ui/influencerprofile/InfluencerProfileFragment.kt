/*
 * Hosts the compose InfluencerProfilePage and wires it to InfluencerProfileViewModel, which is
 * built from this fragment's arguments through Koin. Every state the page reads is passed as a
 * lambda collecting a view model flow, and every click is turned into a new activity, a share
 * sheet or a view model call. The paged grid items are collected once here so that a pull to
 * refresh can reload them together with the influencer. The companion registers the fragment as a
 * navigation destination.
 */
package com.lorvavio.android.vaib.ui.influencerprofile

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.paging.compose.collectAsLazyPagingItems
import api.apiBaseUrl
import app.navigation.FragmentDestination
import app.repository.UserSession
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseComposeFragment
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.GiftFeedRequest
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer.EditInfluencerFragment
import com.lorvavio.android.vaib.ui.gift.GiftFeedFragment
import com.lorvavio.android.vaib.ui.gift.GiftShopFragment
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.influencerprofile.InfluencerProfilePage

/**
 * An influencer's profile: the info panel (avatar, counts, tags, follow or post, gift, chat, the
 * gift-feed banner) over the grid of its posts.
 */
class InfluencerProfileFragment : BaseComposeFragment() {
    /**
     * Lazy, so the arguments are read on first use, after the fragment has them.
     */
    private val args by lazy { InfluencerProfileFragmentArgs.fromBundle(requireArguments()) }
    private val viewModel: InfluencerProfileViewModel by viewModel { parametersOf(args) }

    override fun eventPageKind() = EventPageKind.InfluencerProfile

    @Composable
    override fun FragmentContent() {
        // Collected here rather than inside the page so that onRefresh can call refresh on the
        // same items.
        val feedItems = viewModel.posts.collectAsLazyPagingItems()
        InfluencerProfilePage(
            onBackClick = ::close,
            isRefreshing = { viewModel.refreshing.collectAsState().value },
            onRefresh = { viewModel.refresh(); feedItems.refresh() },
            scrollToTopEvents = { remember { emptyFlow() } },
            header = { viewModel.influencer.collectAsState().value },
            rizzFeed = { viewModel.rizzFeed.collectAsState().value },
            feedItems = feedItems,
            onMoreClick = { if (it.isCreatedByMe) edit(it) else share(it) },
            onShareClick = ::share,
            onStateChange = { {} },
            onFollowClick = { UserSession.requireLogin(requireContext()) { viewModel.toggleFollow() } },
            onGiftClick = { startActivity(GiftShopFragment.createIntent(requireContext(), it.influencerId)) },
            onRizzFeedClick = { influencer, _ ->
                startActivity(GiftFeedFragment.createIntent(requireContext(), GiftFeedFragment.createArgs(GiftFeedRequest(influencer.influencerId))))
            },
            onGridItemClick = { item ->
                val influencerId = item.influencerId ?: viewModel.influencer.value?.influencerId ?: return@InfluencerProfilePage
                startActivity(InfluencerFeedListFragment.createIntent(requireContext(), influencerId, item.feedId))
            },
            showCaseState = { remember { mutableStateOf(args.isOwnInfluencer) } },
        )
    }

    /** Opens the editor of an influencer the user made; closing it comes back here. */
    private fun edit(influencer: Influencer) {
        AnalyticsTracker.track(TrackingEvent.EditInfluencerProfileButtonClicked(influencer))
        startActivity(EditInfluencerFragment.createIntent(requireContext(), EditInfluencerFragment.Args(influencer.influencerId)))
    }

    /** Shares the link that opens this profile. */
    private fun share(influencer: Influencer) {
        // Trailing slashes are trimmed so the path is not doubled: a base of x/ with slug s gives
        // x/profile/s.
        val link = apiBaseUrl().trimEnd('/') + "/profile/" + influencer.slug
        // A plain-text send intent wrapped in a chooser with no title.
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null))
    }

    companion object : FragmentDestination<InfluencerProfileFragmentArgs>(
        InfluencerProfileFragment::class, R.id.influencer_profile, InfluencerProfileFragmentArgs::toBundle,
    ) {
        /**
         * Builds arguments by id, leaving influencerName null.
         */
        fun createParams(influencerId: String, isOwnInfluencer: Boolean) =
            InfluencerProfileFragmentArgs(influencerId, isOwnInfluencer = isOwnInfluencer)
    }
}
