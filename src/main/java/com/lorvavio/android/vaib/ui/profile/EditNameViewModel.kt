package com.lorvavio.android.vaib.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import api.ApiService
import app.repository.UserSession
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.model.PatchUserProfile
import com.lorvavio.android.vaib.http.response.ApiResult
import org.koin.core.component.inject

/** Edits the user's name, email and bio; a field left as it was is not sent. */
class EditNameViewModel : BaseViewModel() {
    private val api: ApiService by inject()
    private val profile = UserSession.meState().value?.profile

    val name = MutableLiveData(profile?.username.orEmpty())
    val email = MutableLiveData(profile?.email.orEmpty())
    val bio = MutableLiveData(profile?.bio.orEmpty())

    /** The server's message when saving failed. */
    val hint = MutableLiveData<String>()
    val loading = MutableLiveData(false)

    /** A name is required, and something must have changed. */
    val saveEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { _: String? ->
            value = !name.value.isNullOrBlank() && changes() != PatchUserProfile()
        }
        addSource(name, update)
        addSource(email, update)
        addSource(bio, update)
    }

    private fun changes() = PatchUserProfile(
        name = name.value?.trim()?.takeIf { it != profile?.username.orEmpty() },
        bio = bio.value?.trim()?.takeIf { it != profile?.bio.orEmpty() },
        email = email.value?.trim()?.takeIf { it != profile?.email.orEmpty() },
    )

    /** Saves the changes; true when the server took them and the session holds the new profile. */
    suspend fun save(): Boolean {
        loading.value = true
        val result = api.updateUserProfile(changes())
        loading.value = false
        if (result is ApiResult.SuccessResponse) {
            UserSession.getMe()
            return true
        }
        hint.value = (result as? ApiResult.ApiErrorResponse)?.body?.message ?: result.toString()
        return false
    }
}
