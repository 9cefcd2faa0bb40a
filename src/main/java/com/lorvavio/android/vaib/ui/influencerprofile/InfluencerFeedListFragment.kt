/*
 * Shows one influencer's posts through FeedPagingFragment, which this fragment feeds with its
 * recycler view, refresh layout and an initial request built from the arguments. The view model
 * gets the same influencer id and start feed id through Koin parameters, so both sides page the
 * same request. In the top bar, back closes the screen and a compose avatar observes
 * viewModel.influencer and opens the profile. Args round-trips through a Bundle, and the companion
 * registers the fragment as a navigation destination with a createIntent shortcut.
 */
package com.lorvavio.android.vaib.ui.influencerprofile

import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.compose.AvatarSize
import app.navigation.FragmentDestination
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.databinding.FragmentInfluencerFeedListBinding
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.ui.home.FeedPagingFragment
import com.lorvavio.android.vaib.utils.coil.toCoilRequestSrc
import com.lorvavio.android.vaib.utils.compose.AvatarType
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.influencerprofile.Vaib3InfluencerAvatar

/** An influencer's posts as cards; the avatar in the top bar opens the influencer's profile. */
class InfluencerFeedListFragment : FeedPagingFragment<FragmentInfluencerFeedListBinding>(
    FragmentInfluencerFeedListBinding::inflate, "influencer_feed",
) {
    /**
     * Lazy, so the arguments are read on first use after attachment; requireArguments throws when
     * none were given.
     */
    private val args by lazy { Args.fromBundle(requireArguments()) }

    /**
     * The parameter order matches InfFeedListViewModel's constructor (influencerId, then
     * startFeedId); Koin supplies the repository.
     */
    override val viewModel: InfFeedListViewModel by viewModel { parametersOf(args.influencerId, args.startFeedId) }
    /**
     * Must equal the request the view model passes to its superclass, or the fragment and view
     * model would page different feeds.
     */
    override val initialRequest get() = FeedRequest(args.influencerId, args.startFeedId)
    override val recyclerView: RecyclerView get() = binding.recyclerView
    override val refreshLayout: SmartRefreshLayout get() = binding.refreshLayout

    override fun eventPageKind(): EventPageKind = EventPageKind.InfluencerProfile

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The lifecycle owner has to be set for the LiveData in the binding to update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.topbar.back.setOnClickListener { close() }
        binding.topbar.composeView.setContent {
            // Null until the LiveData holds a value, so the avatar is first drawn from null
            // inputs.
            val influencer by viewModel.influencer.observeAsState()
            Vaib3InfluencerAvatar(
                AvatarSize.Dp32, AvatarType.fromInfluencer(influencer), influencer?.profilePicUrlAbsolute.toCoilRequestSrc(),
                Modifier.clickable { openProfile() },
            )
        }
    }

    private fun openProfile() {
        // Opens the profile by id alone, so isOwnInfluencer keeps its default of false.
        startActivity(InfluencerProfileFragment.createIntent(requireContext(), InfluencerProfileFragmentArgs(args.influencerId)))
    }

    /** Whose posts, and the post to open at (the newest when null). */
    data class Args(val influencerId: String, val startFeedId: String?) : NavArgs {
        /**
         * The keys must match those read in fromBundle.
         */
        fun toBundle() = bundleOf("influencerId" to influencerId, "startFeedId" to startFeedId)

        companion object {
            // influencerId is required: a missing one throws NullPointerException through the
            // non-null assertion, while a missing startFeedId is just null.
            fun fromBundle(bundle: Bundle) = Args(bundle.getString("influencerId")!!, bundle.getString("startFeedId"))
        }
    }

    companion object : FragmentDestination<Args>(InfluencerFeedListFragment::class, R.id.influencer_feed_list, Args::toBundle) {
        fun createIntent(context: Context, influencerId: String, startFeedId: String?) =
            createIntent(context, Args(influencerId, startFeedId))
    }
}
