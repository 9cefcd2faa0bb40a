/*
 * Helpers for launching coroutines and collecting flows tied to Android lifecycles, built on one
 * core path. Collection helpers call launchRepeatSafely, which calls launchIn. launchIn adds a
 * logging exception handler unless the scope or the caller already supplies one. The helpers also
 * cover a lazily built main-thread scope, blocking execution that returns a Result, and flow
 * operators for a leading value and first-in-window throttling.
 */
package app.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import logging.AppLog

/**
 * Built only on first access; GlobalScope contributes no Job, so coroutines launched here have no
 * parent to cancel them.
 */
private val mainScope = lazy { CoroutineScope(GlobalScope.coroutineContext + Dispatchers.Main + CoroutineName("GlobalMainScope")) }

inline fun <T> LifecycleOwner.collectWithLifecycle(flow: Flow<T>, minActiveState: Lifecycle.State = Lifecycle.State.STARTED, collector: FlowCollector<T>) {
    // flowWithLifecycle stops upstream collection when the lifecycle drops below minActiveState
    // and restarts it when the state is reached again.
    lifecycleScope.launchIn {
        flow.flowWithLifecycle(lifecycle, minActiveState).collect(collector)
    }
}

private fun CoroutineScope.withExceptionHandler(context: CoroutineContext): CoroutineContext {
    // A handler in the scope or in context takes precedence; the logging handler is appended only
    // when neither has one.
    return coroutineContext.plus(context).let { newContext ->
        if (newContext[CoroutineExceptionHandler] == null) newContext + ExceptionHandlerContext() else newContext
    }
}

/**
 * Serves as both the context element and the handler, so it can be looked up by the
 * CoroutineExceptionHandler key.
 */
private class ExceptionHandlerContext : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val tag = ""

        AppLog.tag("CoroutineExceptionHandler").error(exception, "[$tag] scope launch error, CoroutineContext:$context")

    }
}

fun CombinedLoadStates.anyLoading(): Boolean {
    // True when any one of refresh, prepend or append is loading.
    return refresh is LoadState.Loading ||
            prepend is LoadState.Loading ||
            append is LoadState.Loading
}

fun globalMainScope(): CoroutineScope {
    // A new Exception is built on every call so the warning carries the caller's stack trace.
    AppLog.warn(Exception("Using unrecommended `GlobalMainScope`"))
    return getGlobalMainScope()
}

private fun getGlobalMainScope(): CoroutineScope {
    return mainScope.value
}

fun <T> Flow<T>.startWith(init: T): Flow<T> {
    // Both flows are collected concurrently by merge.
    return merge(flowOf(init), this)
}

/**
 * Returns true only if the calling coroutine's context holds a handler, after passing t to it;
 * otherwise the caller must handle t itself.
 */
suspend fun handleException2(t: Throwable): Boolean {
    val context = coroutineContext
    val handler = context[CoroutineExceptionHandler]
    return if (handler != null) {
        handler.handleException(context, t)
        true
    } else {
        false
    }
}

fun <T> Flow<T>.launchRepeatIn(
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    context: CoroutineContext = EmptyCoroutineContext
) = lifecycleOwner.launchRepeatSafely(lifecycleState, context) { collect() }

fun LifecycleOwner.launchRepeatSafely(
    lifecycleState: Lifecycle.State,
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend (CoroutineScope.() -> Unit)
) = lifecycleScope.launchIn(context) { repeatOnLifecycle(lifecycleState, block) }

fun CoroutineScope.launchIn(
    context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) = launch(withExceptionHandler(context), start, block)


fun <T> runBlockingSafely(
    extraContext: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): Result<T> {
    // Blocks the calling thread; any Throwable from block is caught and logged, then returned
    // inside the Result.
    val result = runCatching { runBlocking(extraContext, block) }
    result.exceptionOrNull()?.let { t -> AppLog.error(t, "Something wrong in runBlockingSafely") }
    return result
}

fun <T> Flow<T>.throttleFirst(windowMillis: Long): Flow<T> = flow {
    // Starting at 0 lets the first value through; with a 500 ms window, values at 1000, 1300 and
    // 1600 ms give 1000 emitted, 1300 dropped (300 is not > 500), 1600 emitted (600 > 500).
    var lastEmitTime = 0L
    collect { upstream ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastEmitTime > windowMillis) {
            lastEmitTime = currentTime
            emit(upstream)
        }
    }
}
