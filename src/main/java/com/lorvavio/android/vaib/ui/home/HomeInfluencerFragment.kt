/*
 * Hosts the home influencer list as a Compose screen. HomeInfluencerScreen receives lambdas that
 * read paging flows and state from this fragment's own view model and the activity-shared nav view
 * model, plus click callbacks that send analytics events and then start activities. A separate
 * collector watches the view model's what's-new flow and opens a dialog through the nav
 * controller. The companion object registers the fragment as a navigation destination.
 */
package com.lorvavio.android.vaib.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseComposeFragment
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.ui.ChatWebActivity
import com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer.CreateInfluencerNavFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerFeedListFragment
import com.lorvavio.android.vaib.ui.influencerprofile.search2.SearchInfActivity
import app.extension.collectWithViewLifecycle as collectOnLifecycle
import homeui.HomeInfluencerScreen
import kotlin.coroutines.EmptyCoroutineContext
import app.navigation.FragmentDestination
import app.navigation.createIntent as newIntent
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import storage.StorageProvider

class HomeInfluencerFragment : BaseComposeFragment() {

    // Shared with the hosting activity
    private val navViewModel: HomeNavViewModel by activityViewModel()

    /**
     * Scoped to this fragment, so its paging sources and worker state are dropped with it, unlike
     * navViewModel.
     */
    private val influencerViewModel: HomeInfluencerViewModel by viewModel()

    override fun observeWhatsNew() {
        super.observeWhatsNew()
        // Collected against the view lifecycle, so the dialog is shown only while a view exists.
        // Null entities are skipped, and an emission is dropped when no nav controller is
        // available.
        collectOnLifecycle(influencerViewModel.whatsNewFlow()) { entity ->
            if (entity == null) return@collectOnLifecycle
            val navController = getNavController() ?: return@collectOnLifecycle
            WhatsNewDialog.show(navController, WhatsNewDialog.create(entity))
        }
    }

    @Composable
    override fun FragmentContent() {
        // Arguments are positional, so their order must match HomeInfluencerScreen's parameters.
        // Most are lambdas, so the screen decides when each flow or state is read.
        HomeInfluencerScreen(
            { navViewModel.refreshFeedsEvents },
            { influencerViewModel.feedSource().pagingFlow() },
            { influencerViewModel.influencerSource().paramState().collectAsState(EmptyCoroutineContext) },
            influencerViewModel.influencerSource()::getInfluencerPagingFlow,
            {
                // A null context means the fragment is detached, so the click is ignored.
                context?.also {
                    // Tracking and launching both sit inside the callback given to
                    // launchWithCheckStoragePermission, so neither runs unless that callback is
                    // invoked.
                    StorageProvider.launchWithCheckStoragePermission(it) {
                        AnalyticsTracker.track(TrackingEvent.CreateInfluencerButtonClicked(
                            EventPageKind.Home))
                        val intent = CreateInfluencerNavFragment.createIntent(it, NoNavArgs)
                        startActivity(intent)
                    }
                }
            },
            { whatsNew ->
                getNavController()?.also { navController ->
                    WhatsNewDialog.show(navController, WhatsNewDialog.create(whatsNew))
                }
            },
            { influencer ->
                AnalyticsTracker.track(TrackingEvent.InfluencerProfileClicked(influencer.id))
                // requireContext throws when the fragment is detached, unlike the context?.also
                // guards used by the other callbacks.
                startActivity(
                    InfluencerFeedListFragment.createIntent(requireContext(), influencer.id, null)
                )
            },
            { influencer ->
                AnalyticsTracker.track(TrackingEvent.CharacterCardClicked(influencer.influencerId,
                    EventPageKind.Home))
                context?.also { ctx ->
                    startActivity(ChatWebActivity.createIntent(ctx, influencer.influencerSlug))
                }
            },
            {
                startActivity(newIntent(requireContext(), SearchInfActivity::class))
            },
            { influencerViewModel.postImageWorker().collectInfoAsState() },
            { influencerViewModel.workInfoFlow().collectAsState(null) },
        )
    }

    /**
     * Registers the destination under R.id.ct_home_inf, with an empty bundle because NoNavArgs
     * carries nothing.
     */
    companion object : FragmentDestination<NoNavArgs>(HomeInfluencerFragment::class, R.id.ct_home_inf, { it.emptyBundle() })
}
