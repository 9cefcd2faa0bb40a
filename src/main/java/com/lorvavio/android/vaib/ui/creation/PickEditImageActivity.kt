/*
 * Lets the user pick or receive an image, crop it, and hands the cropped file back to the caller
 * together with its digest. On creation the source comes from params, a uri restored from saved
 * state, or a gallery pick, and each of these paths goes through onImageSelected. That method
 * loads a Bitmap into bitmapData, whose observer shows it in the crop view. The action button runs
 * onSaveRequested, which crops, compresses, hashes and writes the image, then sets an OK result;
 * every failure logs, shows a toast and finishes. PickImage wraps launching and result parsing as
 * a contract for callers.
 */
package com.lorvavio.android.vaib.ui.creation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.ActivityParams
import com.lorvavio.android.vaib.base.BaseXmlActivity
import com.lorvavio.android.vaib.databinding.ActivityPickEditImageBinding
import com.lorvavio.android.vaib.http.model.ContentAwareUri
import app.extension.launchOnClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import logging.AppLog
import media.ImageDigest
import media.StorageProvider
import app.navigation.createIntent as buildActivityIntent

/**
 * Image pick and crop screen: loads an image from the given uri or the gallery,
 * lets the user crop it and returns the saved result.
 */
@StabilityInferred(parameters = 0)
class PickEditImageActivity : BaseXmlActivity<ActivityPickEditImageBinding, PickEditImageActivity.Params>(
    ActivityPickEditImageBinding::inflate, Params::class
) {

    companion object

    /**
     * The params to be supplied for [PickEditImageActivity].
     *
     * @param resultFileName the filename intended for saving the newly cropped image. If empty, default name used.
     * @param srcUri the original image uri to be processed. Can be set null to choose image in gallery.
     */
    @Parcelize
    data class Params(
        val resultFileName: String,
        val srcUri: Uri? = null,
        val fixAspect: Point? = null
    ) : ActivityParams

    /**
     * Holds the loaded bitmap; onSaveRequested refuses to save while it is still null.
     */
    private val bitmapData = MutableLiveData<Bitmap>()

    /**
     * Kept so onSaveInstanceState can persist it and onCreate can reload the same image after
     * recreation instead of opening the picker again.
     */
    private var selectedUri: Uri? = null

    /**
     * A null result, as when the user backs out of the picker, reaches onImageSelected, which then
     * finishes.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        onImageSelected(it)
    }

    /**
     * Shared failure path for picking, loading and saving; err is null when save is pressed before
     * any bitmap has loaded.
     */
    private fun onPickError(err: Throwable?) {
        AppLog.error(err, "Pick image error")
        toast(getString(R.string.error_common))
        finish()
    }

    private fun onImageSelected(uri: Uri?) {
        AppLog.debug("loadImage uri: $uri")
        if (uri == null) {
            finish()
            return
        }
        selectedUri = uri

        // A uri without a scheme yields an empty string, so it counts as local and gets the size
        // check; a "content" uri is checked too.
        val uriScheme = uri.normalizeScheme().scheme ?: ""
        val isFromWeb = uriScheme.startsWith("http") or uriScheme.startsWith("https")

        // only local media gets its size checked
        if (!isFromWeb && !StorageProvider.isValidSize(this, uri, 16777216)) {
            onPickError(IllegalArgumentException("Media size not valid"))
            return
        }

        // Runs in lifecycleScope, so loading is cancelled if the activity is destroyed; success
        // updates bitmapData and the observer redraws the crop view.
        lifecycleScope.launch {
            runCatching {
                StorageProvider.loadBitmap(this@PickEditImageActivity, uri)
            }.onSuccess {
                bitmapData.value = it
            }.onFailure {
                onPickError(it)
            }
        }
    }

    private fun onSaveRequested() {
        if (bitmapData.value == null) {
            onPickError(null)
            return
        }

        lifecycleScope.launch {
            runCatching {
                // Both a null params and an empty name fall back to the default, so "" becomes
                // "untitled_pick_edit_image".
                val saveFileName = params?.resultFileName?.takeIf { it.isNotEmpty() }
                    ?: "untitled_pick_edit_image"
                // Cropping, compression, hashing and the file write all run on the IO dispatcher;
                // only the digest leaves the block.
                val imageDigest = withContext(Dispatchers.IO) {
                    val clippedBitmap = binding.cropImageView.getCroppedImage()
                        ?: throw IllegalArgumentException("Cropped image not valid")

                    // The rect spans the whole cropped bitmap, so a 300x200 crop gives Rect(0, 0,
                    // 300, 200).
                    val bitmapBlob = StorageProvider.compressBitmap(
                        clippedBitmap, rect = Rect(0, 0, clippedBitmap.width, clippedBitmap.height)
                    )
                    // The digest is taken from the same bytes that get written, so it matches the
                    // saved file.
                    val digest = ImageDigest.compute(bitmapBlob)
                    // save to internal storage
                    openFileOutput(saveFileName, Context.MODE_PRIVATE).use {
                        it.write(bitmapBlob)
                    }
                    digest
                }

                // getFileStreamPath resolves the same name under the app files directory that
                // openFileOutput wrote to.
                getFileStreamPath(saveFileName) to imageDigest
            }.onSuccess { (file, digest) ->
                val uri = Uri.fromFile(file)
                AppLog.debug("clipped image saved, uri: $uri")

                // parseResult in PickImage reads this intent back through
                // ContentAwareUri.fromIntent.
                setResult(Activity.RESULT_OK, ContentAwareUri(uri, digest).toIntent())
                finish()
            }.onFailure {
                onPickError(it)
            }
        }
    }

    override fun getLayoutFlags() = 2

    override fun initView(savedInstanceState: Bundle?) {
        binding.actionButton.launchOnClick(lifecycleScope) {
            onSaveRequested()
        }

        // Finishing without setResult leaves the result canceled, which parseResult maps to null.
        binding.cancelButton.launchOnClick(lifecycleScope) {
            finish()
        }

        // adjust clipping view
        binding.cropImageView.also { cropView ->
            params?.fixAspect?.let {
                // requested fixed aspect
                cropView.setFixedAspectRatio(true)
                // The Point supplies the ratio; for example Point(16, 9) locks the crop frame to
                // 16:9.
                cropView.setAspectRatio(it.x, it.y)
            }
        }
    }

    override fun observeData() {
        bitmapData.observe(this@PickEditImageActivity) { bitmap ->
            binding.cropImageView.setImageBitmap(bitmap)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedUri?.let { outState.putParcelable("pick_edit_selected_uri", it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Priority goes params.srcUri first, then the restored uri, then the gallery. The picker
        // opens only on first creation, so recreation does not launch it twice.
        val restoredUri = savedInstanceState?.getParcelable<Uri>("pick_edit_selected_uri")
        params?.srcUri?.let {
            onImageSelected(it)
        } ?: run {
            // no source given: reload the chosen image after recreation, or let the user choose one
            if (restoredUri != null) {
                onImageSelected(restoredUri)
            } else if (savedInstanceState == null) {
                pickImageLauncher.launch("image/*")
            }
        }
    }

    class PickImage: ActivityResultContract<Params, ContentAwareUri?>() {
        @CallSuper
        override fun createIntent(context: Context, input: Params): Intent {
            return buildActivityIntent(context, PickEditImageActivity::class, input)
        }

        /**
         * Any non-OK code, or an OK code with a null intent, yields null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ContentAwareUri? {
            return when (resultCode) {
                Activity.RESULT_OK -> intent
                else -> null
            }?.let {
                ContentAwareUri.fromIntent(it)
            }
        }
    }
}
