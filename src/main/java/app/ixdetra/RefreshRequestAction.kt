/*
 * Each call launches a coroutine in the scope that emits one refresh request to the state's flow.
 */
package app.ixdetra

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshRequestAction(
    private val scope: CoroutineScope,
    private val state: SimplePullRefreshState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            state.requestEvent.emit(Unit)
        }
    }
}
