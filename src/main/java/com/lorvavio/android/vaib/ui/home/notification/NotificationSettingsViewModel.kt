package com.lorvavio.android.vaib.ui.home.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiService
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.model.PatchUserSettingsReq
import com.lorvavio.android.vaib.http.model.UserSettingItemData
import com.lorvavio.android.vaib.http.model.UserSettingOptionData
import com.lorvavio.android.vaib.http.model.UserSettingsData
import kotlinx.coroutines.launch
import logging.AppLog
import org.koin.core.component.inject

/** The user's push-notification settings as the server keeps them; a choice is saved there. */
class NotificationSettingsViewModel : BaseViewModel() {
    private val api: ApiService by inject()

    private val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = loading

    private val settingsData = MutableLiveData<List<UserSettingsData>>(emptyList())
    val settings: LiveData<List<UserSettingsData>> get() = settingsData

    fun load() = viewModelScope.launch {
        loading.value = true
        api.getUserNotificationSettings()
            .onSuccess { settingsData.value = it }
            .onFailure { AppLog.error(it, "load notification settings error") }
        loading.value = false
    }

    /** Saves [option] for [item], then shows the settings as the server has them. */
    fun select(item: UserSettingItemData, option: UserSettingOptionData) = viewModelScope.launch {
        loading.value = true
        api.patchUserNotificationSettings(request = PatchUserSettingsReq(item.key, option.value))
            .onSuccess { load() }
            .onFailure {
                AppLog.error(it, "save notification setting error")
                loading.value = false
            }
    }
}
