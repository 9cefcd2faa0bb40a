/*
 * Pairs a preference's current value with its update flow; collectAsState seeds Compose state with
 * that value so it shows before the flow first emits.
 */
package app.preference

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

interface PreferenceFlowState<T> {
    val value: T

    val flow: Flow<T>

    @Composable
    fun collectAsState(context: CoroutineContext): State<T> {
        return flow.collectAsState(value, context)
    }
}
