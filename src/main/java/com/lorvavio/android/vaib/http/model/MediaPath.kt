package com.lorvavio.android.vaib.http.model

import api.apiBaseUrl

/** Where the server keeps each kind of media; fullUrl makes a stored relative path absolute. */
enum class MediaPath(val dir: String) {
    INFLUENCERS("influencers"),
    USERS("users"),
    FEEDS("feeds");

    /** Absolute URLs are kept as they are; null or blank paths give null. */
    fun fullUrl(path: String?): String? = when {
        path.isNullOrBlank() -> null
        path.startsWith("http://") || path.startsWith("https://") -> path
        else -> apiBaseUrl().trimEnd('/') + "/media/" + dir + "/" + path.trimStart('/')
    }
}
