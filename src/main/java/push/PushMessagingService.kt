package push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.ui.DeepLinkHandler
import com.lorvavio.android.vaib.ui.SplashActivity
import logging.AppLog

/**
 * Receives the pushes sent to [FcmTokenProvider]'s token. With the app in front, the push's data
 * goes straight to the deep-link handler of the activity shown; otherwise it becomes a notification
 * whose tap starts the launcher with the data as its launch bundle.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        AppLog.info("push received: $data")
        val activity = FnfApp.ActivityTracker.activityReference()?.get() as? FragmentActivity
        if (FnfApp.ActivityTracker.hasForeground() && activity != null) {
            Handler(Looper.getMainLooper()).post { DeepLinkHandler(activity).handleNotificationData(data) }
            return
        }
        val bundle = Bundle(data.size).apply { data.forEach { (k, v) -> putString(k, v) } }
        val launch = Intent(this, SplashActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(DeepLinkHandler.EXTRA_LAUNCH_BUNDLE, bundle)
        val id = message.messageId?.hashCode() ?: data.hashCode()
        val tap = PendingIntent.getActivity(this, id, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_app_icon)
            .setContentTitle(message.notification?.title ?: data["title"] ?: getString(R.string.app_name))
            .setContentText(message.notification?.body ?: data["body"])
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(this).notify(id, notification)
    }

    private companion object {
        const val CHANNEL_ID = "push"
    }
}
