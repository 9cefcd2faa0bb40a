/*
 * Records, for a stored notification, the server cursor for the page after it. The foreign key
 * cascades, so deleting a notification row deletes its key rows.
 */
package com.lorvavio.android.vaib.http.model.notification

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** The page cursor after a stored notification. */
@Entity(
    foreignKeys = [ForeignKey(
        entity = NotificationEntity::class, parentColumns = ["notificationId"],
        childColumns = ["notificationId"], onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("notificationId")],
)
/**
 * Room assigns keyId on insert, with 0 meaning unassigned, so more than one key row can point at
 * the same notification.
 */
data class NotificationRemoteKey(
    @PrimaryKey(autoGenerate = true) val keyId: Long = 0,
    val notificationId: String,
    val nextPageCursor: Long?,
)
