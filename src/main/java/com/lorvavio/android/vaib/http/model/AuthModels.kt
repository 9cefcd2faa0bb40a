package com.lorvavio.android.vaib.http.model

import com.google.gson.annotations.SerializedName

/** Asks for a sign-in code, sent to the phone number or to the email. */
data class AuthOtpRequest(
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("email") val email: String? = null,
)

/** Signs in with the code sent for that phone number or email. */
data class AuthOtpVerify(
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("code") val code: String,
)

/** Signs this device in as a guest. */
data class AuthMobileRequest(
    @SerializedName("device_id") val deviceId: String,
)

data class AuthMobileResponse(
    @SerializedName("token") val token: String,
    @SerializedName("user") val user: MeModel,
)
