/*
 * Adds lifecycle-bound flow collection to Fragments, tied to the view lifecycle rather than the
 * fragment's own. Collection is routed through launchRepeatSafely, so it inherits its exception
 * handling. A text display helper is also included.
 */
package app.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.utils.UiText
import app.capture.showUiText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

fun Fragment.checkFragment() {
}

fun <T> Fragment.collectLatestWithViewLifecycle(
    flow: Flow<T>,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit,
) = viewLifecycleOwner.launchRepeatSafely(lifecycleState) {
    // collectLatest cancels the still-running action for an older value when a new one arrives.
    flow.collectLatest(action)
}

inline fun <T> Fragment.collectWithViewLifecycle(
    flow: Flow<T>,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: FlowCollector<T>,
) = viewLifecycleOwner.launchRepeatSafely(lifecycleState) {
    flow.collect(collector)
}

/**
 * viewLifecycleOwner is only available while the fragment has a view.
 */
val Fragment.viewLifecycleScope get() = viewLifecycleOwner.lifecycleScope


/**
 * Falls back to the application context when the fragment is detached; the !! throws if that is
 * also null.
 */
fun Fragment.showText(text: UiText, devText: UiText? = null) = showUiText((context ?: FnfApp.appContext())!!, text, devText)
