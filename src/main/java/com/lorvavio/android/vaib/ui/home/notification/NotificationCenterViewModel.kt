package com.lorvavio.android.vaib.ui.home.notification

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.insertSeparators
import androidx.paging.map
import com.lorvavio.android.vaib.base.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject
import repository.NotificationRepository

/** The notification center's list: the user's notifications under a header for each section. */
class NotificationCenterViewModel : BaseViewModel() {
    private val repository: NotificationRepository by inject()

    internal val items: Flow<PagingData<NotificationItem>> = repository.pagingFlow()
        .map { page ->
            // A notification that can't be shown (no post or sender) is dropped
            page.map { NotificationItem.ContentItem.create(it) ?: NotificationItem.NopItem }
                .filter { it != NotificationItem.NopItem }
                .insertSeparators { before: NotificationItem?, after: NotificationItem? ->
                    val section = (after as? NotificationItem.ContentItem)?.section
                    val previous = (before as? NotificationItem.ContentItem)?.section
                    if (section == null || section == previous) null
                    else NotificationItem.SectionHeader(section, isTop = before == null)
                }
        }
        .cachedIn(viewModelScope)

    /** The notifications up to [timestamp] are shown: the home badge goes off until a newer one. */
    fun markSeen(timestamp: Long) = repository.markSeen(timestamp)
}
