/*
 * Prefetches images through Coil's shared image loader on one background thread, and pauses while
 * a bound RecyclerView is settling after a fling. Callers queue arbitrary data items with
 * addImageTasks. bindToRecyclerView starts two loops tied to the owner's STARTED state: one turns
 * scroll states into a busy flag, and the other takes items from the deque and executes image
 * requests. The flag, its lock and its condition connect the two loops, so the consumer blocks
 * while busy and wakes when idle is set.
 */
package app.telsalia

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.extension.launchRepeatSafely
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.lorvavio.android.vaib.utils.recyclerViewScrollFlow
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import logging.AppLog
import coil.Coil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

class ImagePreFetcher(
    val context: Context
) {

    companion object

    private val imageLoader = Coil.imageLoader(context)
    /**
     * A single-thread dispatcher runs the consumer loop, so the plain completed set below is
     * touched from one thread only.
     */
    private val scope = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val lock = ReentrantLock()
    private val notBusy = lock.newCondition()
    /**
     * The flag is written only while holding lock and read under it before awaiting, so a signal
     * cannot slip in between the check and the wait.
     */
    private val busy = AtomicBoolean(false)

    /**
     * Items are appended at the tail and taken with takeLast. If a list [a, b, c] is queued, c
     * loads first, and the newest queued items are served before older ones.
     */
    private val taskDeque = LinkedBlockingDeque<Any>()

    private val completed = mutableSetOf<Any>()

    private fun setBusyFlag() {
        lock.withLock {
            busy.set(true)
        }
    }

    private fun setIdleFlag() {
        lock.withLock {
            busy.set(false)
            // signalAll must run while holding lock, which is why it sits inside withLock.
            runCatching { notBusy.signalAll() }
                .onFailure { AppLog.error(it, "notBusy.signalAll() failed") }
        }
    }

    suspend fun addImageTasks(list: List<Any>) {
        withContext(Dispatchers.IO) {
            // The deque is unbounded, so addAll does not block on capacity.
            taskDeque.addAll(list)
        }
    }

    fun bindToRecyclerView(owner: LifecycleOwner, recyclerView: RecyclerView) {
        owner.launchRepeatSafely(Lifecycle.State.STARTED) {
            recyclerViewScrollFlow(recyclerView).distinctUntilChanged().collect { state ->
                when (state) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        log("scroll state idle")
                        setIdleFlag()
                    }

                    // Dragging counts as idle. Only settling pauses prefetching.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        log("scroll state dragging")
                        setIdleFlag()
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        log("scroll state settling")
                        setBusyFlag()
                    }
                }
            }
        }

        owner.launchRepeatSafely(Lifecycle.State.STARTED, scope) {
            log("start consumer")
            if (!isActive) {
                log("consume stopped")
                return@launchRepeatSafely
            }
            // runInterruptible lets cancellation interrupt both the condition wait and takeLast.
            // An InterruptedException is not logged, and getOrThrow rethrows it so the coroutine
            // ends.
            var consume = runInterruptible {
                lock.withLock {
                    if (busy.get()) notBusy.await()
                }
                @Suppress("BlockingMethodInNonBlockingContext")
                runCatching { taskDeque.takeLast() }
                    .onFailure { t ->
                        if (t is InterruptedException) return@onFailure
                        AppLog.error(t, "imageTaskDeque.take() failed")
                    }
                    .getOrThrow()
            }
            do {
                log("deque size: ${taskDeque.size}, consume: $consume")
                if (completed.contains(consume)) {
                    log("skip completed item")
                } else {
                    val builder = ImageRequest.Builder(context)
                        .data(consume)
                        .memoryCachePolicy(CachePolicy.DISABLED)
                    applyBuilderConfig(builder, consume)

                    val loadStartTime = System.currentTimeMillis()
                    val result = imageLoader.execute(builder.build())
                    val loadEndTime = System.currentTimeMillis()

                    // Items are marked completed even on ErrorResult, so a failed item queued
                    // again is skipped rather than retried.
                    completed.add(consume)
                    when (result) {
                        is SuccessResult -> log("onSuccess, ${(loadEndTime - loadStartTime)}")
                        is ErrorResult -> AppLog.error(result.throwable, "prefetch failed")
                    }
                }

                // Cancellation is checked between items, before blocking for the next one.
                if (!isActive) {
                    log("consume stopped")
                    return@launchRepeatSafely
                }
                consume = runInterruptible {
                    lock.withLock {
                        if (busy.get()) notBusy.await()
                    }
                    @Suppress("BlockingMethodInNonBlockingContext")
                    runCatching { taskDeque.takeLast() }
                        .onFailure { t ->
                            if (t is InterruptedException) return@onFailure
                            AppLog.error(t, "imageTaskDeque.take() failed")
                        }
                        .getOrThrow()
                }
            } while (true)
        }.invokeOnCompletion { log("consume completed, $it") }
    }

    private fun applyBuilderConfig(
        builder: ImageRequest.Builder,
        item: Any
    ) {
    }

    private fun log(what: String, timestamp: Long = System.currentTimeMillis()) {

    }
}
