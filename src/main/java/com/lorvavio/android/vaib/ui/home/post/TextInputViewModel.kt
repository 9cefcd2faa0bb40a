/*
 * Holds the text typed for a post and, on submit, sends it to the repository's moderation call.
 * The outcome is reported once on a shared flow as finish, violation or error, and a loading flag
 * is raised while moderation runs.
 */
package com.lorvavio.android.vaib.ui.home.post

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.repository.FeedRepository

class TextInputViewModel(
    private val feedRepository: FeedRepository
) : BaseViewModel() {

    /**
     * With no replay or buffer, anything emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<StepsState>()
    val events = _events

    private val _text = mutableStateOf("")
    private fun setText(s: String) { _text.value = s }
    fun getText(): String = _text.value

    private val _isLoading = mutableStateOf(false)
    private fun setLoading(b: Boolean) { _isLoading.value = b }
    fun isLoading(): Boolean = _isLoading.value

    fun submitInputContent(allowEmpty: Boolean) {
        viewModelScope.launch {
            val textValue = getText()
            // Empty input skips moderation: with allowEmpty it finishes with "", otherwise it
            // emits nothing.
            if(textValue.isEmpty()){
                if(allowEmpty)
                    _events.emit(StepsState.FinishWithContent(""))
                return@launch
            }
            setLoading(true)
            val result = feedRepository.moderate(textValue)
            setLoading(false)
            result.onSuccess {
                if(it.result){
                    // Prefer the moderated text, fall back to the original input
                    _events.emit(StepsState.FinishWithContent(it.moderatedText ?: textValue))
                }else{
                    _events.emit(StepsState.ShowViolationDialog)
                }
            }
            result.onFailure {
                // A throwable without a message produces the text "null" here.
                _events.emit(StepsState.ShowError(it, it.message.toString()))
            }
        }
    }

    fun setInput(input:String){
        setText(input)
    }

    sealed interface StepsState{
        /**
         * The message defaults to the throwable's message when the caller gives none.
         */
        data class ShowError(private val throwable: Throwable? = null,
                             val message: String? = throwable?.message) : StepsState
        data class FinishWithContent(val content: String?) : StepsState
        data object ShowViolationDialog : StepsState
    }

}
