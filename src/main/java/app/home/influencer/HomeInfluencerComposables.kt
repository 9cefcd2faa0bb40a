/*
 * Builds the home tab's Compose pieces: a carousel of paged list items led by a create card, the
 * tab row and two-column grid of each influencer page, and a progress bar for a post being
 * generated. Lists read items with Paging's peek, so working out keys and content types does not
 * start page loads. The create card's action comes through LocalCreateInfluencerAction rather than
 * a parameter. A post stays tracked until its worker finishes, and then the shared post state is
 * cleared.
 */
package app.home.influencer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.work.WorkInfo
import app.ui.influencerintro.InfluencerCardDto
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.PostImageWorkerInfo
import com.lorvavio.android.vaib.http.model.WhatsNewEntity
import com.lorvavio.android.vaib.ui.adapter.ListItem
import com.lorvavio.android.vaib.ui.home.InfluencerParam
import com.lorvavio.android.vaib.ui.home.post.UserPostGenerationWorker
import kotlinx.collections.immutable.ImmutableList

/** One page of the home tab's pager: its influencers and where its grid is scrolled. */
data class SelectableItem(
    val items: LazyPagingItems<InfluencerCardDto>,
    val gridState: LazyGridState,
) {
    /**
     * pagingItems() and gridState() return the same objects as the properties.
     */
    fun pagingItems(): LazyPagingItems<InfluencerCardDto> = items

    fun gridState(): LazyGridState = gridState

    /**
     * Asks Paging to reload this page's list; the grid's scroll state is left as it is.
     */
    fun refresh() = items.refresh()
}

/** What the carousel's create card does; the home screen provides it. */
val LocalCreateInfluencerAction = staticCompositionLocalOf<() -> Unit> { {} }

/** Reports this element's height in dp each time it changes. */
fun Modifier.onHeightChanged(density: Density, onHeight: (Dp) -> Unit): Modifier =
    onSizeChanged { onHeight(with(density) { it.height.toDp() }) }

/**
 * The row at the top of the home tab: the create card, then what's new and the influencers the
 * user follows; a failed load shows a retry chip.
 */
@Composable
fun InfluencerCarousel(
    modifier: Modifier,
    items: LazyPagingItems<ListItem>,
    listState: LazyListState,
    onRetry: () -> Unit,
    onWhatsNewClick: (WhatsNewEntity) -> Unit,
    onInfluencerClick: (ListItem.InfluencerItem) -> Unit,
) {
    // Uses the local's current value, so the create card does whatever the nearest provider set,
    // or nothing under the default empty lambda.
    val createCard = CarouselItemLambda(LocalCreateInfluencerAction.current)
    val itemContent = CarouselItemContent(items, onWhatsNewClick, onInfluencerClick)
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // A fixed key keeps the create card apart from the list items, whose keys must never equal
        // it.
        item(key = ListItem.CreateInfluencer.key) { createCard(this) }
        // An unloaded slot, where peek gives null, is keyed by its index, so an item key must
        // never equal a plain index such as 3.
        items(
            count = items.itemCount,
            key = { index -> items.peek(index)?.let(CarouselItemKeyFunction) ?: index },
            contentType = { index -> items.peek(index)?.let(CarouselItemTypeFunction) },
        ) { index -> itemContent(this, index) }
        // Only a failed refresh adds the retry chip; an error while appending later pages does
        // not.
        if (items.loadState.refresh is LoadState.Error) {
            item { Text(stringResource(R.string.retry), Modifier.clickable(onClick = onRetry).padding(16.dp)) }
        }
    }
}

