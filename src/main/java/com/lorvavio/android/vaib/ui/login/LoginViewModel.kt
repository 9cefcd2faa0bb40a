package com.lorvavio.android.vaib.ui.login

import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.extension.launchIn
import app.repository.UserSession
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.AuthMobileRequest
import com.lorvavio.android.vaib.http.model.AuthOtpRequest
import com.lorvavio.android.vaib.http.model.AuthOtpVerify
import com.lorvavio.android.vaib.http.model.MeModel
import com.lorvavio.android.vaib.http.response.toResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.component.inject

/**
 * Sign-in: as a guest, or with a code sent to a phone number or an email. The pages bind its
 * LiveData; [events] tells the activity where to go next.
 */
class LoginViewModel : BaseViewModel() {
    enum class LoginTab(val value: String) { PHONE("phone"), EMAIL("email") }

    sealed interface Event {
        /** The code was sent; the code page opens. */
        data object OtpSent : Event

        /** A session was started. */
        data class LoggedIn(val tab: LoginTab?) : Event
    }

    private val api: ApiService by inject()

    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    // The options page: an optional code input, and the error of the last attempt.
    val inputText = MutableLiveData("")
    val inputVisible: LiveData<Boolean> = MutableLiveData(false)
    val primaryLayoutVisible: LiveData<Boolean> = MutableLiveData(true)
    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage

    // The phone/email page.
    val tab = MutableLiveData(LoginTab.PHONE)
    val countryCode = MutableLiveData(DEFAULT_COUNTRY_CODE)
    val primaryText = MutableLiveData("")
    val secondaryText = MutableLiveData("")
    private val submitting = MutableLiveData(false)
    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    /** Whether the code can be asked for: a plausible phone number or email, nothing in flight. */
    val enabled: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { value = submitting.value != true && isInputValid(tab.value, primaryText.value, secondaryText.value) }
        addSource(tab) { update() }
        addSource(primaryText) { update() }
        addSource(secondaryText) { update() }
        addSource(submitting) { update() }
    }

    // The code page: seconds until the code can be sent again.
    private val mutableSeconds = MutableLiveData(0)
    val seconds: LiveData<Int> = mutableSeconds
    private var countdown: Job? = null

    /** Where the code went, as the user typed it. */
    val target: String
        get() = if (tab.value == LoginTab.EMAIL) secondaryText.value.orEmpty().trim() else phoneNumber()

    private fun phoneNumber() = countryCode.value.orEmpty() + primaryText.value.orEmpty().filter { it.isDigit() }

    fun selectTab(loginTab: LoginTab) {
        tab.value = loginTab
        mutableMessage.value = ""
    }

    /** Starts a guest session for this device. */
    fun continueAsGuest() = viewModelScope.launchIn {
        val deviceId = Settings.Secure.getString(FnfApp.appContext().contentResolver, Settings.Secure.ANDROID_ID) ?: "device"
        api.authMobile(AuthMobileRequest(deviceId)).toResult()
            .onSuccess { login(it.token, it.user, null) }
            .onFailure { mutableErrorMessage.value = it.message }
    }

    /** Sends a sign-in code to the phone number or email of the current tab. */
    fun requestOtp() = viewModelScope.launchIn {
        submitting.value = true
        val loginTab = tab.value ?: LoginTab.PHONE
        val result = when (loginTab) {
            LoginTab.PHONE -> api.requestPhoneOtp(AuthOtpRequest(phoneNumber = target)).toResult()
            LoginTab.EMAIL -> api.requestEmailOtp(AuthOtpRequest(email = target))
        }
        submitting.value = false
        result.onSuccess {
            mutableMessage.value = ""
            startCountdown()
            mutableEvents.emit(Event.OtpSent)
        }.onFailure { mutableMessage.value = it.message }
    }

    /** Signs in with the [code] that was sent. */
    fun verifyOtp(code: String) = viewModelScope.launchIn {
        val loginTab = tab.value ?: LoginTab.PHONE
        val request = when (loginTab) {
            LoginTab.PHONE -> AuthOtpVerify(phoneNumber = target, code = code)
            LoginTab.EMAIL -> AuthOtpVerify(email = target, code = code)
        }
        val result = when (loginTab) {
            LoginTab.PHONE -> api.verifyPhoneOtp(request)
            LoginTab.EMAIL -> api.verifyEmailOtp(request)
        }.toResult()
        result.onSuccess { me -> login(me.token.orEmpty(), me, loginTab) }
            .onFailure { mutableMessage.value = it.message }
    }

    /** A sign-in with a tab is tracked as completed; a guest session has none. */
    private suspend fun login(token: String, user: MeModel, loginTab: LoginTab?) {
        UserSession.login(token, user)
        loginTab?.let { AnalyticsTracker.track(TrackingEvent.LoginCompleted(it)) }
        mutableEvents.emit(Event.LoggedIn(loginTab))
    }

    private fun startCountdown() {
        countdown?.cancel()
        countdown = viewModelScope.launchIn {
            for (left in RESEND_SECONDS downTo 0) {
                mutableSeconds.value = left
                if (left > 0) delay(1000)
            }
        }
    }

    companion object {
        const val DEFAULT_COUNTRY_CODE = "+1"
        private const val RESEND_SECONDS = 60

        /** A phone number has 6 to 15 digits; an email a name, an @ and a dotted domain. */
        fun isInputValid(tab: LoginTab?, phone: String?, email: String?): Boolean = when (tab) {
            LoginTab.EMAIL -> email.orEmpty().trim().matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            else -> phone.orEmpty().count { it.isDigit() } in 6..15
        }
    }
}
