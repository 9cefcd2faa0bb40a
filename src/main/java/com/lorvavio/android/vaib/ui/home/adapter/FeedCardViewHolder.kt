/*
 * Renders one feed post in a RecyclerView row that mixes data binding with two Compose areas. The
 * constructor wires every click once. Each click reads the current post from a Compose state, so
 * bind only swaps that state and refreshes counts, text, media pages and the player. The header
 * and footer recompose from the same state and draw nothing until the first bind. Every tap,
 * whether in the views, the Compose areas or the media pages, goes through act to onAction. On a
 * single post page, the video registers with the shared manager under the hash of the post id, and
 * recycle unregisters it.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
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
import androidx.recyclerview.widget.RecyclerView
import app.home.influencer.FeedItemUiState
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.databinding.RvItemFeedCardBinding
import com.lorvavio.android.vaib.http.model.CommentEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaData
import com.lorvavio.android.vaib.http.model.feeds.Mood
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType
import com.lorvavio.android.vaib.manager.MediaPlayerManager
import com.lorvavio.android.vaib.ui.adapter.InfluencerAdapter
import zoom.Zoomable

/**
 * One post as a card: its influencer with follow and menu on top, its media, the reaction,
 * comment and share pills, the title and the first comments, and gift and chat below. Taps go to
 * [onAction] with the post they were made on. In a single post page ([isSingle]) a video plays in
 * the card through [manager].
 */
