package com.lorvavio.android.vaib.http.model

import com.google.gson.annotations.SerializedName

/** The signed-in user, as GET /user and a successful sign-in give it; token authorises later calls. */
data class MeModel(
    @SerializedName("user_id") val userId: String,
    @SerializedName("token") val token: String? = null,
    @SerializedName("is_guest") val isGuest: Boolean = false,
    @SerializedName("profile") val profile: UserProfile? = null,
    @SerializedName("additional_info") val additionalInfo: AdditionalInfo? = null,
) {
    data class AdditionalInfo(
        @SerializedName("country_code") val countryCode: String? = null,
    )
}
