package com.lorvavio.android.vaib.http.model.createinfluencer

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName equals its backendValue, as in PersonaType. Keep them identical when
 * editing.
 */
enum class PluralAttr(
  @StringRes val backendValue: String,
  @StringRes val nameRes: Int,
  @StringRes val descriptionRes: Int,
  val isRequired: Boolean = false
) {
  @SerializedName(
    value = "tags"
  )
  Tags(
    backendValue = "tags",
    nameRes = 2132017951,
    descriptionRes = 2132017364,
    isRequired = true
  ),

  @SerializedName(
    value = "roleplay_scenarios"
  )
  RoleplayScenarios(
    backendValue = "roleplay_scenarios",
    nameRes = 2132017950,
    descriptionRes = 2132017363,
    isRequired = true
  ),

  @SerializedName(
    value = "roleplay_first_messages"
  )
  /**
   * This is the only optional plural attribute, since isRequired defaults to false.
   */
  RoleplayFirstMessages(
    backendValue = "roleplay_first_messages",
    nameRes = 2132017949,
    descriptionRes = 2132017362
  )
}