class FeedCardViewHolder(
    parent: ViewGroup,
    private val manager: MediaPlayerManager?,
    @Suppress("unused") private val isNoti: Boolean = false,
    private val isSingle: Boolean = false,
    private val adapter: InfluencerAdapter? = null,
    private val onAction: (FeedAction, FeedItemUiState) -> Unit,
    layoutParams: Zoomable.FeedCardLayoutParams? = null,
    @Suppress("unused") private val zoomStateListener: Zoomable.ZoomStateListener? = null,
    val binding: RvItemFeedCardBinding = RvItemFeedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Compose state, so the header and footer recompose whenever bind sets a new post; it stays
     * null until the first bind.
     */
    private val state = mutableStateOf<FeedItemUiState?>(null)
    /**
     * One media adapter per holder, reused for every post this row shows.
     */
    private val mediaAdapter = MediaAdapter()

    init {
        binding.viewPager.adapter = mediaAdapter
        // Caps the media height only when the layout params give a maximum; otherwise the
        // container keeps its layout value.
        layoutParams?.maxMediaHeightPx?.let { binding.zoomContainer.maxHeight = it }
        val context = binding.root.context
        binding.pillIconLabelFirst.setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_like_24))
        binding.pillIconLabelSecond.setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_like_24))
        // Turns the like icon upside down so it serves as the dislike icon.
        binding.pillIconLabelSecond.iconView.rotation = 180f
        binding.pillIconLabelThird.setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_comment))
        binding.pillIconLabelFourth.setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_share_24))
        binding.pillIconLabelFourth.setLabel(context.getString(R.string.mda_label_share))
        // Listeners are set once here and look up the post at tap time through act, so rebinding
        // never resets them.
        binding.pillIconLabelFirst.root.setOnClickListener { act(FeedAction.LikeAction) }
        binding.pillIconLabelSecond.root.setOnClickListener { act(FeedAction.DislikeAction) }
        binding.pillIconLabelThird.root.setOnClickListener { act(FeedAction.CommentAction(false)) }
        binding.pillIconLabelFourth.root.setOnClickListener { act(FeedAction.ShareFeedAction) }
        // The view-all link asks for all comments (true), while the comment pill and the preview
        // text pass false.
        binding.commentCountText.setOnClickListener { act(FeedAction.CommentAction(true)) }
        binding.descriptionText.setOnClickListener { act(FeedAction.CommentAction(false)) }
        // Both content blocks read state.value, so they start empty and fill in on the first bind.
        binding.composeTop.setContent { state.value?.let { Header(it) } }
        binding.composeBottom.setContent { state.value?.let { Footer() } }
    }

    fun bind(item: FeedItemUiState, position: Int) {
        val feed = item.feedEntity
        state.value = item
        // A null media list is shown as no pages.
        mediaAdapter.submit(feed.data.orEmpty())
        val context = binding.root.context
        binding.pillIconLabelFirst.setLabel(feed.likeCount.toString())
        // Each pill is tinted only when it matches the user's mood, so at most one of like and
        // dislike is highlighted.
        binding.pillIconLabelFirst.setTintEnabled(feed.userMood == Mood.LIKE)
        binding.pillIconLabelSecond.setLabel(feed.dislikeCount.toString())
        binding.pillIconLabelSecond.setTintEnabled(feed.userMood == Mood.DISLIKE)
        // A missing comments summary counts as zero, which also hides the view-all link below.
        val commentCount = feed.comments?.count ?: 0
        binding.pillIconLabelThird.setLabel(commentCount.toString())
        binding.titleText.text = feed.title.orEmpty()
        // Comments still sending or refused stay in the comments sheet.
        val previewComments = feed.commentRequestList.orEmpty().filter { it.comment.status == CommentEntity.Status.NORMAL }
        // Example: three normal comments plus one still sending give a preview list of three, and
        // the text shows the first two as "name: content" lines. A missing owner name leaves just
        // ": content".
        binding.descriptionText.text = previewComments.take(PREVIEW_COMMENTS).joinToString("\n") {
            "${it.comment.owner?.name.orEmpty()}: ${it.comment.content}"
        }
        binding.descriptionText.visibility = if (previewComments.isEmpty()) View.GONE else View.VISIBLE
        // The link shows the full count from feed.comments, not the preview list. It is hidden
        // when the count is zero, and on a single post page, where the comments already sit below
        // the post.
        binding.commentCountText.text = context.getString(R.string.feed_view_all_comments, commentCount)
        binding.commentCountText.visibility = if (commentCount > 0 && !isSingle) View.VISIBLE else View.GONE
        // Applies pending binding updates right away rather than on the next frame.
        binding.executePendingBindings()

        // A post counts as a video only when its type is Video and it has a single media item.
        val video = feed.singleMediaData?.takeIf { feed.socialMediaPostType == SocialMediaType.Video }
        // The in-card player is used only on a single post page, with a manager and a video; in
        // lists the player view stays hidden.
        val playsHere = isSingle && manager != null && video != null
        binding.playerView.visibility = if (playsHere) View.VISIBLE else View.GONE
        // The non-null assertions hold because playsHere has already checked both manager and
        // video.
        if (playsHere) manager!!.register(feed.feedId.hashCode(), binding.playerView, video!!.path)
    }

    /** Gives up the card's video when the row is recycled. */
    fun recycle() {
        // Does nothing before the first bind, and unregisters under the hash of the bound state's
        // feedId.
        state.value?.let { manager?.unregister(it.feedId.hashCode()) }
    }

    private fun act(action: FeedAction) {
        // Taps before the first bind are dropped, since there is no post to send with them.
        state.value?.let { onAction(action, it) }
    }

    @Composable
    private fun Header(item: FeedItemUiState) {
        val influencer = item.feedEntity.influencerBrief
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The placeholder also stands in when the URL is null or fails to load. The avatar and
            // the name column both send AvatarAction.
            AsyncImage(
                model = influencer?.profilePicUrlAbsolute,
                contentDescription = "avatar",
                placeholder = painterResource(R.drawable.avatar_placeholder),
                error = painterResource(R.drawable.avatar_placeholder),
                fallback = painterResource(R.drawable.avatar_placeholder),
                modifier = Modifier.size(36.dp).clip(CircleShape).clickable { act(FeedAction.AvatarAction) },
            )
            Column(modifier = Modifier.weight(1f).clickable { act(FeedAction.AvatarAction) }) {
                Text(influencer?.name.orEmpty(), fontWeight = FontWeight.W600, fontSize = 15.sp, color = Color(0xFF1F1F29))
                influencer?.username?.let { Text("@$it", fontSize = 12.sp, color = Color(0xFF6E6E78)) }
            }
            // The follow button shows unless the adapter hides it or the post is editable; with no
            // adapter it shows. Its label follows the influencer's isFollowed flag, which counts
            // as false when the influencer is missing.
            if (adapter?.isFollowButtonGone != true && !item.editable) {
                val followed = influencer?.isFollowed == true
                OutlinedButton(onClick = { act(FeedAction.FollowAction) }) {
                    Text(stringResource(if (followed) R.string.feed_following else R.string.feed_follow))
                }
            }
            Icon(
                painter = painterResource(R.drawable.ic_more),
                contentDescription = "menu",
                tint = Color.Unspecified,
                modifier = Modifier.size(24.dp).clickable { act(FeedAction.MenuAction) },
            )
        }
    }

    @Composable
    private fun Footer() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            OutlinedButton(onClick = { act(FeedAction.GiftAction) }) { Text(stringResource(R.string.feed_send_gift)) }
            OutlinedButton(onClick = { act(FeedAction.ChatAction) }) { Text(stringResource(R.string.feed_chat)) }
        }
    }

    /** The post's media, one page each; a tap on one is a tap on the post. */
    private inner class MediaAdapter : RecyclerView.Adapter<FeedImageViewHolder>() {
        private var items: List<FeedMediaData> = emptyList()

        fun submit(media: List<FeedMediaData>) {
            // List equality skips notifyDataSetChanged when an equal list of media comes in again.
            if (media == items) return
            items = media
            @Suppress("NotifyDataSetChanged")
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        /**
         * Each page's click is set once, when the page is created. It goes through act, so it uses
         * whichever post the card holds at tap time.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FeedImageViewHolder(parent).also { holder ->
            holder.itemView.setOnClickListener { act(FeedAction.RootAction) }
        }

        override fun onBindViewHolder(holder: FeedImageViewHolder, position: Int) = holder.bind(items[position], position)
    }

    private companion object {
        /** The card shows the first comments only; the rest are in the comments sheet. */
        const val PREVIEW_COMMENTS = 2
    }
}
