/*
 * Holds the post flow's state and moves it from step to step. show pushes every step except the
 * last onto a back stack and updates stepData, the frame's status text and uiState together, while
 * submit and onBackPressed act on whichever step is current. The face-swap images, the campaign
 * pictures and the picked media each feed the steps that use them, and formGate combines them into
 * whether the frame's button may be pressed. Posting ends in one of three calls: modifyFeed for an
 * existing post, submitFeed for media whose Uri scheme starts with http, or a multipart upload
 * that streams the file from its content provider.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import api.ApiService
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.model.ContentAwareUri
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.ModifyFeedRequest
import com.lorvavio.android.vaib.http.model.feeds.PostFeedResponse
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType
import com.lorvavio.android.vaib.http.model.feeds.SubmitFeeRequest
import com.lorvavio.android.vaib.http.response.Result
import com.lorvavio.android.vaib.utils.compose.ComposeText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.source
import java.io.IOException

/**
 * The multi-step post flow of PostFeedActivity: the kind of content, then its own steps (an upload,
 * a face swap, or a yearbook or Halloween campaign whose pictures are made on the wait screen), then
 * the post's text and publishing. An existing post opens on its text.
 */
class PostFeedViewModel(
    private val api: ApiService,
    private val context: Context,
) : BaseViewModel() {

    /**
     * Only PICK_MEDIA through EDIT_POST go on the back stack; POST_DONE ends the flow.
     */
    enum class Step { PICK_MEDIA, SWAP_UPLOAD_OPTION, PICK_SWAP_FACE, CAMPAIGN_OPTION, CAMPAIGN_RESULT, EDIT_POST, POST_DONE }

    /** The campaigns whose pictures are made from the user's face. */
    enum class Kind { YEARBOOK, HALLOWEEN }

    /** The options of the content kind step, in the order the step shows them. */
    enum class ContentKind { PHOTO, VIDEO, SWAP_FACE, YEARBOOK, HALLOWEEN }

    /**
     * step mirrors stepData for flow collectors; feedId is filled once a post succeeds.
     */
    data class UiState(val step: Step? = null, val feedId: String? = null)

    /**
     * SwapFace carries the background address first and the face second; Wait carries the campaign
     * and the face picture's address.
     */
    sealed interface Event {
        data class SwapFace(val sourceUrl: String, val targetUrl: String) : Event
        data class Wait(val kind: Kind, val imageUrl: String) : Event
        data object Close : Event
        data class Error(val throwable: Throwable?) : Event
    }

    sealed interface ErrorState {
        data class ErrorMessage(val text: ComposeText) : ErrorState
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()
    /**
     * There is no replay, so events emitted while nothing collects are lost; with a collector
     * present, tryEmit fails once four events wait unread.
     */
    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 4)
    val events = _events.asSharedFlow()
    /**
     * A buffer of one: while a request is still unread, a second tryEmit fails.
     */
    private val _pickFaceRequests = MutableSharedFlow<Kind>(extraBufferCapacity = 1)
    /** The campaign option step asks its fragment for the face the campaign's pictures are made of. */
    val pickFaceRequests = _pickFaceRequests.asSharedFlow()

    /**
     * Set once by initialize; post and upload read it, so they must not run before initialize.
     */
    private lateinit var infId: String
    /**
     * The last entry is the current step.
     */
    private val steps = ArrayDeque<Step>()
    /**
     * Set by chooseKind for a campaign kind and read by the campaign texts and by submit; it keeps
     * its value if the user goes back and picks another kind.
     */
    var campaign: Kind? = null
        private set

    // * the activity's frame *
    val imageUrl = MutableLiveData<String?>()
    /** True while the post is being sent; it shows the loading screen. */
    val submitEnabled = MutableLiveData(false)
    val statusText = MutableLiveData<String?>()
    val contentVisible = MutableLiveData(false)
    /**
     * The single source of the current step; submit, onBackPressed and formGate all branch on it.
     */
    private val stepData = MutableLiveData<Step?>()

    // * the post *
    val feedEntity = MutableLiveData<FeedEntity?>()
    /**
     * Bound to the text field; null is sent as an empty description.
     */
    val text = MutableLiveData("")
    /** Whether the post is also sent to the influencer's fans. */
    val checked = MutableLiveData(true)
    /**
     * The post's media type and file; null until addMedia is called.
     */
    val media = MutableLiveData<Pair<SocialMediaType, ContentAwareUri>?>()
    val submitState = MutableLiveData<ErrorState.ErrorMessage?>()
    /**
     * Cleared when a send starts and set again when it fails.
     */
    val feedState = MutableLiveData<ErrorState?>()

    // * face swap *
    private val _bgUri = MutableStateFlow<ContentAwareUri?>(null)
    val bgUri = _bgUri.asStateFlow()
    private val _fgUri = MutableStateFlow<ContentAwareUri?>(null)
    val fgUri = _fgUri.asStateFlow()
    private val _bgError = MutableStateFlow<ErrorState.ErrorMessage?>(null)
    val bgError = _bgError.asStateFlow()
    private val _fgError = MutableStateFlow<ErrorState.ErrorMessage?>(null)
    val fgError = _fgError.asStateFlow()
    /**
     * Changes to the filled caption once a face is set and is never reset.
     */
    val fgImageCaption = MutableLiveData(context.getString(R.string.swap_face_fg_caption_empty))
    /**
     * True only when both images are set; it is shared eagerly, so its value is current even
     * before anything collects, which formGate's PICK_SWAP_FACE case relies on.
     */
    val canSubmit = combine(_bgUri, _fgUri) { bg, fg -> bg != null && fg != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // * campaign results *
    val images = MutableLiveData<List<Uri>>(emptyList())
    val chosenImage = MutableLiveData<Uri?>()

    /** Whether the frame's action button may be pressed in the step shown. */
    val formGate = MediatorLiveData(false).apply {
        // Recomputes from the current values of all the sources, so the result is the same
        // whichever source fired.
        val update = {
            value = when (stepData.value) {
                // The option steps only explain or ask for a face, so their button is always
                // enabled.
                Step.SWAP_UPLOAD_OPTION, Step.CAMPAIGN_OPTION -> true
                Step.PICK_SWAP_FACE -> canSubmit.value
                Step.CAMPAIGN_RESULT -> chosenImage.value != null
                // Disabled while a send is running, so the button cannot post twice; post also
                // returns early in that case.
                Step.EDIT_POST -> submitEnabled.value != true
                else -> false
            }
        }
        // Every value that update reads is a source, so a change in any of them refreshes the
        // gate; sources are only followed while formGate has an active observer.
        addSource(stepData) { update() }
        addSource(chosenImage) { update() }
        addSource(submitEnabled) { update() }
        addSource(canSubmit.asLiveData()) { update() }
    }

    /**
     * Later calls are ignored, so the flow keeps its step and its data.
     */
    fun initialize(infId: String, feedEntity: FeedEntity?) {
        if (this::infId.isInitialized) return
        this.infId = infId
        this.feedEntity.value = feedEntity
        // Stays null for a new post, since there is no feedEntity to take it from.
        imageUrl.value = feedEntity?.influencerBrief?.profilePicUrl
        contentVisible.value = true
        // An existing post opens on its text with its title filled in; a new post opens on the
        // kind step.
        if (feedEntity != null) {
            text.value = feedEntity.title.orEmpty()
            show(Step.EDIT_POST)
        } else {
            show(Step.PICK_MEDIA)
        }
    }

    /**
     * Every step change goes through here, so stepData, statusText and uiState always agree.
     */
    private fun show(step: Step) {
        // POST_DONE is not stacked, so back never returns to it.
        if (step != Step.POST_DONE) steps.addLast(step)
        stepData.value = step
        statusText.value = when (step) {
            Step.PICK_MEDIA -> context.getString(R.string.post_feed_step_kind)
            Step.SWAP_UPLOAD_OPTION, Step.PICK_SWAP_FACE -> context.getString(R.string.post_kind_third)
            Step.CAMPAIGN_OPTION, Step.CAMPAIGN_RESULT ->
                context.getString(if (campaign == Kind.HALLOWEEN) R.string.generate_halloween else R.string.generate_your_yearbook)
            Step.EDIT_POST -> context.getString(R.string.post_feed_step_edit)
            // Keeps whatever status text the previous step set.
            Step.POST_DONE -> statusText.value
        }
        _uiState.value = _uiState.value.copy(step = step)
    }

    /** The content kind step's choice; photos and videos come back through [addMedia]. */
    fun chooseKind(kind: ContentKind) {
        when (kind) {
            ContentKind.SWAP_FACE -> show(Step.SWAP_UPLOAD_OPTION)
            ContentKind.YEARBOOK, ContentKind.HALLOWEEN -> {
                campaign = if (kind == ContentKind.YEARBOOK) Kind.YEARBOOK else Kind.HALLOWEEN
                show(Step.CAMPAIGN_OPTION)
            }
            // These are handled by their pickers in the fragment and leave the step unchanged.
            ContentKind.PHOTO, ContentKind.VIDEO -> Unit
        }
    }

    /** The action button of the step shown. */
    fun submit() {
        // Steps without a case, PICK_MEDIA and POST_DONE, do nothing.
        when (stepData.value) {
            Step.SWAP_UPLOAD_OPTION -> show(Step.PICK_SWAP_FACE)
            Step.PICK_SWAP_FACE -> {
                val bg = _bgUri.value
                val fg = _fgUri.value
                // Both errors are set or cleared on each press, so every missing image is flagged
                // at once; the swap starts only when both images are set.
                _bgError.value = if (bg == null) ErrorState.ErrorMessage(ComposeText.StringResource(R.string.swap_face_error_no_background)) else null
                _fgError.value = if (fg == null) ErrorState.ErrorMessage(ComposeText.StringResource(R.string.swap_face_error_no_face)) else null
                if (bg != null && fg != null) _events.tryEmit(Event.SwapFace(bg.uri.toString(), fg.uri.toString()))
            }
            // Does nothing when no campaign is set.
            Step.CAMPAIGN_OPTION -> campaign?.let { _pickFaceRequests.tryEmit(it) }
            // A chosen result is treated like a picked photo: it becomes the post's image and the
            // text step comes next.
            Step.CAMPAIGN_RESULT -> chosenImage.value?.let {
                addMedia(SocialMediaType.Image, ContentAwareUri(it, null))
            }
            Step.EDIT_POST -> post()
            else -> Unit
        }
    }

    fun onBackPressed() {
        // Back is ignored while a send is running.
        if (submitEnabled.value == true) return
        // Drops the current step, then takes the one before it, which show pushes back on; e.g.
        // [PICK_MEDIA, CAMPAIGN_OPTION] empties and becomes [PICK_MEDIA] again.
        steps.removeLastOrNull()
        val previous = steps.removeLastOrNull()
        // An existing post always closes on back, because its flow starts on the text step; a new
        // post closes from its first step.
        if (previous == null || feedEntity.value != null) _events.tryEmit(Event.Close) else show(previous)
    }

    /** A picture or video for the post, picked or made; the text step comes next. */
    fun addMedia(type: SocialMediaType, uri: ContentAwareUri) {
        media.value = type to uri
        // Clears a no-media error left over from an earlier attempt.
        submitState.value = null
        show(Step.EDIT_POST)
    }

    /** The campaign's face was picked: its pictures are made on the wait screen. */
    fun onCampaignFacePicked(uri: ContentAwareUri) {
        // The face's Uri is sent as a string; with no campaign nothing is emitted.
        campaign?.let { _events.tryEmit(Event.Wait(it, uri.uri.toString())) }
    }

    /** The campaign's pictures, made on the wait screen: one is chosen for the post. */
    fun setImages(uris: List<Uri>) {
        images.value = uris
        // The first picture is chosen by default, so the result step's button is enabled at once;
        // an empty list leaves nothing chosen.
        chosenImage.value = uris.firstOrNull()
        show(Step.CAMPAIGN_RESULT)
    }

    fun chooseImage(uri: Uri) {
        chosenImage.value = uri
    }

    fun setBgImage(uri: ContentAwareUri) {
        _bgUri.value = uri
        // Setting an image clears only that image's own error.
        _bgError.value = null
    }

    fun setFgImage(uri: ContentAwareUri) {
        _fgUri.value = uri
        _fgError.value = null
        fgImageCaption.value = context.getString(R.string.swap_face_fg_caption)
    }

    private fun post() {
        // Guards against a second send while one is running.
        if (submitEnabled.value == true) return
        val feed = feedEntity.value
        val picked = media.value
        // A new post needs media; an existing post can be sent again with only its text.
        if (feed == null && picked == null) {
            submitState.value = ErrorState.ErrorMessage(ComposeText.StringResource(R.string.post_feed_no_media))
            return
        }
        // Set before the coroutine starts, so formGate disables the button and back is blocked
        // straight away.
        submitEnabled.value = true
        feedState.value = null
        viewModelScope.launch {
            val description = text.value.orEmpty()
            val result = when {
                // An existing post is modified with its id, the influencer and the text only.
                feed != null -> api.modifyFeed(ModifyFeedRequest(feed.feedId, infId, description))
                // picked is non-null here, because this branch has no feed and the check above
                // ruled out both being null; a scheme starting with http is sent by its address,
                // and anything else, such as a content Uri, is uploaded.
                picked!!.second.uri.scheme?.startsWith("http") == true -> api.submitFeed(
                    SubmitFeeRequest(infId, description, picked.first.value, picked.second.uri.toString(), checked.value == true)
                )
                else -> upload(description, picked.first, picked.second.uri)
            }
            // Reset before the result is handled, so the button and back work again after both
            // success and failure.
            submitEnabled.value = false
            result.onSuccess {
                // Lets uiState collectors learn which post was made.
                _uiState.value = _uiState.value.copy(feedId = it.feedId)
                show(Step.POST_DONE)
            }.onFailure {
                // The error is shown on the text step, and the cause also goes out as an Error
                // event.
                feedState.value = ErrorState.ErrorMessage(ComposeText.StringResource(R.string.post_publish_failed))
                _events.tryEmit(Event.Error(it))
            }
        }
    }

    /** A picked file goes up with the post (multipart POST /media/feeds). */
    private suspend fun upload(description: String, type: SocialMediaType, uri: Uri): Result<PostFeedResponse> {
        // The length is needed up front for contentLength; any exception, or a provider that gives
        // no descriptor, fails the upload before any request is made.
        val length = withContext(Dispatchers.IO) {
            runCatching { context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } }.getOrNull()
        } ?: return Result.failure(IllegalArgumentException("Cannot read $uri"))
        // The provider's type is preferred; otherwise the type falls back to a default for the
        // media kind.
        val mime = context.contentResolver.getType(uri) ?: if (type == SocialMediaType.Video) "video/mp4" else "image/jpeg"
        val plain = "text/plain".toMediaType()
        // Each text field goes as its own plain-text part, and the fans flag goes as "true" or
        // "false".
        return api.createFeed(
            influencerId = infId.toRequestBody(plain),
            description = description.toRequestBody(plain),
            mediaType = type.value.toRequestBody(plain),
            isSendToFans = (checked.value == true).toString().toRequestBody(plain),
            createInfluencer = null,
            media = MultipartBody.Part.createFormData("media", uri.lastPathSegment ?: "media", streamBody(uri, mime.toMediaType(), length)),
        )
    }

    /** The picked file, read from its provider while the request is written. */
    private fun streamBody(uri: Uri, contentType: MediaType, length: Long): RequestBody = object : RequestBody() {
        override fun contentType() = contentType
        // AssetFileDescriptor reports -1 for an unknown length, and OkHttp reads -1 as an unknown
        // length.
        override fun contentLength() = length
        // Opens a new stream each time it runs, so a repeated write reads the file again from the
        // start.
        override fun writeTo(sink: BufferedSink) {
            // A provider that gives no stream fails the write with an IOException, which fails the
            // request.
            val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot read $uri")
            input.source().use { sink.writeAll(it) }
        }
    }
}
