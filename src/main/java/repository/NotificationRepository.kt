package repository

import api.ApiService
import app.preference.PreferenceManager
import app.preference.PreferenceVar

/** The user's notifications, and the time of the newest one the user has seen. */
class NotificationRepository(private val api: ApiService) {

    /** The timestamp of the newest notification shown to the user; 0 before any. */
    val lastSeenTimestamp by lazy {
        PreferenceVar(PreferenceManager.user, "notification_last_seen_timestamp", 0L, Long::class.javaObjectType)
    }

    /** A page of notifications, newest first, older than [offset] when it is given. */
    suspend fun getNotifications(offset: Long?, limit: Int) =
        api.getPagedNotifications(pageSize = limit, pageCursor = offset)
}
