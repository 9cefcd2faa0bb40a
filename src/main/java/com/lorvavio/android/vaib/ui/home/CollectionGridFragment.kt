/*
 * Loads media collections page by page from ShopRepository, wraps each in
 * CollectionGridViewHolder.Dto and draws them as a three-column grid of cells. A cell's look
 * follows the dto's lockState alone: unlocked cells show the image and a kind icon, others lie
 * under a dark overlay with the locked text and, depending on state, an unlock button or a
 * spinner. Pressing unlock calls the repository in the view's lifecycle scope; success refreshes
 * the paging list, the insufficient-balance code opens the top-up sheet, and any other error
 * response is toasted.
 */
package com.lorvavio.android.vaib.ui.home

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.map
import app.extension.toastError
import app.gift.summary.GiftTitleBar
import app.ixdetra.AppTypography
import app.navigation.FragmentDestination
import app.repository.ShopRepository
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseComposeFragment
import com.lorvavio.android.vaib.base.NoNavArgs
import com.lorvavio.android.vaib.db.mediacollection.UnlockState
import com.lorvavio.android.vaib.http.model.feeds.MediaCollectionRequest
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.ui.home.adapter.CollectionGridViewHolder
import com.lorvavio.android.vaib.ui.topup.TopUpCreditDialog
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The media collections in a grid. A locked collection shows its first item and what unlocking
 * costs; unlocking it takes coins from the balance, and with too few the top-up sheet opens.
 */
class CollectionGridFragment : BaseComposeFragment() {
    private val shopRepository: ShopRepository by inject()
    /**
     * Built once per fragment instance from the default post types and used as it is for every
     * load.
     */
    private val request = MediaCollectionRequest(SocialMediaType.defaultPostTypes())

    @Composable
    override fun FragmentContent() {
        // Remembered so recompositions reuse one paging flow instead of restarting from the first
        // page.
        val collections = remember {
            shopRepository.collections(request).map { page -> page.map { CollectionGridViewHolder.Dto(it) } }
        }.collectAsLazyPagingItems()
        Column(Modifier.fillMaxSize()) {
            GiftTitleBar(title = R.string.collections_title, onBackClick = ::close)
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Keyed by mediaCollectionId, which must be unique across loaded pages; a null
                // entry, an item not loaded yet, draws no cell.
                items(collections.itemCount, key = collections.itemKey { it.mediaCollectionId }) { index ->
                    collections[index]?.let { dto -> CollectionCell(dto) { unlock(dto) { collections.refresh() } } }
                }
            }
        }
    }

    @Composable
    private fun CollectionCell(dto: CollectionGridViewHolder.Dto, onUnlock: () -> Unit) {
        // Cells are three wide by four high: a 100dp-wide cell is about 133dp tall.
        Box(Modifier.aspectRatio(0.75f), contentAlignment = Alignment.Center) {
            AsyncImage(
                model = dto.thumbnailPicSrc.toImageRequest(R.drawable.ic_image_placeholder),
                contentDescription = dto.influencerName,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
            // Only an unlocked cell shows the kind icon, and only when the dto has one.
            if (dto.lockState == UnlockState.UNLOCKED) {
                dto.iconResId?.let {
                    Image(painterResource(it), "kind", Modifier.align(Alignment.TopEnd).padding(4.dp).size(20.dp))
                }
            } else {
                // Every state other than UNLOCKED gets the overlay, black at 60 percent opacity,
                // over the thumbnail.
                Column(
                    modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).padding(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(dto.lockedText, color = Color.White, textAlign = TextAlign.Center, style = AppTypography.BodyM5R.toTextStyle())
                    // States other than UNLOCKABLE and UNLOCKING show the text alone; the cell
                    // sets no state on tap, so the spinner appears only once a reloaded dto says
                    // UNLOCKING.
                    when (dto.lockState) {
                        UnlockState.UNLOCKABLE -> Button(onClick = onUnlock) { Text(stringResource(R.string.collection_unlock)) }
                        UnlockState.UNLOCKING -> CircularProgressIndicator(Modifier.size(24.dp), color = Color.White)
                        else -> Unit
                    }
                }
            }
        }
    }

    /** Unlocks [dto]'s collection; [onUnlocked] then reloads the list, which brings its media. */
    private fun unlock(dto: CollectionGridViewHolder.Dto, onUnlocked: () -> Unit) = viewLifecycleOwner.lifecycleScope.launch {
        // Nothing on screen changes before the call returns; the cell keeps showing the unlock
        // button while it runs.
        val result = shopRepository.unlockCollection(dto.mediaCollectionId)
        // Refreshing reloads the pages through the paging source, so the unlocked cell comes back
        // with its new lockState.
        if (result is ApiResult.SuccessResponse) onUnlocked()
        if (result is ApiResult.ErrorResponse) {
            // A body whose code is not insufficient_balance, or no body at all, is shown as an
            // error toast.
            if (result.body?.code == INSUFFICIENT_BALANCE) TopUpCreditDialog.show(childFragmentManager) else result.toastError()
        }
    }

    companion object : FragmentDestination<NoNavArgs>(
        CollectionGridFragment::class,
        R.id.nav_collection_grid,
        { NoNavArgs.emptyBundle() },
    ) {
        /** The server's error code for an unlock that costs more coins than the balance holds. */
        private const val INSUFFICIENT_BALANCE = "insufficient_balance"

        fun createIntent(context: Context) = createIntent(context, NoNavArgs)
    }
}
