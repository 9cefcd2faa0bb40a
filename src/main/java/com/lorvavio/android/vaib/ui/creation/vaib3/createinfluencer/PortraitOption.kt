/*
 * Holds one selectable portrait, built either from a generated image in a response or as indexed
 * sample data.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import app.capture.valueOrDefault
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitResponse
import com.lorvavio.android.vaib.http.model.createinfluencer.toGenderOption
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

data class PortraitOption(
  val key: String,
  val fileName: String,
  val image: CoilRequestSrc,
  val aspectRatio: Float,
  val gender: Gender,
) {
  /**
   * A missing fileName becomes an empty string; gender comes from the metadata's toGenderOption
   * through valueOrDefault with Gender.Female as the default, and null metadata passes null in.
   */
  constructor(
    response: GeneratePortraitResponse.Image,
    aspectRatio: Float,
  ) : this(
    key = response.key,
    fileName = response.fileName.orEmpty(),
    aspectRatio = aspectRatio,
    image = CoilImageSources.fromUrl(response.url),
    gender = valueOrDefault(response.metadata?.toGenderOption(), Gender.Female),
  )

  companion object {
    // The index modulo the entry count picks the gender, so samples cycle through Gender in
    // declaration order; with N entries, index N wraps back to the first.
    fun createSample(index: Int): PortraitOption {
      return PortraitOption(
        key = "key$index",
        fileName = "fileName$index",
        image = CoilRequestSrc.EMPTY,
        aspectRatio = 1f,
        gender = Gender.entries[index % Gender.entries.size],
      )
    }
  }
}
