/*
 * Collects a Unit event flow in the given coroutine scope and expands the scaffold's toolbar after
 * each event.
 */
package ui.influencerprofile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import me.onebone.toolbar.CollapsingToolbarScaffoldState

private class ToolbarCollapseCollector(
    private val flow: Flow<Unit>,
    private val toolbarState: CollapsingToolbarScaffoldState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 每次收到事件后等待 300ms，再调整工具栏状态
        flow.onEach {
            delay(300L)
            toolbarState.toolbarState.expand()
        }.launchIn(scope)
    }
}
