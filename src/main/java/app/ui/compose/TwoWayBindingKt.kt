/*
 * Bridges a MutableStateFlow to Compose: MutableStateAdapter pairs the State from collectAsState,
 * collected in the given context, with a setter lambda that assigns each write to the flow's
 * value.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import com.lorvavio.android.vaib.utils.compose.MutableStateAdapter
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * [collectAsState] ver. returning a [MutableState]; writes go back to this flow
 */
@Composable
fun <T : Any?> MutableStateFlow<T>.collectAsMutableState(
    context: CoroutineContext = EmptyCoroutineContext,
): MutableState<T> {
    return MutableStateAdapter(this.collectAsState(context)) { this.value = it }
}
