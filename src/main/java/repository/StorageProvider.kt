package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import api.ApiService
import app.repository.UserSession
import com.lorvavio.android.vaib.http.model.ConversationsItem
import com.lorvavio.android.vaib.http.model.ConversationsListRequestBody
import com.lorvavio.android.vaib.http.model.UserProfile
import com.lorvavio.android.vaib.http.response.toResult
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import logging.AppLog
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The signed-in user's profile and conversations. The conversations are loaded from the API when
 * first observed and again after each [clear].
 */
@OptIn(ExperimentalCoroutinesApi::class)
object StorageProvider : KoinComponent {
    private const val PAGE_SIZE = 20

    private val api: ApiService get() = get()
    private val loads = MutableStateFlow(0)

    fun getUserId(): String? = UserSession.userId

    fun userProfileLiveData(): LiveData<UserProfile?> = UserSession.meState().map { it?.profile }.asLiveData()

    /** Every conversation of the user, the latest first; empty when they can't be loaded. */
    fun conversationsLiveData(): LiveData<List<ConversationsItem>> =
        loads.mapLatest { loadConversations() }.asLiveData()

    /** Drops what was loaded, so every observer gets the conversations anew. */
    fun clear() = loads.update { it + 1 }

    private suspend fun loadConversations(): List<ConversationsItem> {
        val all = mutableListOf<ConversationsItem>()
        var cursor: Long? = null
        do {
            val page = api.getConversations(ConversationsListRequestBody(PAGE_SIZE, cursor)).toResult()
                .onFailure { AppLog.error(it, "load conversations error") }
                .getOrNull() ?: break
            all += page.conversations
            cursor = page.nextPageCursor
        } while (cursor != null)
        return all
    }
}
