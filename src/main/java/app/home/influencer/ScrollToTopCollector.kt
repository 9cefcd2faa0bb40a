package app.home.influencer

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.ixdetra.SimplePullRefreshState
import F6.k_2
import kotlinx.coroutines.CoroutineScope
import r6.g_2

// Each event scrolls back the selected grid first, then the toolbar, then the list; if none of them applies the event is emitted on.
internal suspend fun CoroutineScope.scrollToTop(
    scrollEvents: () -> g_2<Unit>,
    toolbarState: k_2,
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
        if (toolbarState.c().l() < 0.95f) {
            toolbarState.c().e()
        } else if (listState.canScrollBackward) {
            listState.animateScrollToItem(0)
        } else {
            // Nothing is left to scroll back, so the event goes on to pullRefresh.requestEvent.
            pullRefresh.requestEvent.emit(Unit)
        }
    }
}
