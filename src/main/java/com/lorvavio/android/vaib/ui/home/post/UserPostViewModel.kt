/*
 * Walks the user through the post pages held in step: three attribute pages, a generating page,
 * result selection and preview. initialize picks the entry point once: an edited feed goes
 * straight to the preview with its caption, a worker id resumes following that worker, and
 * otherwise the attribute options are loaded. generate sends the selected attributes to the
 * server, enqueues a WorkManager job with the returned job id and stores it in
 * feedRepository.workerInfo, and observe follows that work until results and chosen are filled.
 * post submits or modifies the feed, and outcomes reach the screen only as Event values on events,
 * while isBusy blocks repeated calls.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import api.ApiService
import app.repository.FeedRepository
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.http.model.PostImageAttributeType
import com.lorvavio.android.vaib.http.model.PostImageResult
import com.lorvavio.android.vaib.http.model.PostImageWorkerInfo
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.ModifyFeedRequest
import com.lorvavio.android.vaib.http.model.feeds.SubmitFeeRequest
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Making a post for an influencer: one page per image attribute, then the image is generated in the
 * background by [UserPostGenerationWorker] (the user may leave and come back through the result
 * snackbar), one result is chosen and posted with a caption. Editing a post changes its caption.
 */
class UserPostViewModel(
    private val api: ApiService,
    private val feedRepository: FeedRepository,
    private val context: Context,
) : BaseViewModel() {

    /**
     * The order of the constants is the page order; each page carries the EventPageKind it is
     * tracked under.
     */
    enum class Step(val pageKind: EventPageKind) {
        LOCATION(EventPageKind.CreatePostLocation),
        ATTIRE(EventPageKind.CreatePostAttire),
        ACTIVITY(EventPageKind.CreatePostActivity),
        GENERATING(EventPageKind.CreatePostContentGenerating),
        RESULT_SELECTION(EventPageKind.CreatePostResultSelection),
        PREVIEW(EventPageKind.CreatePostPreview),
    }

    sealed interface Event {
        /** A failure to show, as a string resource. */
        data class Toast(val messageId: Int) : Event
        /** The post was made or changed. */
        data object Posted : Event
    }

    /**
     * Set only by initialize; reading infId or editedFeed before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var params: UserPostActivity.Params
    val infId: String get() = params.infId
    val editedFeed: FeedEntity? get() = params.feedEntity

    var step by mutableStateOf(Step.LOCATION)
        private set
    /**
     * Filled one attribute type at a time by loadOptions; a type whose request failed has no
     * entry.
     */
    val options = mutableStateMapOf<PostImageAttributeType, List<String>>()
    /**
     * Keys are attribute types; generate copies this map both into the server request and into the
     * worker's input.
     */
    val selected = mutableStateMapOf<PostImageAttributeType, String>()
    var caption by mutableStateOf("")
    var progress by mutableStateOf(0f)
        private set
    val results = mutableStateListOf<PostImageResult>()
    var chosen by mutableStateOf<PostImageResult?>(null)
    var isBusy by mutableStateOf(false)
        private set

    /**
     * With no replay, an event emitted while nobody collects is dropped; the buffer of four only
     * lets emit return without waiting for a slow collector.
     */
    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 4)
    val events = _events.asSharedFlow()
    /**
     * The coroutine collecting the current worker's info; observe cancels it before starting a new
     * one, so only one worker is followed at a time.
     */
    private var observing: Job? = null

    fun initialize(params: UserPostActivity.Params) {
        // Only the first call takes effect; later calls are ignored and keep the state already
        // built.
        if (this::params.isInitialized) return
        this.params = params
        val feed = params.feedEntity
        when {
            feed != null -> {
                caption = feed.title.orEmpty()
                step = Step.PREVIEW
            }
            // The worker id arrives as a string; UUID.fromString throws IllegalArgumentException
            // on a malformed one.
            params.workerInfo != null -> observe(UUID.fromString(params.workerInfo))
            else -> loadOptions()
        }
    }

    /**
     * The types are requested one after another in a single coroutine; a failure emits one toast
     * and the loop goes on with the next type.
     */
    private fun loadOptions() = viewModelScope.launch {
        for (type in PostImageAttributeType.entries) {
            api.getImageAttributes(type.name.lowercase(), params.gender)
                .onSuccess { options[type] = it.values }
                .onFailure { _events.emit(Event.Toast(UserPostGenerationWorker.getErrorMessageIds(it).first)) }
        }
    }

    fun select(type: PostImageAttributeType, value: String) {
        selected[type] = value
    }

    /** The attribute pages go forward in order; the last one starts the generation. */
    fun next() {
        // GENERATING and PREVIEW ignore next; RESULT_SELECTION only moves on once a result is
        // chosen.
        when (step) {
            Step.LOCATION -> step = Step.ATTIRE
            Step.ATTIRE -> step = Step.ACTIVITY
            Step.ACTIVITY -> generate()
            Step.RESULT_SELECTION -> if (chosen != null) step = Step.PREVIEW
            else -> Unit
        }
    }

    /** One page back; false when there is none and the screen should close. */
    fun back(): Boolean {
        // From PREVIEW a new post returns to its results, while an edited post (or one with no
        // results) closes; LOCATION, GENERATING and RESULT_SELECTION also return false.
        step = when (step) {
            Step.ATTIRE -> Step.LOCATION
            Step.ACTIVITY -> Step.ATTIRE
            Step.PREVIEW -> if (editedFeed == null && results.isNotEmpty()) Step.RESULT_SELECTION else return false
            else -> return false
        }
        return true
    }

    /** Asks the server for the image of the selected attributes and polls it in the background. */
    fun generate() {
        // Blocks a second job from a double tap while the request is in flight.
        if (isBusy) return
        isBusy = true
        viewModelScope.launch {
            // A snapshot, so a select call during the request cannot make the server request and
            // the worker input differ.
            val attributes = selected.toMap()
            // Each attribute key is its enum name lowercased, added after influencer_id; with map
            // plus, a later entry with the same key replaces an earlier one.
            val request = mapOf("influencer_id" to infId) + attributes.mapKeys { it.key.name.lowercase() }
            api.createImageJob(request)
                .onSuccess { job ->
                    val work = OneTimeWorkRequestBuilder<UserPostGenerationWorker>()
                        .setInputData(UserPostGenerationWorker.buildInputData(job.jobId, infId, attributes))
                        .build()
                    WorkManager.getInstance(context).enqueue(work)
                    // Storing the work id, influencer and gender in shared repository state lets
                    // the running work be found again outside this screen.
                    feedRepository.workerInfo.value = PostImageWorkerInfo(work.id, infId, params.gender)
                    observe(work.id)
                }
                .onFailure { _events.emit(Event.Toast(UserPostGenerationWorker.getErrorMessageIds(it).first)) }
            // Cleared on both outcomes; on success observe has already moved the step to
            // GENERATING.
            isBusy = false
        }
    }

    /** Follows the generation worker [id]: its progress, then its results or its failure. */
    private fun observe(id: UUID) {
        // State from an earlier run is cleared first, so old results never show under a new
        // worker.
        step = Step.GENERATING
        results.clear()
        chosen = null
        progress = 0f
        observing?.cancel()
        observing = viewModelScope.launch {
            // The flow emits on every change of the work; info is null until WorkManager has
            // stored it.
            WorkManager.getInstance(context).getWorkInfoByIdFlow(id).collect { info ->
                when (info?.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        results.clear()
                        results += UserPostGenerationWorker.extractResults(info.outputData)
                        // The first result is preselected; an empty output leaves chosen null, and
                        // next then stays on RESULT_SELECTION.
                        chosen = results.firstOrNull()
                        step = Step.RESULT_SELECTION
                        // Once the work has finished, collection stops; this cancels the
                        // collecting coroutine itself.
                        observing?.cancel()
                    }
                    WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                        val error = UserPostGenerationWorker.extractError(info.outputData)
                        _events.emit(Event.Toast(UserPostGenerationWorker.getErrorMessageIds(error).first))
                        // Back to the last attribute page with the selections kept, so generate
                        // can be retried at once.
                        step = Step.ACTIVITY
                        // A screen resumed from a worker id never ran loadOptions, so the pages
                        // would be empty without this.
                        if (options.isEmpty()) loadOptions()
                        observing?.cancel()
                    }
                    // Not stored yet (null) or still queued or running.
                    else -> progress = UserPostGenerationWorker.getProgress(info?.progress)
                }
            }
        }
    }

    /** Posts the chosen image with the caption, or saves the edited post's caption. */
    fun post() {
        // Same guard as generate: one request at a time.
        if (isBusy) return
        isBusy = true
        viewModelScope.launch {
            val feed = editedFeed
            // An edited post only gets its caption changed; a new one is submitted as an image
            // with the chosen result's path.
            val result = if (feed != null) {
                api.modifyFeed(ModifyFeedRequest(feed.feedId, infId, caption))
            } else {
                api.submitFeed(SubmitFeeRequest(infId, caption, "image", chosen?.path))
            }
            result.onSuccess { _events.emit(Event.Posted) }
                .onFailure { _events.emit(Event.Toast(UserPostGenerationWorker.getErrorMessageIds(it).first)) }
            isBusy = false
        }
    }
}
