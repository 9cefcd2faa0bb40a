/*
 * Builds the home screen body inside a pull-to-refresh container. It has a collapsing top bar with
 * the paged carousel, and a bottom section with influencer selection and its paged grid. The
 * carousel pages and the selected item's pages are both bound to the shared refresh state, so a
 * pull reloads whichever of them exist. Each refresh request scrolls the list to the top, waits
 * for the pull indicator to collapse, resets the influencer intro and then refreshes the selected
 * item, in that order.
 */
package app.home.influencer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.work.WorkInfo
import kotlinx.collections.immutable.ImmutableList
import app.ixdetra.SimplePullRefreshState
import app.toolbar.PullRefreshContainer
import app.toolbar.ScrollExitMode
import app.toolbar.collapseAndAwait
import app.toolbar.rememberPullRefreshState
import app.ui.influencerintro.InfluencerCardDto
import com.lorvavio.android.vaib.http.model.PostImageWorkerInfo
import com.lorvavio.android.vaib.http.model.WhatsNewEntity
import com.lorvavio.android.vaib.ui.adapter.ListItem
import com.lorvavio.android.vaib.ui.home.InfluencerParam
import kotlinx.coroutines.flow.Flow

internal class PullRefreshContent(
    private val itemsFlow: () -> Flow<PagingData<ListItem>>,
    private val simplePullRefresh: SimplePullRefreshState,
    private val refreshRequests: () -> Flow<Unit>,
    private val onRefresh: () -> Unit,
    private val onWhatsNewClick: (WhatsNewEntity) -> Unit,
    private val onInfluencerClick: (ListItem.InfluencerItem) -> Unit,
    private val postImageState: @Composable () -> MutableState<PostImageWorkerInfo?>,
    private val workInfoState: @Composable () -> State<WorkInfo?>,
    private val influencerParams: State<ImmutableList<InfluencerParam>>,
    private val onPrimaryAction: () -> Unit,
    private val selectedInfluencer: MutableState<InfluencerParam?>,
    private val influencerPages: (InfluencerParam) -> Flow<PagingData<InfluencerCardDto>>,
    private val onInfluencerCardClick: (InfluencerCardDto) -> Unit,
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        val items = itemsFlow().collectAsLazyPagingItems()
        // Starts empty and is passed to the bottom content as selectableItem, so both sides read
        // the same selection state.
        val selectedItemState = remember { mutableStateOf<SelectableItem?>(null) }
        val selectedItem by selectedItemState

        // listOfNotNull drops the selected item's pages when nothing is selected, leaving only the
        // carousel bound. Reading selectedItem here means the binding is recomposed whenever the
        // selection changes.
        simplePullRefresh.BindLazyPagingItems(*listOfNotNull(items, selectedItem?.pagingItems()).toTypedArray())

        // Remembered here so the top bar and the refresh collector both act on the same state
        // instances.
        val pullRefreshState = rememberPullRefreshState()
        val lazyListState = rememberLazyListState()

        // Restarts whenever a new refresh flow is provided
        LaunchedEffect(refreshRequests()) {
            refreshRequests().collect {
                // Within each request the steps run one after another. The list is at the top
                // before the indicator collapses, and collapseAndAwait suspends until the collapse
                // ends, so the resets that follow run only after it.
                lazyListState.scrollToItem(0)

                pullRefreshState.collapseAndAwait()

                simplePullRefresh.resetInfluencerIntro()

                // Skipped when no item is selected.
                selectedItem?.refresh()
            }
        }

        PullRefreshContainer(
            modifier = Modifier.fillMaxSize(),
            simplePullRefresh = pullRefreshState,
            scrollExitMode = ScrollExitMode.ExitUntilCollapsed,
            topBar = { ToolbarScaffoldContent(
                this, pullRefreshState,
                items = items,
                listState = lazyListState,
                onRetry = onRefresh,
                onWhatsNewClick = onWhatsNewClick,
                onInfluencerClick = onInfluencerClick,
            ) },
            // Called through a lambda: the Compose compiler gives a class that implements a composable
            // function type no bridge for the function interface's erased invoke.
            bottomBar = InfluencerScaffoldContent(
                postImageState = postImageState,
                workInfoState = workInfoState,
                influencerParams = influencerParams,
                onSearchAction = onPrimaryAction,
                selectedInfluencer = selectedInfluencer,
                selectableItem = selectedItemState,
                pagingSource = influencerPages,
                onInfluencerClick = onInfluencerCardClick,
            ).let { content -> { scope -> content(scope) } },
        )
    }
}
