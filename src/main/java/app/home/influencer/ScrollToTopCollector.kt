package app.home.influencer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.ixdetra.SimplePullRefreshState
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Each event scrolls back the selected grid first, then the toolbar, then the list; if none of them applies the event is emitted on.
internal suspend fun CoroutineScope.scrollToTop(
    scrollEvents: () -> Flow<Unit>,
    toolbarState: CollapsingToolbarScaffoldState,
    listState: LazyListState,
    pullRefresh: SimplePullRefreshState,
    selectedItem: MutableState<SelectableItem?>
) {
    scrollEvents().collect {
        // return@collect ends only this event, so the toolbar and list stay put while the selected
        // grid can still scroll back.
        selectedItem.value?.gridState()?.takeIf { it.canScrollBackward }?.apply {
            animateScrollToItem(0)
            return@collect
        }
        if (toolbarState.toolbarState.progress < 0.95f) {
            toolbarState.toolbarState.expand()
        } else if (listState.canScrollBackward) {
            listState.animateScrollToItem(0)
        } else {
            // Nothing is left to scroll back, so the event goes on to pullRefresh.requestEvent.
            pullRefresh.requestEvent.emit(Unit)
        }
    }
}
