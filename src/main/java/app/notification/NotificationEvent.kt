/*
 * Lists the three notification lifecycle events: received, deleted and opened.
 */
package app.notification

enum class NotificationEvent {
    NOTIFICATION_RECEIVED,
    NOTIFICATION_DELETED,
    NOTIFICATION_OPENED;
}
