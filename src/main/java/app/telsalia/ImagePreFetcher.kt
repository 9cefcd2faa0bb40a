package app.telsalia

import android.content.Context
import android.graphics.drawable.ColorDrawable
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
import o6.O_2
import o6.e0
import o6.i_2
import o6.s0_2
import o6.x0_2

class ImagePreFetcher(
    val context: Context
) {

    companion object

    private val imageLoader = g.a_2.a(context)
    private val scope = s0_2.c(Executors.newSingleThreadExecutor())

    private val lock = ReentrantLock()
    private val notBusy = lock.newCondition()
    private val busy = AtomicBoolean(false)

    private val taskDeque = LinkedBlockingDeque<Any>()

    private val completed = mutableSetOf<Any>()

    private fun setBusyFlag() {
        lock.withLock {
            busy.set(true)
        }
    }

    /**
     * signalAll must be called with the lock held. Clearing the flag under the same lock keeps the
     * consumer from re-checking a stale value.
     */
    private fun setIdleFlag() {
        lock.withLock {
            busy.set(false)
            runCatching { notBusy.signalAll() }
                .onFailure { AppLog.error(it, "notBusy.signalAll() failed") }
        }
    }

    suspend fun addImageTasks(list: List<Any>) {
        i_2.g(e0.b()) {
            // Appends to the tail. Because the consumer takes from the tail, the last element of
            // the list is loaded first.
            taskDeque.addAll(list)
        }
    }

    fun bindToRecyclerView(owner: LifecycleOwner, recyclerView: RecyclerView) {
        owner.launchRepeatSafely(Lifecycle.State.STARTED) {
            r6.i_2.i(r6.i_2.p(recyclerViewScrollFlow(recyclerView))) { state ->
                when (state) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        log("scroll state idle")
                        setIdleFlag()
                    }

                    // Dragging counts as idle, so prefetching pauses only while a fling settles.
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
            if (!O_2.g(this)) {
                log("consume stopped")
                return@launchRepeatSafely
            }
            var consume = x0_2.c {
                lock.withLock {
                    // Blocks while a fling is settling; setIdleFlag wakes it once scrolling goes
                    // idle or back to dragging. The busy check and the await share the lock, so an
                    // idle signal cannot slip in between them.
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
                        .d(consume)
                        .l(CachePolicy.DISABLED)
                        .e { _, _, _ ->
                            PlaceholderFetcher
                        }
                    applyBuilderConfig(builder, consume)

                    val loadStartTime = System.currentTimeMillis()
                    val result = imageLoader.c(builder.build())
                    val loadEndTime = System.currentTimeMillis()

                    // Items are marked done whether the load succeeded or failed, so a failed item
                    // is never retried. Repeats of an item already in the deque are skipped on a
                    // later take.
                    completed.add(consume)
                    when (result) {
                        is SuccessResult -> log("onSuccess, ${(loadEndTime - loadStartTime)}")
                        is ErrorResult -> AppLog.error(result.throwable, "prefetch failed")
                    }
                }

                if (!O_2.g(this)) {
                    log("consume stopped")
                    return@launchRepeatSafely
                }
                consume = x0_2.c {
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

    /** Fetcher that supplies a plain black drawable instead of loading the data. */
    private object PlaceholderFetcher : i.g_2 {

        override suspend fun a(): i.e {
            val drawable = ColorDrawable(0xFF000000.toInt())
            return i.e(drawable, false)
        }
    }
}