/** The carousel's what's-new entry. */
@Composable
fun showIconWhatsNew(onClick: () -> Unit) {
    // The 64dp width matches InfluencerCard, so the carousel's entries line up.
    Column(Modifier.width(64.dp).clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(
            painter = painterResource(R.drawable.ic_whats_new),
            contentDescription = stringResource(R.string.whats_new),
            modifier = Modifier.size(56.dp).clip(CircleShape).background(androidx.compose.ui.graphics.Color(0x33FFFFFF)).padding(12.dp),
        )
        Text(stringResource(R.string.whats_new), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A followed influencer in the carousel: the avatar over the name. */
@Composable
fun InfluencerCard(item: ListItem.InfluencerItem, onClick: (ListItem.InfluencerItem) -> Unit) {
    Column(Modifier.width(64.dp).clickable { onClick(item) }, horizontalAlignment = Alignment.CenterHorizontally) {
        // The avatar loads through toImageRequest with avatar_placeholder passed as its drawable;
        // Crop fills the 56dp circle edge to edge.
        AsyncImage(
            model = item.avatarSrc.toImageRequest(R.drawable.avatar_placeholder),
            contentDescription = item.name,
            modifier = Modifier.size(56.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        // One ellipsized line, so a long name neither widens nor grows the 64dp column.
        Text(item.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** The tabs over the pager, one per influencer list; the settled page's tab is selected. */
@Composable
fun showInfluencerParamTabRow(
    modifier: Modifier,
    influencerParams: ImmutableList<InfluencerParam>,
    settledPageIndexState: () -> Int,
    onPageIndexClick: (Int) -> Unit,
) {
    // With no lists there are no tabs, so this returns before ScrollableTabRow is composed.
    if (influencerParams.isEmpty()) return
    // The settled index is read through the lambda for the row and again for each tab, so both
    // agree on one page.
    ScrollableTabRow(selectedTabIndex = settledPageIndexState(), modifier = modifier, edgePadding = 16.dp) {
        influencerParams.forEachIndexed { index, param ->
            Tab(
                selected = index == settledPageIndexState(),
                onClick = { onPageIndexClick(index) },
                text = { Text(param.pageValue) },
            )
        }
    }
}

/** One pager page: the influencers' cards, two a row. */
@Composable
fun showInfluencerGridView(
    gridState: LazyGridState,
    items: LazyPagingItems<InfluencerCardDto>,
    onInfluencerClick: (InfluencerCardDto) -> Unit,
) {
    // Gets the paged items and the click handler; the grid calls it for each index.
    val itemContent = GridItemContent(items, onInfluencerClick)
    // Two fixed columns, so the item at index 5 lands in the third row, right column.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        state = gridState,
        contentPadding = PaddingValues(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Unloaded slots are keyed by index, as in the carousel; no contentType is given, so all
        // cells share one type.
        items(
            count = items.itemCount,
            key = { index -> items.peek(index)?.let(GridItemKeyFunction) ?: index },
        ) { index -> itemContent(this, index) }
    }
}

/**
 * The post the user is having made: a progress bar while its worker runs. Once the worker ends
 * the post is no longer tracked here.
 */
@Composable
fun showPostGenerateStatesView(
    postImageState: @Composable () -> MutableState<PostImageWorkerInfo?>,
    workInfoState: @Composable () -> State<WorkInfo?>,
    modifier: Modifier,
) {
    val postImage = postImageState()
    val workInfo = workInfoState().value
    // Returns before the effect when no post is tracked or no work info exists, so nothing is
    // drawn or cleared then.
    if (postImage.value == null || workInfo == null) return
    // Keyed on the work state, so it reruns on each change; once finished it clears the post, and
    // the next composition returns above.
    LaunchedEffect(workInfo.state) {
        if (workInfo.state.isFinished) postImage.value = null
    }
    // On the composition where the worker finishes, the bar is already hidden before the effect
    // clears the post.
    if (!workInfo.state.isFinished) {
        // Progress is read in a lambda from the worker's progress data through
        // UserPostGenerationWorker.getProgress.
        LinearProgressIndicator(
            progress = { UserPostGenerationWorker.getProgress(workInfo.progress) },
            modifier = modifier.fillMaxWidth().height(4.dp),
        )
    }
}

/** Shows the refresh indicator for the reload that follows. */
internal fun app.ixdetra.SimplePullRefreshState.resetInfluencerIntro() {
    // Only raises the indicator; the reload and lowering the indicator again are up to the caller.
    refreshingState.value = true
}
