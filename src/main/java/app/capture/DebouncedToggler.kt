package app.capture

import app.extension.launchIn
import app.extension.toastError
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.utils.ToggleableState
import com.haroldadmin.cnradapter.NetworkResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Optimistic toggle. Local state flips at once, and the remote call waits debounceTimeMs and is
 * cancelled by a newer toggle for the same owner until it is sent.
 */
abstract class DebouncedToggler<
        ApiRequest : Any,
        SuccessResponse : Any,
        >(
    private val debounceTimeMs: Long = 500L
) {
    // Track pending jobs by ownerId instead of globally
    // allows parallel requests for different resources
    private val pendingJobs = ConcurrentHashMap<String, Job>()

    // The state that a request sent before a newer toggle left on the server
    private val sentStates = ConcurrentHashMap<String, Boolean>()

    abstract suspend fun sendStateRemotely(
        request: ApiRequest,
        newState: Boolean,
    ): NetworkResponse<SuccessResponse, ErrorEntity>

    protected abstract suspend fun saveLocalCount(ownerId: String, newState: Boolean, newCount: Int)

    protected abstract suspend fun commitState(ownerId: String, newState: Boolean)

    private suspend fun setDisplayedStateLocally(
        ownerId: String,
        targetState: Boolean,
        previousCount: Int
    ): Int {
        // The count moves by one with the state, for example 4 turning on gives 5.
        val newCount = if (targetState) previousCount + 1 else previousCount - 1
        saveLocalCount(ownerId, targetState, newCount)
        return newCount
    }

    private suspend fun setStateRemotely(
        request: ApiRequest,
        initialState: ToggleableState,
        previousJob: Job?,
    ): NetworkResponse<SuccessResponse, ErrorEntity>? {
        val ownerId = ownerIdOf(request)

        val initialIsLiked = initialState.displayedState()
        val newIsLiked = !initialIsLiked

        val currentCount = initialState.displayedCount()

        val newLikeCount = setDisplayedStateLocally(ownerId,newIsLiked,currentCount)

        // A request already sent finishes first, and what it left on the server is the remote state
        withContext(NonCancellable) { previousJob?.join() }
        val remoteState = sentStates.remove(ownerId) ?: initialState.remoteState()

        // Nothing to send when the remote side already has the new state
        if (newIsLiked == remoteState) {
            return null
        }

        val requestedIsLiked = newIsLiked

        // Wait debounce time. If another call comes in, this job will be cancelled
        delay(debounceTimeMs)

        // Cancellation during the delay means no request is sent.
        // Once sent, the request and its outcome are not cancelled by a newer toggle.
        val result = withContext(NonCancellable) {
            val response = sendStateRemotely(request, requestedIsLiked)

            when (response) {
                is NetworkResponse.Success -> {
                    // Update happened remotely
                    commitState(ownerId,requestedIsLiked)
                    sentStates[ownerId] = requestedIsLiked
                }

                is NetworkResponse.Error -> {
                    // Update failed, rollback local update
                    setDisplayedStateLocally(ownerId,!requestedIsLiked,newLikeCount)
                }
            }
            response
        }
        return result
    }

    // Implementation should provide the ID of the entity being updated
    open fun ownerIdOf(request: ApiRequest): String {
        // Requests with equal toString share one debounce slot.
        return request.toString() // Default to request itself, can be overridden
    }

    fun toggleState(
        coroutineScope: CoroutineScope,
        request: ApiRequest,
        state: ToggleableState,
        onUnhandledError:(NetworkResponse.Error<SuccessResponse,ErrorEntity>)->Unit = { it.toastError() },
    ) {
        val ownerId = ownerIdOf(request)

        // Only the last toggle per owner within the window reaches the server.
        val previousJob = pendingJobs[ownerId]
        previousJob?.cancel()
        sentStates.remove(ownerId)

        val newJob = coroutineScope.launchIn {
            val result = setStateRemotely(request,state,previousJob)
            when(result){
                is NetworkResponse.Error -> {
                    // Only errors are reported here. Success and null (nothing sent) need no
                    // action.
                    onUnhandledError(result)
                }
                else -> { }
            }
        }

        pendingJobs[ownerId] = newJob
    }
}
