/*
 * Links one or more paging lists to the pull refresh state: their load states set the refreshing
 * flag, and each emitted request refreshes them. BindLazyPagingItems must run in composition so
 * both effects stay active.
 */
package app.ixdetra

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.*

data class SimplePullRefreshState(
    val refreshingState: MutableState<Boolean>,
    val requestEvent: MutableSharedFlow<Unit>,
) {
    @Composable
    fun BindLazyPagingItems(
        vararg lazyPagingItems: LazyPagingItems<out Any>,
        predicate: (CombinedLoadStates) -> Boolean = { it.refresh is LoadState.Loading },
    ) {
        val items = lazyPagingItems.toList()
        // With the default predicate this is true while any list's refresh load is Loading, and
        // false when no lists are passed.
        val refreshing: Boolean = items.any { predicate(it.loadState) }
        LaunchedEffect(refreshing) {
            refreshingState.value = refreshing
        }
        // Every refresh request refreshes all bound paging sources
        LaunchedEffect(requestEvent, items) {
            requestEvent.collect {
                items.forEach { it.refresh() }
            }
        }
    }
}
