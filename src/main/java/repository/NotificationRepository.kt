package repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import api.ApiService
import app.preference.PreferenceManager
import app.preference.PreferenceVar
import com.lorvavio.android.vaib.db.VaibDatabase
import com.lorvavio.android.vaib.http.model.notification.NotificationEntity
import com.lorvavio.android.vaib.http.model.notification.NotificationRemoteKey
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.http.response.toApiError
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The user's notifications, stored page by page as the center scrolls, and the time of the newest
 * one the user has seen: a newer one on the server lights the home badge until the center is read.
 */
class NotificationRepository(private val api: ApiService) : KoinComponent {
    private val db: VaibDatabase by inject()

    /** The timestamp of the newest notification the user has seen; 0 before any. */
    val lastSeenTimestamp by lazy {
        PreferenceVar(PreferenceManager.user, "notification_last_seen_timestamp", 0L, Long::class.javaObjectType)
    }

    /** A page of notifications, newest first, older than [offset] when it is given. */
    suspend fun getNotifications(offset: Long?, limit: Int) =
        api.getPagedNotifications(pageSize = limit, pageCursor = offset)

    /** The stored notifications, newest first; scrolling to the end fetches the next page. */
    @OptIn(ExperimentalPagingApi::class)
    fun pagingFlow(pageSize: Int = 20): Flow<PagingData<NotificationEntity>> =
        Pager(PagingConfig(pageSize), remoteMediator = NotificationRemoteMediator()) {
            db.notificationDao().getNotificationPagingSource()
        }.flow

    /** The user has read the notifications up to [timestamp]. */
    fun markSeen(timestamp: Long) {
        if (timestamp > lastSeenTimestamp.value) lastSeenTimestamp.set(timestamp)
    }

    @OptIn(ExperimentalPagingApi::class)
    private inner class NotificationRemoteMediator : RemoteMediator<Int, NotificationEntity>() {
        override suspend fun load(loadType: LoadType, state: PagingState<Int, NotificationEntity>): MediatorResult {
            val cursor = when (loadType) {
                LoadType.REFRESH -> null
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val last = state.lastItemOrNull() ?: return MediatorResult.Success(endOfPaginationReached = true)
                    db.notificationRemoteKeyDao().findKey(last.notificationId)?.nextPageCursor
                        ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }
            val size = if (loadType == LoadType.REFRESH) state.config.initialLoadSize else state.config.pageSize
            return when (val response = getNotifications(cursor, size)) {
                is ApiResult.SuccessResponse -> {
                    val page = response.body
                    val items = page.items.orEmpty()
                    db.withTransaction {
                        if (loadType == LoadType.REFRESH) db.notificationDao().deleteAll()
                        db.notificationDao().upsertList(items.map(::NotificationEntity))
                        db.notificationRemoteKeyDao().insertList(items.map { NotificationRemoteKey(notificationId = it.notificationId, nextPageCursor = page.nextPageCursor) })
                    }
                    MediatorResult.Success(endOfPaginationReached = !page.hasMore())
                }
                is ApiResult.ErrorResponse -> MediatorResult.Error(response.toApiError())
            }
        }
    }
}
