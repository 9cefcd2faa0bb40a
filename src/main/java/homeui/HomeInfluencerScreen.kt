package homeui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.paging.PagingData
import androidx.work.WorkInfo
import app.home.influencer.LocalCreateInfluencerAction
import app.home.influencer.PullRefreshContent
import app.ixdetra.RefreshRequestAction
import app.ixdetra.SimplePullRefreshLayout
import app.ixdetra.rememberSimplePullRefreshState
import app.ui.influencerintro.InfluencerCardDto
import com.lorvavio.android.vaib.http.model.PostImageWorkerInfo
import com.lorvavio.android.vaib.http.model.WhatsNewEntity
import com.lorvavio.android.vaib.ui.adapter.ListItem
import com.lorvavio.android.vaib.ui.home.InfluencerParam
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow

/**
 * The home influencers tab: the carousel (create card, what's new, followed influencers) in a
 * collapsing header over the pager of influencer lists, with the search field and the progress of
 * a post being made. Pulling down reloads the carousel and the shown list; [navEvents] (the tab
 * tapped again) scrolls back and reloads.
 */
@Composable
fun HomeInfluencerScreen(
    navEvents: () -> Flow<Unit>,
    feedItems: () -> Flow<PagingData<ListItem>>,
    influencerParams: @Composable () -> State<ImmutableList<InfluencerParam>>,
    influencerPages: (InfluencerParam) -> Flow<PagingData<InfluencerCardDto>>,
    onCreateInfluencerClick: () -> Unit,
    onWhatsNewClick: (WhatsNewEntity) -> Unit,
    onInfluencerClick: (ListItem.InfluencerItem) -> Unit,
    onInfluencerCardClick: (InfluencerCardDto) -> Unit,
    onSearchClick: () -> Unit,
    postImageState: @Composable () -> MutableState<PostImageWorkerInfo?>,
    workInfoState: @Composable () -> State<WorkInfo?>,
) {
    val scope = rememberCoroutineScope()
    val simplePullRefresh = rememberSimplePullRefreshState()
    val onRefresh = remember(simplePullRefresh) { RefreshRequestAction(scope, simplePullRefresh) }
    val selectedInfluencer = remember { mutableStateOf<InfluencerParam?>(null) }
    val params = influencerParams()
    val content = PullRefreshContent(
        feedItems, simplePullRefresh, navEvents, onRefresh, onWhatsNewClick, onInfluencerClick, postImageState,
        workInfoState, params, onSearchClick, selectedInfluencer, influencerPages, onInfluencerCardClick,
    )
    CompositionLocalProvider(LocalCreateInfluencerAction provides onCreateInfluencerClick) {
        SimplePullRefreshLayout(simplePullRefresh.refreshingState.value, doRefresh = onRefresh) { content(this) }
    }
}
