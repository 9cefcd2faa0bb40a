/*
 * Models the selectable options for influencer visual attributes as a parcelable sealed hierarchy:
 * plain text, rectangular or circular images, and a fixed Random choice. create reads one
 * attribute's list from an InfluencerVisualAttrs response and maps it to options. A null list, or
 * a null from the failOrNull branch, ends as an empty list. factory builds one indexed placeholder
 * with an empty image, needing no response. Attribute types that neither path supports are passed
 * with an IllegalArgumentException to failOrNull or failOrDefault, the latter with Random as its
 * default.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import android.os.Parcelable
import com.lorvavio.android.vaib.http.model.createinfluencer.AttrType
import com.lorvavio.android.vaib.http.model.createinfluencer.InfluencerVisualAttrs
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import app.capture.failOrDefault
import app.capture.failOrNull
import app.capture.valueOrDefault
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed interface AttrOption : Parcelable {
    val key: String
    val displayName: String

    @Parcelize
    data class PureText(
        override val key: String,
        override val displayName: String,
    ) : AttrOption

    /**
     * The secondary constructor handles displayName in two ways. displayName itself becomes ""
     * when the response value is null. key goes through valueOrDefault with the current time in
     * milliseconds, as a string, as its fallback.
     */
    @Parcelize
    data class RectImage(
        override val key: String,
        override val displayName: String,
        override val image: @RawValue CoilRequestSrc,
        val imageAspectRatio: Float,
    ) : Image {
        /**
         * Creates an option from [response], falling back to defaults for [key] and [displayName].
         */
        constructor(response: InfluencerVisualAttrs.ImageOption, imageAspectRatio: Float) : this(
            key = valueOrDefault(response.displayName, System.currentTimeMillis().toString()),
            displayName = response.displayName ?: "",
            image = CoilImageSources.fromUrl(response.imageUrl),
            imageAspectRatio = imageAspectRatio,
        )
    }

    @Parcelize
    data class CircleImage(
        override val key: String,
        override val displayName: String,
        override val image: @RawValue CoilRequestSrc,
    ) : Image

    /**
     * Groups RectImage and CircleImage so callers can read image without checking which shape the
     * option has.
     */
    sealed interface Image : AttrOption {
        val image: CoilRequestSrc
    }

    /**
     * key and displayName are constant getters, so Random holds no state to parcel and always
     * shows the same label.
     */
    @Parcelize
    data object Random : AttrOption {
        override val key: String
            get() = "Random"

        override val displayName: String
            get() = "Random"
    }

    /**
     * create maps options from the response; factory builds placeholders that need no
     * response.
     */
    companion object AttrOptionFactory {
        fun create(
            attrs: InfluencerVisualAttrs,
            attr: AttrType,
        ): List<AttrOption> {
            // The when is an expression with no else branch, so every AttrType must be listed here
            // and in factory.
            return when (attr) {
                // Each age string serves as both key and displayName, so duplicate ages in the
                // response yield options with equal keys.
                AttrType.Age -> attrs.ages?.map { PureText(key = it, displayName = it) }
                AttrType.Gender,
                AttrType.Name,
                AttrType.HairStyle,
                AttrType.Nationality,
                -> failOrNull<List<AttrOption>>(IllegalArgumentException("$attr options are not configured by BE response"))

                // All response-backed image options share one 1.104 aspect ratio, while
                // placeholders from factory use 92/90, about 1.022.
                AttrType.Ethnicity -> attrs.ethnicities?.map { RectImage(it, imageAspectRatio = 1.104f) }
                AttrType.HairColor -> attrs.hairColors?.map { RectImage(it, imageAspectRatio = 1.104f) }
                AttrType.FaceShape -> attrs.faceShapes?.map { RectImage(it, imageAspectRatio = 1.104f) }
                AttrType.EyeColor -> attrs.eyeColors?.map { RectImage(it, imageAspectRatio = 1.104f) }
                AttrType.BodyType -> attrs.bodyTypes?.map { RectImage(it, imageAspectRatio = 1.104f) }
                AttrType.SkinType -> attrs.skinTypes?.map { RectImage(it, imageAspectRatio = 1.104f) }
            } ?: emptyList()
        }

        fun factory(
            attr: AttrType,
            index: Int,
        ): AttrOption {
            // Joins attr's string form and index with a space; this one value is the key and label
            // of every placeholder, so only the index keeps placeholders of one attribute
            // distinct.
            val attrOption = "$attr $index"
            return when (attr) {
                AttrType.Gender,
                AttrType.Name,
                AttrType.HairStyle,
                AttrType.Nationality,
                -> failOrDefault<AttrOption>(IllegalArgumentException("$attr options are not configured by BE response"), Random)
                AttrType.Age -> PureText(key = attrOption, displayName = attrOption)
                AttrType.Ethnicity,
                AttrType.FaceShape,
                AttrType.EyeColor,
                AttrType.BodyType,
                ->
                    RectImage(
                        key = attrOption,
                        displayName = attrOption,
                        image = CoilRequestSrc.EMPTY,
                        imageAspectRatio = 92f / 90f,
                    )

                // These two get circular placeholders, while create builds RectImage options
                // for them.
                AttrType.HairColor,
                AttrType.SkinType,
                -> CircleImage(key = attrOption, displayName = attrOption, image = CoilRequestSrc.EMPTY)
            }
        }
    }
}
