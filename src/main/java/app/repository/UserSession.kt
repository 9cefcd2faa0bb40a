package app.repository

import android.content.Context
import app.preference.PreferenceManager
import app.preference.PreferenceVar
import api.ApiService
import com.lorvavio.android.vaib.http.model.MeModel
import com.lorvavio.android.vaib.http.model.ReferralInfo
import com.lorvavio.android.vaib.http.model.UserSettings
import com.lorvavio.android.vaib.http.response.Result
import com.lorvavio.android.vaib.http.response.toResult
import com.lorvavio.android.vaib.ui.login.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.AppLog
import org.koin.core.component.KoinComponent

/**
 * The signed-in user: the session token and the user it belongs to, kept in the user
 * preferences so the session outlives the process. A guest session has a token and a user marked
 * as guest; a logged-in one a token and a registered user.
 */
object UserSession : KoinComponent {
    private val api: ApiService get() = getKoin().get()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val tokenVar by lazy { PreferenceVar(PreferenceManager.user, "token", "", String::class.java) }
    private val meVar by lazy { PreferenceVar<MeModel?>(PreferenceManager.user, "me", null, MeModel::class.java) }
    private val me by lazy { MutableStateFlow(meVar.value) }
    private val logouts = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Whether the notification badge was shown once already. */
    val badgeShown by lazy { PreferenceVar(PreferenceManager.user, "badgeShown", false, Boolean::class.javaObjectType) }

    /** The session token, empty without a session. */
    val token: String get() = tokenVar.value

    val userId: String? get() = me.value?.userId

    fun meState(): StateFlow<MeModel?> = me.asStateFlow()

    fun isLoggedIn(): Boolean = token.isNotEmpty() && me.value?.isGuest == false

    fun isGuest(): Boolean = me.value?.isGuest == true

    /** Why the session was ended, each time it is ended from outside (e.g. the token expired). */
    fun logoutEvents(): Flow<String> = logouts.asSharedFlow()

    /** Starts a session for [user] with [token] (a sign-in or a guest session). */
    fun login(token: String, user: MeModel) {
        tokenVar.set(token)
        updateMe(user)
    }

    /** Ends the session; [reason] goes to every open page, which then opens login. */
    fun logout(reason: String) {
        tokenVar.remove()
        meVar.remove()
        me.value = null
        logouts.tryEmit(reason)
    }

    private fun updateMe(user: MeModel) {
        meVar.set(user)
        me.value = user
    }

    /** Runs [block] with a logged-in user; otherwise opens login instead. */
    fun requireLogin(context: Context, block: () -> Unit) {
        if (isLoggedIn()) block() else context.startActivity(LoginActivity.newIntent(context))
    }

    suspend fun getMe(): Result<MeModel> = api.getMe().toResult().onSuccess { updateMe(it) }

    /** Reloads the user in the background. */
    fun refreshUser() {
        scope.launch {
            api.refreshUser().onSuccess { updateMe(it) }.onFailure { AppLog.error(it, "refreshUser failed") }
        }
    }

    suspend fun updateUserSettings(settings: UserSettings): Result<Unit> = api.updateUserSettings(settings).toResult()

    suspend fun fetchReferralInfo(): Result<ReferralInfo> = api.getReferralInfo()
}
