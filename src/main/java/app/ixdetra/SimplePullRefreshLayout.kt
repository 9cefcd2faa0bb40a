/*
 * Wraps content in a Box that reacts to pull-to-refresh gestures: the Material pull refresh state
 * calls doRefresh when a pull is released past its threshold, and the indicator follows the
 * caller's refreshing flag. rememberSimplePullRefreshState builds the state holder that
 * SimplePullRefreshState binds to paging lists and that RefreshRequestAction emits into.
 */
package app.ixdetra

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.*

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SimplePullRefreshLayout(
    refreshing: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    doRefresh: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // The refreshing value always comes from the caller and the layout never changes it, so the
    // spinner keeps showing until the caller passes false.
    val refreshState: PullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = doRefresh,
    )

    Box(
        modifier = modifier.pullRefresh(state = refreshState, enabled = enabled),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
        // The indicator is only shown while pulling is enabled
        if (enabled) {
            PullRefreshIndicator(
                refreshing = refreshing,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

@Composable
fun rememberSimplePullRefreshState(initial: Boolean = false): SimplePullRefreshState = remember {
    SimplePullRefreshState(
        refreshingState = mutableStateOf(initial),
        requestEvent = MutableSharedFlow(),
    )
}
