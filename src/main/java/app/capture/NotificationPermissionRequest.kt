package app.capture

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import logging.AppLog

/**
 * After an action that makes notifications worth having ([source]: a follow, a like), asks for the
 * permission to post them, where Android needs one (13 and later) and it isn't granted yet.
 */
fun Fragment.requestNotificationPermission(context: Context, source: CaptureSource) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return
    AppLog.info("notification permission asked after $source")
    @Suppress("DEPRECATION")
    requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_REQUEST)
}

private const val NOTIFICATION_PERMISSION_REQUEST = 0x4e4f
