package com.lorvavio.android.vaib.utils.coil

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.load
import coil.request.ImageRequest

/** Where an image is loaded from: a URL or path, a content Uri, or a drawable resource. */
sealed class CoilRequestSrc {
    /** What Coil loads; null for [EMPTY], which shows the fallback. */
    abstract val data: Any?

    data class String(val url: kotlin.String) : CoilRequestSrc() {
        override val data: Any? get() = url.ifEmpty { null }
    }

    data class Uri(val uri: android.net.Uri) : CoilRequestSrc() {
        override val data: Any get() = uri
    }

    data class ResId(@DrawableRes val resId: Int) : CoilRequestSrc() {
        override val data: Any get() = resId
    }

    private data object Empty : CoilRequestSrc() {
        override val data: Any? get() = null
    }

    /** Loads the image into [imageView]; [configure] adds to the request. */
    fun applyTo(imageView: ImageView, configure: ImageRequest.Builder.() -> Unit) {
        imageView.load(data, builder = configure)
    }

    /** A request for Compose's AsyncImage, with [placeholder] shown while loading, on error and for no image. */
    @Composable
    fun toImageRequest(@DrawableRes placeholder: Int): ImageRequest =
        ImageRequest.Builder(LocalContext.current)
            .data(data)
            .placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .crossfade(true)
            .build()

    companion object {
        val EMPTY: CoilRequestSrc = Empty
    }
}

fun coilRequestSrc(url: kotlin.String?): CoilRequestSrc = CoilImageSources.fromUrl(url)

fun kotlin.String?.toCoilRequestSrc(): CoilRequestSrc = CoilImageSources.fromUrl(this)

fun ImageRequest.Builder.imageData(src: CoilRequestSrc): ImageRequest.Builder = data(src.data)

fun ImageRequest.Builder.source(src: CoilRequestSrc): ImageRequest.Builder = data(src.data)
