package com.lorvavio.android.vaib.utils.coil

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil.request.ImageRequest

/** Where a picture comes from, in the form Coil loads: a URL, a content URI, a resource, or none. */
sealed class CoilRequestSrc {
    /** What Coil is given to load; null for none. */
    abstract val data: Any?

    data class String(val url: kotlin.String) : CoilRequestSrc() {
        override val data: Any get() = url
    }

    data class Uri(val uri: android.net.Uri) : CoilRequestSrc() {
        override val data: Any get() = uri
    }

    data class ResId(@DrawableRes val resId: Int) : CoilRequestSrc() {
        override val data: Any get() = resId
    }

    private data object None : CoilRequestSrc() {
        override val data: Any? get() = null
    }

    /** The request for this picture, showing [placeholder] while it loads, when it fails and when there is none. */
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
        val EMPTY: CoilRequestSrc = None
    }
}

object CoilImageSources {
    /** A blank or missing URL gives no picture. */
    fun fromUrl(url: kotlin.String?): CoilRequestSrc =
        url?.takeIf { it.isNotBlank() }?.let { CoilRequestSrc.String(it) } ?: CoilRequestSrc.EMPTY
}

fun coilRequestSrc(url: String?): CoilRequestSrc = CoilImageSources.fromUrl(url)
