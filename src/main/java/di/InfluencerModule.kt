/*
 * Koin module with one InfluencerRepository singleton, built with no arguments, and the influencer
 * screens' view models, which pull their dependencies with get().
 */
package di

import app.repository.InfluencerRepository
import com.lorvavio.android.vaib.ui.home.HomeInfluencerViewModel
import com.lorvavio.android.vaib.ui.influencerprofile.InfFeedListViewModel
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragmentArgs
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileViewModel
import com.lorvavio.android.vaib.ui.influencerprofile.search2.SearchInfViewModel
import com.lorvavio.android.vaib.ui.profile.FollowedInfViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Influencers: the repository and the view models of the home tab, search, profile, post list and followed list. */
val influencerModule = module {
    single { InfluencerRepository() }
    viewModel { HomeInfluencerViewModel(androidContext(), get(), get()) }
    viewModel { SearchInfViewModel(get()) }
    // The profile view model takes its InfluencerProfileFragmentArgs from the caller as a
    // parameter.
    viewModel { (args: InfluencerProfileFragmentArgs) -> InfluencerProfileViewModel(args, get(), get(), get()) }
    viewModel { FollowedInfViewModel(get()) }
    // Takes influencerId and a nullable startFeedId from the caller, in that order.
    viewModel { (influencerId: String, startFeedId: String?) -> InfFeedListViewModel(influencerId, startFeedId, get()) }
}
