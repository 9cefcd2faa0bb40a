/*
 * `viewModel.followed` feeds a `ListAdapter` that diffs rows by influencer id. Tapping a row opens
 * that influencer's profile, and the row's follow button calls `setFollowed`. Pull-to-refresh
 * calls `refresh`, and the spinner stops when `refreshing` turns false. The search icon switches
 * on search mode, and the empty state's action closes the page.
 */
package com.lorvavio.android.vaib.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.capture.KeyedContent
import app.ixdetra.OvAppTheme
import app.navigation.FragmentDestination
import app.ui.compose.AvatarSize
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.databinding.FragmentFollowedInfListBinding
import com.lorvavio.android.vaib.databinding.RvItemInfRowBinding
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.ui.adapter.InfluencerAdapter
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragment
import com.lorvavio.android.vaib.ui.influencerprofile.InfluencerProfileFragmentArgs
import com.lorvavio.android.vaib.utils.coil.toCoilRequestSrc
import com.lorvavio.android.vaib.utils.compose.AvatarType
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.influencerprofile.FollowButton
import ui.influencerprofile.Vaib3InfluencerAvatar

/** The influencers the user follows: search them, open one, unfollow from the row. */
class FollowedInfListFragment : BaseFragment<FragmentFollowedInfListBinding>(FragmentFollowedInfListBinding::inflate) {
    private val viewModel: FollowedInfViewModel by viewModel()

    override fun initView(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.topAppBar.iconView.setOnClickListener { close() }
        binding.imageView1.setOnClickListener { viewModel.setSearchMode(true) }
        binding.emptyExploreLayout.actionView.setOnClickListener { close() }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        // The adapter gets callbacks only: one to open a profile and one to change the follow
        // state.
        val adapter = Adapter(::openProfile, viewModel::setFollowed)
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter
        // `submitList` compares the new list with the old one using `Diff`, so only changed rows
        // are rebound.
        viewModel.followed.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Only false ends the refresh animation, and true is ignored.
        viewModel.refreshing.observe(viewLifecycleOwner) { if (!it) binding.refreshLayout.finishRefresh() }
    }

    private fun openProfile(influencer: Influencer) {
        // Opens the profile from the influencer's id alone.
        startActivity(InfluencerProfileFragment.createIntent(requireContext(), InfluencerProfileFragmentArgs(influencer.influencerId)))
    }

    private class Adapter(
        private val onClick: (Influencer) -> Unit,
        private val onFollow: (Influencer, Boolean) -> Unit,
    ) : ListAdapter<Influencer, Adapter.Holder>(Diff) {
        class Holder(val binding: RvItemInfRowBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RvItemInfRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val influencer = getItem(position)
            holder.binding.apply {
                setInfluencer(influencer)
                setOnClickAction { onClick(it) }
                setSelection(InfluencerAdapter(isFollowButtonGone = false))
                // Keyed by id and picture URL together, so a change to either one gives a new key.
                setBadge(KeyedContent(influencer.influencerId to influencer.profilePicUrl) {
                    Vaib3InfluencerAvatar(AvatarSize.Dp48, AvatarType.fromInfluencer(influencer), influencer.profilePicUrlAbsolute.toCoilRequestSrc())
                })
                setStatus(KeyedContent(influencer.influencerId to influencer.followed) {
                    // In the app's theme, as a page's compose content is: the button's text takes its colours.
                    OvAppTheme { FollowButton(influencer.followed) { following -> onFollow(influencer, !following) } }
                })
                // Applies the bindings right away, so a recycled row does not show the previous
                // influencer for a frame.
                executePendingBindings()
            }
        }

        private object Diff : DiffUtil.ItemCallback<Influencer>() {
            /**
             * The same id means the same row. Contents are compared with `==`, so a change such as
             * `followed` rebinds that row.
             */
            override fun areItemsTheSame(oldItem: Influencer, newItem: Influencer) = oldItem.influencerId == newItem.influencerId

            override fun areContentsTheSame(oldItem: Influencer, newItem: Influencer) = oldItem == newItem
        }
    }

    /**
     * The navigation destination takes no arguments and passes an empty bundle.
     */
    companion object : FragmentDestination<NoNavArgs>(FollowedInfListFragment::class, R.id.followed_inf_list, { it.emptyBundle() })
}
