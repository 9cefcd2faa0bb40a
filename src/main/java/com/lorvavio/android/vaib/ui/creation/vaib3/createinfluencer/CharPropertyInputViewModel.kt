/*
 * Holds the state for one text-input screen as Compose state the UI reads: the current text, flags
 * for submitting and generating, and a moderation message. configure must run first, because
 * generatePersona does nothing while pendingRequest is null, and maxLength and requestType stay
 * null until then. Submitted text is trimmed and sent to repository moderation. Approval emits
 * FinishWithContent on events, while a rejection or error sets moderationMessage. Pasted and
 * generated text both pass through applyInputContent, which truncates to maxLength and clears the
 * message.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePersona
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.AppLog
import org.koin.core.component.inject
import app.repository.InfluencerRepository

class CharPropertyInputViewModel : BaseViewModel() {
    private val repository: InfluencerRepository by inject()

    /**
     * With no replay or buffer, emit returns at once and the event is lost if nothing is
     * collecting, so the screen must be collecting before a submit finishes.
     */
    private val mutableEvents = MutableSharedFlow<UiEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * The lazy delegate reads userTagsFlow from the repository on first access only, and later
     * reads reuse that same reference.
     */
    val tags by lazy {
        repository.userTagsFlow
    }

    var inputContent by mutableStateOf("")
        private set

    var isSubmitting by mutableStateOf(false)
        private set

    var isGenerating by mutableStateOf(false)
        private set

    var moderationMessage: String? by mutableStateOf(null)
        private set

    private var requestType: String? = null
    private var maxLength: Int? = null
    private var pendingRequest: GeneratePersona.RawSingleRequest? = null

    fun configure(request: CreateInfluencerRequest, type: String, maxContentLength: Int?) {
        requestType = type
        maxLength = maxContentLength
        pendingRequest = GeneratePersona.RawSingleRequest(request, type)
    }

    fun fetchAllTags() {
        viewModelScope.launch {
            repository.fetchAllTags()
        }
    }

    fun pasteFromClipboard(contentFromClipboard: String) {
        // Pasting appends to the current text and then truncates the combined string. With
        // maxLength 10, "abcdefgh" plus "xyz" becomes "abcdefghxy".
        applyInputContent(inputContent + contentFromClipboard)
    }

    /**
     * The parameter shadows the inputContent property, so the caller's text is checked, not the
     * stored state. Whitespace-only input returns without touching any state.
     */
    fun submitInputContent(inputContent: String) {
        val normalizedContent = inputContent.trim()
        if (normalizedContent.isEmpty()) {
            return
        }

        viewModelScope.launch {
            isSubmitting = true

            val result = repository.moderateContent(
                content = normalizedContent,
                type = requestType,
                withAutoCorrect = false,
            )

            // The flag is cleared before the result is examined, so it is already false when an
            // event or message appears.
            isSubmitting = false

            when (result) {
                is NetworkResponse.Success -> {
                    val moderationResponse = result.body
                    if (moderationResponse.result) {
                        // Text returned by moderation is preferred, and the trimmed input is used
                        // when moderatedText is null.
                        mutableEvents.emit(
                            UiEvent.FinishWithContent(moderationResponse.moderatedText ?: normalizedContent)
                        )
                    } else {
                        // A rejection always leaves a non-null message, even when the server sent
                        // none.
                        moderationMessage = moderationResponse.message.orEmpty()
                    }
                }

                is NetworkResponse.Error -> {
                    AppLog.e(result.error, "submitInputContent error")
                    moderationMessage = ""
                }
            }
        }
    }

    fun generatePersona() {
        // Returns early when configure was never called, or while an earlier generation is still
        // running.
        val request = pendingRequest ?: return
        if (isGenerating) {
            return
        }

        viewModelScope.launch {
            isGenerating = true
            val response = repository.generatePersona(request)
            isGenerating = false

            // A non-empty result replaces the input through applyInputContent. Empty results and
            // failures only set a non-null message.
            response.onSuccess { personaResponse ->
                if (!personaResponse.result.isNullOrEmpty()) {
                    applyInputContent(personaResponse.result)
                } else {
                    AppLog.d("generatePersona return empty result")
                    moderationMessage = ""
                }

            }.onFailure { throwable ->
                AppLog.e(throwable, "generatePersona error")
                moderationMessage = ""
            }
        }
    }

    fun applyInputContent(input: String) {
        // A null maxLength means no limit. Otherwise only the first limit characters are kept, so
        // with limit 5 "persona text" becomes "perso".
        inputContent = maxLength?.let { limit ->
            input.take(limit)
        } ?: input
        // Any text change clears a shown moderation message.
        moderationMessage = null
    }

    sealed interface UiEvent {
        data class FinishWithContent(val content: String?) : UiEvent
    }
}
