package com.lorvavio.android.vaib.ui.home.notification

import androidx.annotation.StringRes
import com.lorvavio.android.vaib.R
import java.util.concurrent.TimeUnit

/** Where a notification is listed in the center, by its age. */
enum class NotificationSection(@param:StringRes val title: Int) {
    TODAY(R.string.notification_section_today),
    THIS_WEEK(R.string.notification_section_this_week),
    EARLIER(R.string.notification_section_earlier);

    companion object {
        /** The section of a notification sent at [timestamp] (epoch millis), seen at [now]. */
        fun from(timestamp: Long, now: Long = System.currentTimeMillis()): NotificationSection {
            val age = now - timestamp
            return when {
                age < TimeUnit.DAYS.toMillis(1) -> TODAY
                age < TimeUnit.DAYS.toMillis(7) -> THIS_WEEK
                else -> EARLIER
            }
        }
    }
}
