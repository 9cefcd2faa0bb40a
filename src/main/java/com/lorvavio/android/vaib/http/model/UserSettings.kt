package com.lorvavio.android.vaib.http.model

import com.google.gson.annotations.SerializedName

/** The device's push settings (POST /user/settings); null fields are left as they are. */
data class UserSettings(
    @SerializedName("push_notifications_enabled") val pushNotificationsEnabled: Boolean? = null,
    @SerializedName("push_token") val pushToken: String? = null,
)

/** One group of settings rows under a title (GET /user-settings/{group}). */
data class UserSettingsData(
    @SerializedName("key") val key: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("items") val userSettingItems: List<UserSettingItemData> = emptyList(),
)

/** One setting with its options and the one chosen. */
data class UserSettingItemData(
    @SerializedName("key") val key: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("options") val options: List<UserSettingOptionData> = emptyList(),
    @SerializedName("selected_value") val selectedValue: UserSettingOptionData? = null,
)

data class UserSettingOptionData(
    @SerializedName("value") val value: String,
    @SerializedName("display_name") val displayName: String,
)

/** Chooses value for the setting key (PATCH /user-settings/{group}). */
data class PatchUserSettingsReq(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String,
)
