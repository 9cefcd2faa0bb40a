/*
 * Takes a photo with the system camera from a fragment, first getting storage permissions on older
 * Android versions, and hands the scanned image's Uri to a listener. requestPermissionsAndCapture
 * either starts the camera at once or asks for permissions, whose answer either starts the camera
 * or opens a dialog to the app settings. launchCamera stores the target file in pendingPhotoFile,
 * which the capture result then reads to run a media scan. The scan callback finally passes the
 * resulting Uri to onImageCaptured. Both launchers are registered in the constructor, so an
 * instance must be built through create while the fragment can still register for activity
 * results.
 */
package app.capture

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.utils.StringResources
import dialog.ActionCancelDialog
import java.io.File
import logging.AppLog
import media.StorageProvider

class CameraCapture private constructor(fragment: Fragment) {
    private val requestPermissionsContract = lazy {
        ActivityResultContracts.RequestMultiplePermissions()
    }
    /**
     * Storage permissions are only requested on API 28 and below; newer versions get an empty
     * array, which the permission check treats as all granted.
     */
    private val requiredPermissions: Array<String> = if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) else emptyArray()
    private val appContext: Context = fragment.requireContext()
    private val takePictureLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.TakePicture(), ::onPictureTaken)
    private val capturePermissionsLauncher =
        fragment.registerForActivityResult(requestPermissionsContract.value, ::onPermissionsResult)
    /**
     * Set on every launch, to null when no image directory is available, so a later result never
     * reads a stale file.
     */
    private var pendingPhotoFile: File? = null

    private var onImageCaptured: ((Uri) -> Unit)? = null

    private fun newImageFileName(): String {
        // A millisecond timestamp gives names such as Cap_1700000000000.jpg, unique unless two
        // captures start in the same millisecond.
        val fname = "Cap_" + System.currentTimeMillis() + ".jpg"
        return fname
    }

    private fun onPictureTaken(isResultOK: Boolean) {
        onTakePictureResult(isResultOK)
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        handlePermissionResults(permissions)
    }

    private fun handlePermissionResults(permissions: Map<String, Boolean>) {
        // An empty result map counts as granted, because all returns true when there are no
        // entries.
        val allGranted = permissions.all { it.value }
        if (allGranted) {
            launchCamera()
        } else {
            val dialog = ActionCancelDialog(appContext)
            dialog.setTitleText(StringResources.getString(R.string.screens_camera_permission_title))
            dialog.setMessage(StringResources.getString(R.string.screens_camera_permission_subtitle))
            dialog.setActionText(StringResources.getString(R.string.screens_camera_permission_action_open))
            dialog.setOnActionClick {
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The dialog's context may be the application context, which needs this flag to
                // start an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val uri = Uri.fromParts("package", dialog.context.packageName, null)
                intent.data = uri
                dialog.context.startActivity(intent)
            }
            dialog.setCancelVisible(true)
            dialog.setDismissOnAction(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }
    }

    private fun launchCamera() {
        val imageFile = StorageProvider.getImageDirectory()?.let { File(it, newImageFileName()) }.also {
            pendingPhotoFile = it
        }
        val photoUri = imageFile?.let {
            val x =
                FileProvider.getUriForFile(appContext, "com.vaib.chat.fileprovider", it)
            x
        }
        AppLog.debug("captureImage: $photoUri")
        // With no image directory, no camera is launched and the listener is never called.
        if (photoUri != null) takePictureLauncher.launch(photoUri)
    }

    private fun onTakePictureResult(isResultOK: Boolean) {
        AppLog.debug("TakePictureResult: $isResultOK, $pendingPhotoFile")
        if (isResultOK) pendingPhotoFile?.let { file ->
            MediaScannerConnection.scanFile(
                appContext,
                arrayOf(file.path),
                null
            ) { path: String?, uri: Uri? ->
                onMediaScanned(path, uri)
            }
        }
    }

    private fun onMediaScanned(path: String?, uri: Uri?) {
        AppLog.debug("MediaScannerConnection: $path, $uri")
        // The listener runs only when the scan produced a Uri; a failed scan is only logged.
        if (uri != null) onImageCaptured?.invoke(uri) else AppLog.debug("MediaScannerConnection: scan failed for $path")
    }

    fun requestPermissionsAndCapture() {
        val state = requestPermissionsContract.value.getSynchronousResult(appContext, requiredPermissions)
        // A null synchronous result means some permission is still missing, so the comparison with
        // true turns it into a request.
        val isGranted = state?.value?.values?.all { it } == true
        if (isGranted) {
            launchCamera()
        } else {
            capturePermissionsLauncher.launch(requiredPermissions)
        }
    }

    fun setOnImageCaptured(listener: (Uri) -> Unit) {
        onImageCaptured = listener
    }

    companion object Factory {
        fun create(fragment: Fragment, listener: (Uri) -> Unit): CameraCapture {
            val capture = CameraCapture(fragment)
            // The listener is set right after construction, before any capture can finish.
            capture.setOnImageCaptured(listener)
            return capture
        }
    }
}
