/*
 * Lists the persona text sections of an influencer. Each section carries the string sent to the
 * backend, its name and description resources, a content length cap, a private event property
 * value and a required flag.
 */
package com.lorvavio.android.vaib.http.model.createinfluencer

import com.lorvavio.android.vaib.R
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName

enum class PersonaType(
  @StringRes val backendValue: String,
  @StringRes val nameRes: Int,
  @StringRes val descriptionRes: Int,
  val maxContentLength: Int,
  private val eventPropertyValue: String,
  val isRequired: Boolean = false,
) {
  /**
   * Gson reads and writes this entry by this name, which repeats backendValue. Keep the two
   * identical.
   */
  @SerializedName("intro")
  Intro(
    backendValue = "intro",
    nameRes = R.string.persona_intro,
    descriptionRes = R.string.persona_intro_desc,
    maxContentLength = 250,
    eventPropertyValue = "Profile Description",
    isRequired = true
  ),

  @SerializedName("unified_personality")
  UnifiedPersonality(
    backendValue = "unified_personality",
    nameRes = R.string.persona_personality,
    descriptionRes = R.string.persona_personality_desc,
    maxContentLength = Int.MAX_VALUE,
    eventPropertyValue = "",
    isRequired = true
  ),

  @SerializedName("unified_example_dialogues")
  UnifiedExampleDialogues(
    backendValue = "unified_example_dialogues",
    nameRes = R.string.persona_dialogues,
    descriptionRes = R.string.persona_dialogues_desc,
    maxContentLength = Int.MAX_VALUE,
    eventPropertyValue = ""
  );

}
