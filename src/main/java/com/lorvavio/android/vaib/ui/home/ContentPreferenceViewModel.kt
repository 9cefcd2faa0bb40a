/*
 * Keeps the content-preference screen's state in Compose snapshot state and reports outcomes as
 * Close events on a shared flow. The gender starts as the manager's current value.
 * loadGenderSetting fetches the user setting, and saveGenderSetting stores a newly chosen gender.
 * Each sets the loading flag around its suspend work. A Close that carries a throwable reports a
 * failure, while a Close without one lets the screen dismiss normally.
 */
package com.lorvavio.android.vaib.ui.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.model.UserSettingItemData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import preference.ContentPreferenceManager

class ContentPreferenceViewModel(
    private val contentPrefManager: ContentPreferenceManager,
) : BaseViewModel() {

    /**
     * With no replay or buffer, emit suspends until every collector has taken the event, and an
     * event emitted while nothing is collecting is lost.
     */
    private val eventFlow = MutableSharedFlow<ContentPreferenceViewModel.Event>()
    val events: MutableSharedFlow<ContentPreferenceViewModel.Event> = eventFlow

    sealed interface Event {
        data class Close(val throwable: Throwable? = null) : Event
    }

    private val genderState = mutableStateOf(contentPrefManager.currentGender())
    val gender: String get() = genderState.value

    private val userSettingState = mutableStateOf<UserSettingItemData?>(null)
    val userSetting: UserSettingItemData? get() = userSettingState.value
    private fun setUserSetting(value: UserSettingItemData?) {
        userSettingState.value = value
    }

    private val loadingState = mutableStateOf(false)
    val isLoading: Boolean get() = loadingState.value
    private fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    fun loadGenderSetting(): Job = viewModelScope.launch {
        setLoading(true)
        val result = contentPrefManager.fetchUserSetting()
        result.onSuccess { data -> setUserSetting(data) }
        // Only a failure closes the screen here; a successful fetch stores the data and emits
        // nothing.
        result.exceptionOrNull()?.let { throwable ->
            eventFlow.emit(Event.Close(throwable))
        }
        // Runs only after any emit above returns, so the loading flag stays on while collectors
        // handle the event.
        setLoading(false)
    }

    fun saveGenderSetting(selectedGender: String) {
        viewModelScope.launch {
            setLoading(true)
            // Picking the gender already held skips the save call and closes without an error.
            if (gender == selectedGender) {
                eventFlow.emit(Event.Close())
            } else {
                val result = contentPrefManager.saveGender(selectedGender)
                // A successful save gives a null exception, so the same Close event reports both
                // outcomes.
                eventFlow.emit(Event.Close(result.exceptionOrNull()))
            }
            setLoading(false)
        }
    }
}
