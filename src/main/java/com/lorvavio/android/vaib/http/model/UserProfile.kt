/*
 * The user's profile as the server sends it, every field optional, and the partial update that
 * changes some of those fields.
 */
package com.lorvavio.android.vaib.http.model

import com.google.gson.annotations.SerializedName

/**
 * Profile as read; any field may be absent and is then null.
 */
data class UserProfile(
    @SerializedName("username") val username: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("bio") val bio: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("profile_image_url") val profileImageUrl: String? = null,
) {
    /**
     * The display getters turn a null field into an empty string, so UI text never receives null,
     * while the underlying fields keep their nulls.
     */
    val displayUsername: String get() = username.orEmpty()
    val displayFirstName: String get() = firstName.orEmpty()
    val displayLastName: String get() = lastName.orEmpty()
    val displayDob: String get() = dob.orEmpty()
}

/** The profile fields to change; null ones are left as they are. */
data class PatchUserProfile(
    @SerializedName("username") val name: String? = null,
    @SerializedName("bio") val bio: String? = null,
    @SerializedName("email") val email: String? = null,
)
