package storage

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Access to the user's pictures, which creating an influencer or a post picks from. */
object StorageProvider {
    private const val REQUEST_CODE = 0x5107

    private val readImagesPermission: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Runs [block] when the app may read the user's pictures; otherwise asks for the permission
     * (from an activity) and runs nothing, so the user starts again once it is granted.
     */
    fun launchWithCheckStoragePermission(context: Context, block: () -> Unit) {
        if (ContextCompat.checkSelfPermission(context, readImagesPermission) == PackageManager.PERMISSION_GRANTED) {
            block()
        } else if (context is Activity) {
            ActivityCompat.requestPermissions(context, arrayOf(readImagesPermission), REQUEST_CODE)
        }
    }
}
