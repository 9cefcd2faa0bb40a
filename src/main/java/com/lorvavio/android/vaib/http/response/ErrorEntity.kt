/*
 * The server's error body: a code and a message, and ApiException takes errorMessage as its
 * exception message.
 */
package com.lorvavio.android.vaib.http.response

import com.google.gson.annotations.SerializedName

/** The server's error body. */
data class ErrorEntity(
    @SerializedName("error_code") val code: String? = null,
    @SerializedName("error_message") val errorMessage: String? = null,
) {
    /**
     * The same value as errorMessage under a second name.
     */
    val message: String? get() = errorMessage
}
