package com.lorvavio.android.vaib.utils.coil

import api.apiBaseUrl

/**
 * Image sources from what the server sends: absolute URLs as they are, media paths against the
 * server the app talks to; a missing or blank one is [CoilRequestSrc.EMPTY].
 */
object CoilImageSources {
    fun fromUrl(url: String?): CoilRequestSrc =
        if (url.isNullOrBlank()) CoilRequestSrc.EMPTY else CoilRequestSrc.String(url)

    fun fromPath(path: String?): CoilRequestSrc = when {
        path.isNullOrBlank() -> CoilRequestSrc.EMPTY
        path.contains("://") -> CoilRequestSrc.String(path)
        else -> CoilRequestSrc.String(apiBaseUrl().trimEnd('/') + "/" + path.trimStart('/'))
    }

    fun toRequestSrc(path: String?): CoilRequestSrc = fromPath(path)

    fun createRequestSource(url: String?): CoilRequestSrc = fromPath(url)

    fun forSource(source: String?): CoilRequestSrc = fromPath(source)
}
