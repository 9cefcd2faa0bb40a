/*
 * Describes what can be bought, so a product can be written to a Parcel and read back. The sealed
 * Type class requires each product kind to give its own ids and the string resources for its
 * resume-purchase dialog. IapProduct is the one kind shown: it carries the JSON fields that Gson
 * reads by their @SerializedName keys, and @Keep stops code shrinking from renaming them. It also
 * flags special products by comparing productId with fixed ids.
 */
package com.lorvavio.android.vaib.manager.billing

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

import com.lorvavio.android.vaib.R

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

interface FnfOrder : Parcelable {

  @Keep
  @Parcelize
  @StabilityInferred(parameters = 1)
  sealed class Type : Parcelable {
    /**
     * isPopular and isBestValue compare against productId, not googleProductId.
     */
    abstract val productId: String
    abstract val googleProductId: String

    /**
     * showResumeDialog reads the title and message from these, so each subtype decides the text of
     * its own resume dialog.
     */
    @get:StringRes
    abstract val resumeDialogTitle: Int

    @get:StringRes
    abstract val resumeDialogMessage: Int

    @Keep
    @Parcelize
    @StabilityInferred(parameters = 0)
    data class IapProduct(
      @SerializedName("productId") override val productId: String,
      @SerializedName("googleProductId") override val googleProductId: String,
      @SerializedName("label") val label: String,
      @SerializedName("credits") val credits: String,
      @SerializedName("tags") val tags: List<String>? = null,
      val googlePriceDetails: GooglePriceDetails? = null,
    ) : Type() {

      override val resumeDialogTitle: Int
        @StringRes get() = R.string.purchase_alert_dialog_title_resume_coins

      override val resumeDialogMessage: Int
        @StringRes get() = R.string.purchase_alert_dialog_text_resume_coins

      val isPopular: Boolean
        get() {
          return productId == "consumable.coin.275"
        }
      val isBestValue: Boolean
        get() {
          return productId == "consumable.coin.6250"
        }

      /**
       * True when either fixed id matches, and false for every other product.
       */
      val isHighlighted: Boolean
        get() = isPopular || isBestValue

      companion object {
        /**
         * Every id and label is "test" and credits is "0.0"; tags and googlePriceDetails keep
         * their null defaults.
         */
        fun createPlaceholder(): IapProduct {
          return IapProduct(
            productId = "test",
            googleProductId = "test",
            label = "test",
            credits = "0.0")
        }
      }
    }

  }

}
