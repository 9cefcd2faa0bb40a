package com.lorvavio.android.vaib.http.model

import android.content.Intent
import android.net.Uri

/** A picked image's uri and the digest of its content, handed back in an activity result. */
data class ContentAwareUri(val uri: Uri, val digest: String?) {
    fun toIntent(): Intent = Intent().setData(uri).putExtra(KEY_DIGEST, digest)

    companion object {
        private const val KEY_DIGEST = "content_digest"

        /** Null when the intent carries no uri. */
        fun fromIntent(intent: Intent): ContentAwareUri? =
            intent.data?.let { ContentAwareUri(it, intent.getStringExtra(KEY_DIGEST)) }
    }
}
