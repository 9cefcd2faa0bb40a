package com.lorvavio.android.vaib.ui.profile

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import api.ApiService
import app.repository.UserSession
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.response.ApiResult
import java.io.ByteArrayOutputStream
import logging.AppLog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.inject

/** Holds the picture the user picked for their avatar and uploads it. */
class EditProfileAvatarViewModel : BaseViewModel() {
    private val api: ApiService by inject()

    val avatar = MutableLiveData<Bitmap>()
    val saveEnabled: LiveData<Boolean> = avatar.map { it != null }

    /** The user's avatar as it is now. */
    val currentAvatarUrl: String? get() = UserSession.meState().value?.profile?.profileImageUrl

    /** Uploads the picked picture as a JPEG; true when the profile now shows it. */
    suspend fun save(): Boolean {
        val bitmap = avatar.value ?: return false
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val part = MultipartBody.Part.createFormData(
            "profile_image", "avatar.jpg", jpeg.toRequestBody("image/jpeg".toMediaType()),
        )
        val result = api.updateUserProfileImage(part)
        if (result !is ApiResult.SuccessResponse) {
            AppLog.warn("avatar upload failed: $result")
            return false
        }
        UserSession.getMe()
        return true
    }
}
