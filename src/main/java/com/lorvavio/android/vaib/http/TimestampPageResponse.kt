package com.lorvavio.android.vaib.http

import com.google.gson.annotations.SerializedName

/** One page of a list paged by timestamp cursor; a null next cursor means the last page. */
data class TimestampPageResponse<T>(
    @SerializedName("items") val items: List<T>? = null,
    @SerializedName("next_page_cursor") val nextPageCursor: Long? = null,
) {
    fun hasMore(): Boolean = nextPageCursor != null
}
