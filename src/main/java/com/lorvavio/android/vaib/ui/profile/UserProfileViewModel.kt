/*
 * Holds the state of the user's profile page. The profile comes from the session's flow, while
 * balances and referral info are filled in by refresh. Referral clicks become actions on a shared
 * flow for the fragment to carry out. Push settings and logout go to the server in the view
 * model's scope. Every failure is logged and leaves the page usable.
 */
package com.lorvavio.android.vaib.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.capture.NumberFormatter
import app.repository.UserSession
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.model.ReferralInfo
import com.lorvavio.android.vaib.http.model.UserProfile
import com.lorvavio.android.vaib.http.model.UserSettings
import com.lorvavio.android.vaib.http.response.ApiResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.AppLog
import org.koin.core.component.inject

/** The signed-in user's profile page: who they are, their balances, referral and settings. */
class UserProfileViewModel : BaseViewModel() {
    /**
     * Resolved lazily from Koin on first use.
     */
    private val api: ApiService by inject()

    /** What the page asks its fragment to do with a referral value. */
    sealed interface ReferralAction {
        data class CopyCode(val code: String) : ReferralAction
        data class ShareLink(val code: String, val link: String) : ReferralAction
    }

    /**
     * A null session user becomes an empty UserProfile, so bindings never see null.
     */
    val userProfile: LiveData<UserProfile> = UserSession.meState().map { it?.profile ?: UserProfile() }.asLiveData()

    val balance = MutableLiveData<String>()
    val tokenBalance = MutableLiveData<String>()
    /**
     * The row is hidden until a token balance is loaded, and also when the balance formats the
     * same as zero. The strings are compared, so "0" from format(0) hides the row.
     */
    val rowTokensVisible: LiveData<Boolean> = tokenBalance.map { it != null && it != format(0) }

    /** Whether push notifications are on, as this device last told the server. */
    val switchChecked = MutableLiveData<Boolean>()

    private val referralInfo = MutableLiveData<ReferralInfo?>()
    /**
     * With no referral info, code and link read as empty text and referralEnabled as false.
     */
    val refCodeText: LiveData<String> = referralInfo.map { it?.referralCode.orEmpty() }
    val referralText: LiveData<String> = referralInfo.map { it?.referralLink.orEmpty() }
    val referralEnabled: LiveData<Boolean> = referralInfo.map { it?.enabled == true }

    /**
     * One slot of spare buffer lets tryEmit succeed from a click without suspending. If the
     * collector has not taken an earlier action while the slot is full, tryEmit returns false and
     * the new action is dropped.
     */
    private val referralActions = MutableSharedFlow<ReferralAction>(extraBufferCapacity = 1)
    val referralActionFlow: SharedFlow<ReferralAction> get() = referralActions

    private fun format(amount: Long) = NumberFormatter.instance.numberFormat().format(amount)

    /** Reloads the user, the balances and the referral info. */
    fun refresh() {
        // The steps run in order in one coroutine. A failing step is logged, and the steps after
        // it still run.
        viewModelScope.launch {
            UserSession.getMe().onFailure { AppLog.error(it, "getMe error") }
            when (val result = api.getUserBalance()) {
                is ApiResult.SuccessResponse -> {
                    balance.value = format(result.body.balance)
                    tokenBalance.value = format(result.body.tokenBalance)
                }
                else -> AppLog.warn("balance not loaded: $result")
            }
            // A failed fetch sets null, which clears the code and link texts and turns referral
            // off.
            referralInfo.value = UserSession.fetchReferralInfo().onFailure { AppLog.error(it, "referral info error") }.getOrNull()
        }
    }

    fun onRefCodeClick() {
        // Without a code, nothing is emitted.
        referralInfo.value?.referralCode?.let { referralActions.tryEmit(ReferralAction.CopyCode(it)) }
    }

    fun onReferralClick() {
        val info = referralInfo.value ?: return
        val link = info.referralLink ?: return
        // The code may be empty here; only the link is required.
        referralActions.tryEmit(ReferralAction.ShareLink(info.referralCode.orEmpty(), link))
    }

    fun setPushEnabled(enabled: Boolean) {
        // The switch shows the new value before the server answers. A failed update is only
        // logged, and the switch keeps that value.
        switchChecked.value = enabled
        viewModelScope.launch {
            UserSession.updateUserSettings(UserSettings(pushNotificationsEnabled = enabled))
                .onFailure { AppLog.error(it, "update push setting error") }
        }
    }

    /** Signs out on the server, then ends the session here; the open pages then show login. */
    fun logout() {
        viewModelScope.launch {
            val result = api.logout()
            // The local session ends even when the server logout fails.
            if (result !is ApiResult.SuccessResponse) AppLog.warn("logout on server failed: $result")
            UserSession.logout("logout")
        }
    }
}
