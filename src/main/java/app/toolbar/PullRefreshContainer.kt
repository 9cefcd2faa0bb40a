package app.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.CollapsingToolbarScaffoldScope
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/** How the header leaves as the page below it scrolls. */
typealias ScrollExitMode = ScrollStrategy

/** The state of a [PullRefreshContainer]'s collapsing header. */
@Composable
fun rememberPullRefreshState(): CollapsingToolbarScaffoldState = rememberCollapsingToolbarScaffoldState()

/** Collapses the header and returns once it is closed. */
suspend fun CollapsingToolbarScaffoldState.collapseAndAwait() = toolbarState.collapse()

/** A collapsing header ([topBar]) over a page ([bottomBar]) that scrolls it away. */
@Composable
fun PullRefreshContainer(
    modifier: Modifier,
    simplePullRefresh: CollapsingToolbarScaffoldState,
    scrollExitMode: ScrollExitMode,
    topBar: @Composable CollapsingToolbarScope.() -> Unit,
    bottomBar: @Composable (CollapsingToolbarScaffoldScope) -> Unit,
) {
    CollapsingToolbarScaffold(modifier, simplePullRefresh, scrollExitMode, toolbar = topBar) { bottomBar(this) }
}
