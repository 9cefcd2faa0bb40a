/*
 * A generic list body whose entries sit under "items", with the element type chosen by the caller.
 */
package com.lorvavio.android.vaib.http.response

import com.google.gson.annotations.SerializedName

data class ListResponse<T>(
    @SerializedName("items") val items: List<T>? = null,
)
