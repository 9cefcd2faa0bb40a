/*
 * Shows one full-screen reel: a video in the player view, a thumbnail image and a Compose overlay
 * drawn from the same state. bind stores the reel, loads the thumbnail and registers the video
 * with the shared MediaPlayerManager under the hash of the feed id. It then watches playback
 * states to decide whether the thumbnail covers the player. recycle unregisters the video and
 * stops that watch. Overlay taps go through act to onFeedClick with the bound reel.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.home.influencer.FeedItemUiState
import app.player.event.PlayerState
import coil.compose.AsyncImage
import coil.load
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.databinding.RvItemReelFeedBinding
import com.lorvavio.android.vaib.http.model.feeds.Mood
import com.lorvavio.android.vaib.manager.MediaPlayerManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One reel, full screen: the video in the shared player when it is the active one, its thumbnail
 * until the player is ready, and the influencer, title and actions over it.
 */
class ReelFeedViewHolder(
    private val lifecycleOwner: LifecycleOwner?,
    parent: ViewGroup,
    private val mediaPlayerManager: MediaPlayerManager,
    private val onFeedClick: (FeedAction, FeedItemUiState) -> Unit,
    val binding: RvItemReelFeedBinding = RvItemReelFeedBinding.inflate(LayoutInflater.from(parent.context), parent, false),
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Compose state, so the overlay recomposes on each bind; while it is null, no overlay is
     * drawn.
     */
    private val state = mutableStateOf<FeedItemUiState?>(null)
    /**
     * Kept so recycle can unregister the id that bind used; it is set even when the reel has no
     * media path.
     */
    private var playerId: Int? = null
    /**
     * The playback watch for the current bind, held so the next bind or recycle can cancel it.
     */
    private var stateJob: Job? = null

    init {
        binding.composeView.setContent { state.value?.let { Overlay(ReelOverlayState.fromDto(it)) } }
    }

    fun bind(reel: FeedItemUiState, position: Int) {
        state.value = reel
        // Coil shows the placeholder while loading and when loading fails.
        binding.thumbnail.load(reel.feedEntity.singleThumbnail) {
            placeholder(R.drawable.ic_image_placeholder)
            error(R.drawable.ic_image_placeholder)
        }
        val id = reel.feedId.hashCode()
        playerId = id
        // With no media path, nothing is registered for this reel.
        reel.feedEntity.singleMediaData?.path?.let { mediaPlayerManager.register(id, binding.playerView, it) }
        // Cancels the previous reel's watch so an old collector cannot toggle this row's
        // thumbnail.
        stateJob?.cancel()
        // With no lifecycle owner, no watch starts and the thumbnail keeps its current visibility.
        stateJob = lifecycleOwner?.lifecycleScope?.launch {
            // The thumbnail hides only while this reel is the active one and the latest event is
            // READY. Any other state, a null event, or another reel being active shows it again.
            mediaPlayerManager.playbackStates.collect { event ->
                val playing = mediaPlayerManager.isActive(id) && event?.state == PlayerState.READY
                binding.thumbnail.visibility = if (playing) View.GONE else View.VISIBLE
            }
        }
    }

    fun recycle() {
        // Does nothing if the row was never bound.
        playerId?.let { mediaPlayerManager.unregister(it) }
        stateJob?.cancel()
    }

    private fun act(action: FeedAction) {
        state.value?.let { onFeedClick(action, it) }
    }

    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    @Composable
    private fun Overlay(overlay: ReelOverlayState) {
        // Stacks the influencer row, the title (cut at three lines) and the row of actions.
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                AsyncImage(
                    model = overlay.influencerAvatarSrc.data,
                    contentDescription = "avatar",
                    placeholder = painterResource(R.drawable.avatar_placeholder),
                    error = painterResource(R.drawable.avatar_placeholder),
                    fallback = painterResource(R.drawable.avatar_placeholder),
                    modifier = Modifier.size(40.dp).clip(CircleShape).clickable { act(FeedAction.AvatarAction) },
                )
                Column(modifier = Modifier.weight(1f)) {
                    Text(overlay.influencerRealName, color = Color.White, fontWeight = FontWeight.W600, fontSize = 15.sp)
                    // The "@" prefix is added here, not taken from the data.
                    Text("@" + overlay.influencerUsername, color = Color.White, fontSize = 12.sp)
                }
                TextButton(onClick = { act(FeedAction.FollowAction) }) {
                    Text(stringResource(if (overlay.isFollowing) R.string.feed_following else R.string.feed_follow), color = Color.White)
                }
            }
            Text(overlay.feedTitle, color = Color.White, fontSize = 14.sp, maxLines = 3)
            // FlowRow wraps the actions onto more lines when they do not fit the width.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Like and dislike are highlighted only when they match the user's mood.
                ActionText("♥ ${overlay.likeCount}", overlay.mood == Mood.LIKE) { act(FeedAction.LikeAction) }
                ActionText("✕ ${overlay.dislikeCount}", overlay.mood == Mood.DISLIKE) { act(FeedAction.DislikeAction) }
                ActionText("${stringResource(R.string.feed_comments)} ${overlay.commentCount}", false) {
                    act(FeedAction.CommentAction(true))
                }
                // The gift action appears only when the overlay state says gifting is enabled.
                if (overlay.giftingEnabled) ActionText(stringResource(R.string.feed_send_gift), false) { act(FeedAction.GiftAction) }
                ActionText(stringResource(R.string.mda_label_share), false) { act(FeedAction.ShareFeedAction) }
            }
        }
    }

    @Composable
    private fun ActionText(text: String, selected: Boolean, onClick: () -> Unit) {
        // Selected actions use the highlight colour; all others are white, like the rest of the
        // overlay.
        TextButton(onClick = onClick) { Text(text, color = if (selected) Color(0xFFFBBF24) else Color.White, fontSize = 13.sp) }
    }
}
