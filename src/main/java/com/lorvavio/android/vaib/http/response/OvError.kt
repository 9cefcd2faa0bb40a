package com.lorvavio.android.vaib.http.response

import com.google.gson.annotations.SerializedName

/** The error body of the payment endpoints. */
data class OvError(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
)
