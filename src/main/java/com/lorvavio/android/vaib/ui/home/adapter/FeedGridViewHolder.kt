/*
 * Shows one feed post as a grid tile. It loads the post's single thumbnail, shows a badge for
 * posts with several items or for video posts, and sends taps to the adapter's callback as a
 * RootAction with the whole item state.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.databinding.RvItemFeedGridBinding
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType
import app.extension.gone
import app.extension.launchOnClick
import app.extension.visible
import app.home.influencer.FeedItemUiState
import app.extension.intOrZero

class FeedGridViewHolder(
    parent: ViewGroup,
    val onClickLister: (FeedAction, FeedItemUiState) -> Unit,
    private val binding: RvItemFeedGridBinding = RvItemFeedGridBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(feed: FeedItemUiState, pos: Int) {
        // Hardware bitmaps are turned off, and the placeholder is also the error image, so a tile
        // with a missing or failed thumbnail still shows something.
        binding.ivStarPic.load(feed.feedEntity.singleThumbnail) {
            allowHardware(false)
            placeholder(R.drawable.ic_image_placeholder)
            error(R.drawable.ic_image_placeholder)
        }

        // The multi-item check runs first, so a video post with two or more data entries shows the
        // multi-image badge rather than the play icon.
        if ((feed.feedEntity.data?.size.intOrZero) > 1) {
            binding.ivIcon.load(R.drawable.ic_multi_image_24px) {}
            binding.ivIcon.visible()
        } else if (feed.feedEntity.socialMediaPostType == SocialMediaType.Video) {
            binding.ivIcon.load(R.drawable.ic_baseline_play_arrow_24) {}
            binding.ivIcon.visible()
        } else {
            binding.ivIcon.gone()
        }

        (binding.root.context as? LifecycleOwner)?.apply {
            binding.root.launchOnClick(lifecycleScope) { onClickLister(FeedAction.RootAction, feed) }
        }
    }

}
