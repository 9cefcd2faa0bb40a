/*
 * Builds a Compose screen over a paged gift feed: the request comes out of the fragment arguments,
 * ShopRepository.giftFeed turns it into a flow of pages, and each item is wrapped in GiftFeedDto
 * before a LazyColumn draws one GiftFeedRow per loaded item. The hot toggle in a row sends the
 * row's current hot state and the flipped value to the repository and keeps no state of its own,
 * so what the heart shows always comes from the dto. The companion writes the request into the
 * bundle under KEY_REQUEST, and the request getter reads it back from there.
 */
package com.lorvavio.android.vaib.ui.gift

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgs
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.map
import app.gift.summary.GiftFeedDto
import app.gift.summary.GiftTitleBar
import app.ixdetra.AppTypography
import app.navigation.FragmentDestination
import app.repository.ShopRepository
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseComposeFragment
import com.lorvavio.android.vaib.http.model.GiftFeedRequest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Bundle key used by the companion's bundle builder to write the request and by the request getter
 * to read it; if the two drift apart, the getter finds nothing and falls back to a default
 * GiftFeedRequest.
 */
private const val KEY_REQUEST = "request"

/** The gift feed: who sent which gift to whom, newest first, of one influencer or of all. */
class GiftFeedFragment : BaseComposeFragment() {
    private val shopRepository: ShopRepository by inject()

    data class Args(val request: GiftFeedRequest) : NavArgs

    /**
     * Read from the arguments on each access, not cached; FragmentContent reads it only inside
     * remember, so later changes to the arguments do not reach a feed already built.
     */
    private val request: GiftFeedRequest
        get() = requireArguments().getParcelable(KEY_REQUEST) ?: GiftFeedRequest()

    @Composable
    override fun FragmentContent() {
        // remember keeps one mapped flow for as long as FragmentContent stays in composition;
        // without it every recomposition would build a new flow and paging would start over from
        // the first page.
        val feed = remember { shopRepository.giftFeed(request).map { page -> page.map(::GiftFeedDto) } }.collectAsLazyPagingItems()
        Column(Modifier.fillMaxSize()) {
            GiftTitleBar(title = R.string.text_gift_feed, onBackClick = ::close)
            LazyColumn(Modifier.padding(top = 16.dp)) {
                // Rows are keyed by giftFeedId so they keep their identity as pages arrive, and
                // the lazy list rejects two items with the same key; feed[index] is null for an
                // item not loaded yet, and such an index draws nothing.
                items(feed.itemCount, key = feed.itemKey { it.giftFeedId }) { index ->
                    feed[index]?.let { GiftFeedRow(it) }
                }
            }
        }
    }

    @Composable
    private fun GiftFeedRow(dto: GiftFeedDto) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Sender avatar cropped to a 40dp circle, with the avatar_gift_feed drawable handed to
            // toImageRequest.
            AsyncImage(
                model = dto.senderAvatarSrc.toImageRequest(R.drawable.avatar_gift_feed),
                contentDescription = dto.senderUsername,
                modifier = Modifier.size(40.dp).clip(CircleShape),
            )
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(dto.senderUsername, style = AppTypography.BodyM4B.toTextStyle())
                Text(dto.senderContentFilled, style = AppTypography.BodyM5R.toTextStyle())
                Text(dto.recipientContentFilled, style = AppTypography.BodyM5R.toTextStyle(), color = colorResource(R.color.secondary))
                // The reward preview appears only when the dto carries a reward image source.
                dto.giftRewardImageSrc?.let {
                    AsyncImage(
                        model = it.toImageRequest(R.drawable.ic_image_placeholder),
                        contentDescription = "gift reward",
                        modifier = Modifier.size(96.dp, 128.dp).clip(RoundedCornerShape(8.dp)),
                    )
                }
                // Read once per composition; the click lambda below captures this value, so the
                // request it sends is built from what the row showed when it was drawn.
                val hot = dto.hotState.displayedState()
                Row(
                    modifier = Modifier.clickable {
                        // Runs in the view's lifecycle scope, so the call is cancelled when the
                        // view is destroyed; it passes the row's current hotState together with
                        // the wanted value, the opposite of hot.
                        viewLifecycleOwner.lifecycleScope.launch { shopRepository.setGiftFeedHot(dto.giftFeedId, dto.hotState, !hot) }
                    },
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.heart),
                        contentDescription = "hot",
                        modifier = Modifier.size(20.dp),
                        colorFilter = ColorFilter.tint(colorResource(if (hot) R.color.color_FFA113 else R.color.secondary)),
                    )
                    Text(dto.hotState.displayedCount().toString(), style = AppTypography.BodyM5R.toTextStyle())
                }
            }
        }
    }

    companion object : FragmentDestination<Args>(
        GiftFeedFragment::class,
        R.id.nav_gift_feed,
        { bundleOf(KEY_REQUEST to it.request) },
    ) {

        fun createArgs(request: GiftFeedRequest) = Args(request)

        fun createIntent(context: Context, request: GiftFeedRequest) = createIntent(context, createArgs(request))
    }
}
