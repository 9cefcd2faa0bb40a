/*
 * Holds the visual attribute choices for creating an influencer, read from JSON through Gson and
 * passed between Android components as a Parcelable. Ages are plain strings, while every other
 * category is a list of ImageOption entries.
 */
package com.lorvavio.android.vaib.http.model.createinfluencer

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every list is nullable, so a key missing from the JSON leaves null rather than an empty list.
 */
@Keep
@Parcelize
data class InfluencerVisualAttrs(
  @SerializedName("ages")
  val ages: List<String>?,
  @SerializedName("ethnicities")
  val ethnicities: List<ImageOption>?,
  @SerializedName("hair_colors")
  val hairColors: List<ImageOption>?,
  @SerializedName("face_shapes")
  val faceShapes: List<ImageOption>?,
  @SerializedName("eye_colors")
  val eyeColors: List<ImageOption>?,
  @SerializedName("body_types")
  val bodyTypes: List<ImageOption>?,
  @SerializedName("skin_types")
  val skinTypes: List<ImageOption>?,
) : Parcelable {
  /**
   * Pairs a display label with an image link. Both may be null.
   */
  @Keep
  @Parcelize
  data class ImageOption(
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
  ) : Parcelable
}
