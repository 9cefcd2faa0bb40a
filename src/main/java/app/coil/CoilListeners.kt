package app.coil

import android.widget.ImageView
import coil.request.ErrorResult
import coil.request.ImageRequest
import logging.AppLog

/** Which stand-in drawable of a request a source sets. */
enum class CoilDrawableType { Placeholder, Error, Fallback }

/** One listener that hands every event to each of [listeners] (nulls skipped), in order. */
fun combineListeners(vararg listeners: ImageRequest.Listener?): ImageRequest.Listener = object : ImageRequest.Listener {
    private val all = listeners.filterNotNull()
    override fun onStart(request: ImageRequest) = all.forEach { it.onStart(request) }
    override fun onCancel(request: ImageRequest) = all.forEach { it.onCancel(request) }
    override fun onError(request: ImageRequest, result: ErrorResult) = all.forEach { it.onError(request, result) }
    override fun onSuccess(request: ImageRequest, result: coil.request.SuccessResult) = all.forEach { it.onSuccess(request, result) }
}

/** Logs an image that [imageView] failed to load. */
fun imageViewListener(imageView: ImageView): ImageRequest.Listener = object : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        AppLog.warn(result.throwable, "image load failed: ${request.data} (view ${imageView.id})")
    }
}
