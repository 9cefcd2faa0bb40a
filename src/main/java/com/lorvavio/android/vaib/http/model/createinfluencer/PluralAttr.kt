/*
 * Lists the attributes of an influencer that hold several values. Each entry carries its backend
 * key, its name and description resources, and a required flag that defaults to false.
 */
package com.lorvavio.android.vaib.http.model.createinfluencer

import com.lorvavio.android.vaib.R
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName

enum class PluralAttr(
  @StringRes val backendValue: String,
  @StringRes val nameRes: Int,
  @StringRes val descriptionRes: Int,
  val isRequired: Boolean = false
) {
  /**
   * Gson maps this JSON value to the entry. The value repeats backendValue.
   */
  @SerializedName(
    value = "tags"
  )
  Tags(
    backendValue = "tags",
    nameRes = R.string.plural_tags,
    descriptionRes = R.string.plural_tags_desc,
    isRequired = true
  ),

  @SerializedName(
    value = "roleplay_scenarios"
  )
  RoleplayScenarios(
    backendValue = "roleplay_scenarios",
    nameRes = R.string.plural_scenarios,
    descriptionRes = R.string.plural_scenarios_desc,
    isRequired = true
  ),

  @SerializedName(
    value = "roleplay_first_messages"
  )
  /**
   * isRequired is left at false, so first messages are the only optional plural attribute.
   */
  RoleplayFirstMessages(
    backendValue = "roleplay_first_messages",
    nameRes = R.string.plural_first_messages,
    descriptionRes = R.string.plural_first_messages_desc
  )
}
