package influencer

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.capture.CaptureSource
import com.lorvavio.android.vaib.manager.billing.BillingManager
import kotlinx.coroutines.CoroutineScope
import logging.AppLog

/**
 * A screen that hosts influencer actions (follow, like, gift, chat): it launches activities and
 * the notification permission request, and pays through its billing manager.
 */
interface InfluencerHost {
    val billingManager: BillingManager
    val permissionLauncher: ActivityResultLauncher<String>
    val startActivityLauncher: ActivityResultLauncher<Intent>

    fun getFragmentActivity(): FragmentActivity

    fun getLifecycleScope(): CoroutineScope

    /**
     * After a follow or a like, asks for the notification permission where the system needs it
     * (Android 13 and later) and it isn't granted yet.
     */
    fun handleUiEvent(context: Context, event: CaptureSource.FeedActionSource) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            AppLog.info("request notification permission after $event")
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}

/** The notification permission's answer for [host] ([hostProvider] gives it once it is built). */
fun permissionResultCallback(host: InfluencerHost, hostProvider: () -> InfluencerHost): ActivityResultCallback<Boolean> =
    ActivityResultCallback { granted ->
        AppLog.info("notification permission granted: $granted, host: ${hostProvider()::class.java.simpleName}")
    }
