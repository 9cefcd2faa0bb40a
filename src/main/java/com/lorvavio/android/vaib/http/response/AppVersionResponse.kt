/*
 * The server's answer about app versions: the newest one, the lowest still allowed, and where to
 * update, each possibly null.
 */
package com.lorvavio.android.vaib.http.response

import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
    @SerializedName("latest_version") val latestVersion: String? = null,
    @SerializedName("min_version") val minVersion: String? = null,
    @SerializedName("update_url") val updateUrl: String? = null,
)
