/*
 * Backs the home navigation screen: it reports whether to show a notification badge, holds a
 * one-shot feed id, and wraps the user and prize repositories. On creation it reads the FCM token
 * and sends it to the user settings. checkNewNotification compares the newest notification
 * timestamp with the last-seen one and publishes the result through the LiveData from
 * getNewNotification. setRefreshFeedId stores an id that consumeRefreshFeedId hands out once. The
 * suspend getters log failures and return null or an empty list instead of throwing.
 */
package com.lorvavio.android.vaib.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import push.FcmTokenProvider
import app.repository.InfluencerRepository
import repository.NotificationRepository
import app.repository.UserSession
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.model.GenerateBooleanResponse
import com.lorvavio.android.vaib.http.model.ReferralInfo
import com.lorvavio.android.vaib.http.model.UserPointPrize
import com.lorvavio.android.vaib.http.model.UserSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AppLog
import com.lorvavio.android.vaib.http.response.toResult
import org.koin.core.component.inject

class HomeNavViewModel : BaseViewModel() {

    private val userService by inject<UserSession>()
    private val prizeService by inject<InfluencerRepository>()
    private val notificationRepository by inject<NotificationRepository>()

    /**
     * Written by setRefreshFeedId and cleared by consumeRefreshFeedId, so each stored id is handed
     * out once.
     */
    private var refreshFeedId: String? = null

    /**
     * Created with default settings, so it has no replay and an emit made while nothing collects
     * is lost.
     */
    val refreshFeedsEvents = MutableSharedFlow<Unit>()

    /** A tap on the tab already shown; its page scrolls back to the top or reloads. */
    val notificationFlow: SharedFlow<Unit> get() = refreshFeedsEvents

    private val notificationBadgeState = MutableStateFlow(false)
    private val newNotification: LiveData<Boolean> =
        notificationBadgeState.asLiveData()

    init {
        // Runs once for each ViewModel instance.
        retrieveAndPatchFCMToken()
    }

    private fun retrieveAndPatchFCMToken() {
        viewModelScope.launch {
            try {
                val fcmToken = FcmTokenProvider.getToken()
                AppLog.info("FCM token: $fcmToken")
                // An empty token turns push off: a token of "" gives pushNotificationsEnabled
                // false with an empty pushToken.
                val settings = UserSettings(
                    pushNotificationsEnabled = (fcmToken.isNotEmpty()),
                        pushToken = fcmToken
                )
                // getOrThrow moves a failed Result into the catch, so token errors and update
                // errors are logged in the same way.
                userService.updateUserSettings(settings).getOrThrow()
            } catch (t: Throwable) {
                AppLog.error(t, "retrieve and patch FCM Token error")
            }
        }
    }

    fun tryShowNotificationBadge(): Boolean {
        // The first call sets the session flag and returns true. Each later call returns false
        // while the flag stays set.
        return if (!userService.badgeShown.value) {
            userService.badgeShown.set(true)
            true
        } else return false
    }

    fun checkNewNotification() {
        viewModelScope.launch {
            // A limit of 1 fetches only the newest notification.
            val result = notificationRepository.getNotifications(offset = null, limit = 1)
            val latest: Long? =
                result.toResult()
                    .map { it.items?.firstOrNull()?.timestamp }
                    .onFailure {
                        AppLog.error(it, "check new notification error")
                    }.getOrNull()
            // For example, a latest timestamp of 1500 against a last-seen 1200 sets the badge to
            // true, while equal values set it to false. A failed call or an empty list also clears
            // it.
            latest?.let {
                val lastSeen = notificationRepository.lastSeenTimestamp.value
                AppLog.info("check notification: $it, $lastSeen")
                notificationBadgeState.value = it > lastSeen
            } ?: run { notificationBadgeState.value = false }
        }
    }

    /**
     * Returns null after logging when the claim fails.
     */
    suspend fun claimPendingPrize(prizeId: String): GenerateBooleanResponse? =
        prizeService.claimPrize(prizeId)
            .onFailure {
                AppLog.error(it, "claimPendingPrize error")
            }.getOrNull()

    fun consumeRefreshFeedId(): String? {
        val temp = refreshFeedId
        refreshFeedId = null
        return temp
    }

    fun getNewNotification(): LiveData<Boolean> {
        return newNotification
    }

    /**
     * A failed call and a response without prizes both give an empty list.
     */
    suspend fun getPendingPrizes(): List<UserPointPrize> =
        prizeService.getPendingPrizes()
            .onFailure {
                AppLog.error(it, "getPendingPrize error")
            }
            .getOrNull()
            ?.prizes
            .orEmpty()

    suspend fun getReferralInfo(): ReferralInfo? =
        userService.fetchReferralInfo()
            .onFailure {
                AppLog.error(it, "getReferralInfo error")
            }
            .getOrNull()


    /**
     * Gives null when the call fails or when additionalInfo or countryCode is missing.
     */
    suspend fun getRefreshCountryCode(): String? {
        return userService.getMe()
            .onFailure {
                AppLog.error(it, "fetch country code error")
            }
            .getOrNull()
            ?.additionalInfo
            ?.countryCode
    }

    fun setRefreshFeedId(feedId: String) {
        AppLog.info("set refresh feeds with id: $feedId")
        refreshFeedId = feedId
    }
}
