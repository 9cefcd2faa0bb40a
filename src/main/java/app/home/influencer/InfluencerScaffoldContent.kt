/*
 * Renders the body of a collapsing-toolbar scaffold: a tab row, a search field and a horizontal
 * pager with one paged grid per influencer param, plus bottom-aligned post-generation status and
 * append-progress views. The pager's settled page drives selectedInfluencer through an effect.
 * Each composed page stores its paging items and grid state in a persistent map, and a second
 * effect copies the selected influencer's entry into selectableItem, which the progress bar reads.
 * Tab clicks scroll the pager from a coroutine, and each selection change is reported to the
 * tracked page.
 */
package app.home.influencer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.work.WorkInfo
import app.ui.compose.SearchField
import app.ui.influencerintro.InfluencerCardDto
import com.lorvavio.android.vaib.datatracking.localTrackedPage
import com.lorvavio.android.vaib.http.model.PostImageWorkerInfo
import com.lorvavio.android.vaib.ui.home.InfluencerParam
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import me.onebone.toolbar.CollapsingToolbarScaffoldScope

/**
 * Implements the composable function type itself, so an instance can be handed to the scaffold as
 * its content lambda.
 */
internal class InfluencerScaffoldContent(
    private val postImageState: @Composable () -> MutableState<PostImageWorkerInfo?>,
    private val workInfoState: @Composable () -> State<WorkInfo?>,
    private val influencerParams: State<ImmutableList<InfluencerParam>>,
    private val onSearchAction: () -> Unit,
    private val selectedInfluencer: MutableState<InfluencerParam?>,
    private val selectableItem: MutableState<SelectableItem?>,
    private val pagingSource: (InfluencerParam) -> Flow<PagingData<InfluencerCardDto>>,
    private val onInfluencerClick: (InfluencerCardDto) -> Unit,
) : @Composable (CollapsingToolbarScaffoldScope) -> Unit {
    @Composable
    override fun invoke(scope: CollapsingToolbarScaffoldScope) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The page count is read lazily from the state, so the pager follows changes to the
            // influencer list.
            val pagerState = rememberPagerState(
                initialPage = 0,
                pageCount = { influencerParams.value.size },
            )
            // Clamps the settled page when the list shrinks, e.g. settled page 4 with three params
            // gives 2. The structural policy notifies readers only when the clamped index actually
            // changes.
            val settledPageIndexState = remember {
                derivedStateOf(structuralEqualityPolicy()) {
                    pagerState.settledPage.coerceIn(
                        0..<influencerParams.value.size,
                    )
                }
            }
            // Keyed on both the list and the index, so a new list at the same index still
            // reselects.
            LaunchedEffect(influencerParams.value, settledPageIndexState.value) {
                selectInfluencer(
                    influencerParams = influencerParams,
                    settledPage = settledPageIndexState,
                    selectedInfluencer = selectedInfluencer,
                )
            }

            // Paging items and grid state of every page composed so far, by influencer
            val itemMapState = remember {
                mutableStateOf(persistentMapOf<InfluencerParam, SelectableItem>())
            }
            // Reruns when a page adds its entry as well as when the selection changes, since the
            // selected page may compose after the selection is made.
            LaunchedEffect(itemMapState.value, selectedInfluencer.value) {
                syncSelectedInfluencer(
                    itemMap = itemMapState,
                    selectedInfluencer = selectedInfluencer,
                    selectedItem = selectableItem,
                )
            }

            // The composition local is read here because the effect block below runs outside
            // composition.
            val trackedPage = localTrackedPage.current
            LaunchedEffect(selectedInfluencer.value) {
                trackInfluencer(
                    page = trackedPage,
                    selectedInfluencer = selectedInfluencer,
                )
            }

            val coroutineScope = rememberCoroutineScope()
            // The settled index is passed as a lambda, so the read is deferred to the tab row.
            showInfluencerParamTabRow(
                modifier = Modifier,
                influencerParams = influencerParams.value,
                settledPageIndexState = { settledPageIndexState.value },
                onPageIndexClick = { pageIndex ->
                    coroutineScope.launch {
                        // Scrolling suspends, so it runs in a scope remembered with this
                        // composition rather than in the click callback.
                        scrollPagerToPage(pagerState, pageIndex)
                    }
                },
            )

            val inputState = remember {
                mutableStateOf("")
            }
            inputState.SearchField(
                Modifier.fillMaxWidth().padding(16.dp),
                50, onSearchAction = onSearchAction
            )
            // Pages are keyed by param, so each page's state follows its influencer when the list
            // is reordered.
            HorizontalPager(
                state = pagerState,
                key = { index -> influencerParams.value[index] },
            ) { page ->
                val param = influencerParams.value[page]
                // The grid state is remembered per page, so each influencer keeps its own scroll
                // position.
                val selectableItem = SelectableItem(
                    items = pagingSource(param).collectAsLazyPagingItems(),
                    gridState = rememberLazyGridState(),
                )
                showInfluencerGridView(
                    selectableItem.gridState,
                    selectableItem.items,
                    onInfluencerClick = onInfluencerClick,
                )
                // put returns a new persistent map, and assigning it to the state is what triggers
                // the sync effect above.
                itemMapState.value = itemMapState.value.put(param, selectableItem)
            }
        }
        // Placed outside the Column and aligned through the scaffold scope, so it overlays the
        // bottom of the content.
        showPostGenerateStatesView(
            postImageState,
            workInfoState = workInfoState,
            modifier = scope.run {
                Modifier.align(Alignment.BottomCenter)
            },
        )
        // Null when nothing is selected yet, which falls through to the else branch, so the bar
        // shows only while the selected influencer's list loads its next page.
        val appendState =
            selectableItem.value?.items?.loadState?.append
        when (appendState) {
            is LoadState.Loading -> {
                LinearProgressIndicator(
                    modifier = scope.run {
                        Modifier.fillMaxWidth().align(Alignment.BottomCenter)
                    },
                )
            }

            else -> Unit
        }
    }
}
