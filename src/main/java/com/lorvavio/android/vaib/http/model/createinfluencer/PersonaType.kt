package com.lorvavio.android.vaib.http.model.createinfluencer

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName

/**
 * Each constant's SerializedName equals its backendValue. Keep the two identical when renaming or
 * adding a constant.
 */
enum class PersonaType(
  @StringRes val backendValue: String,
  @StringRes val nameRes: Int,
  @StringRes val descriptionRes: Int,
  val maxContentLength: Int,
  private val eventPropertyValue: String,
  val isRequired: Boolean = false,
) {
  @SerializedName("intro")
  Intro(
    backendValue = "intro",
    nameRes = 2132017938,
    descriptionRes = 2132017359,
    maxContentLength = 250,
    eventPropertyValue = "Profile Description",
    isRequired = true
  ),

  /**
   * A maxContentLength of Int.MAX_VALUE gives no practical length cap, unlike Intro's 250.
   */
  @SerializedName("unified_personality")
  UnifiedPersonality(
    backendValue = "unified_personality",
    nameRes = 2132017939,
    descriptionRes = 2132017360,
    maxContentLength = Int.MAX_VALUE,
    eventPropertyValue = "",
    isRequired = true
  ),

  /**
   * Not required, because isRequired falls back to false.
   */
  @SerializedName("unified_example_dialogues")
  UnifiedExampleDialogues(
    backendValue = "unified_example_dialogues",
    nameRes = 2132017942,
    descriptionRes = 2132017361,
    maxContentLength = Int.MAX_VALUE,
    eventPropertyValue = ""
  );

}
