/*
 * Holds the appearance attributes sent to the backend to generate portraits. Gson serializes it,
 * and Android components pass it to each other as a Parcelable. Attributes are read generically
 * through AttrsHolder. Each call to copy(attr, newValue) replaces one attribute and returns a new
 * instance, leaving the original unchanged. The Parcel constructor and writeToParcel must agree on
 * field order: eleven strings, then count.
 */
package com.lorvavio.android.vaib.http.model.createinfluencer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer.Gender

import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName, so age is sent as age_range. count has no annotation, so
 * Gson uses the field name.
 */
@Keep
data class GeneratePortraitRequest(
    @SerializedName("gender")
    override val gender: String,
    @SerializedName("name")
    override val name: String,
    @SerializedName("age_range")
    override val age: String,
    @SerializedName("ethnicity")
    override val ethnicity: String,
    @SerializedName("hair_color")
    override val hairColor: String,
    @SerializedName("hair_style")
    override val hairStyle: String = "Random",
    @SerializedName("face_shape")
    override val faceShape: String,
    @SerializedName("eye_color")
    override val eyeColor: String,
    @SerializedName("body_type")
    override val bodyType: String,
    @SerializedName("skin_type")
    override val skinType: String,
    @SerializedName("nationality")
    override val nationality: String = "",

    val count: Int = 4
) : Parcelable, AttrsHolder<String>
{

    /**
     * Null when gender has no entry in Gender.byBackendValue.
     */
    val genderEnum: Gender? get() = Gender.byBackendValue[gender]

    /**
     * Delegates to the default implementation in AttrsHolder.
     */
    override fun get(attr: AttrType) = super.get(attr)
    /**
     * Keeps every other field, including count. Because this when is an expression, it must be
     * exhaustive, so a new AttrType value needs a branch here to compile.
     */
    fun copy(attr: AttrType, newValue: String) = when (attr) {
        AttrType.Gender -> copy(gender = newValue)
        AttrType.Name -> copy(name = newValue)
        AttrType.Age -> copy(age = newValue)
        AttrType.Ethnicity -> copy(ethnicity = newValue)
        AttrType.HairColor -> copy(hairColor = newValue)
        AttrType.HairStyle -> copy(hairStyle = newValue)
        AttrType.FaceShape -> copy(faceShape = newValue)
        AttrType.EyeColor -> copy(eyeColor = newValue)
        AttrType.BodyType -> copy(bodyType = newValue)
        AttrType.SkinType -> copy(skinType = newValue)
        AttrType.Nationality -> copy(nationality = newValue)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null string throws through
     * the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,

        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,

        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gender)
        parcel.writeString(name)
        parcel.writeString(age)
        parcel.writeString(ethnicity)
        parcel.writeString(hairColor)
        parcel.writeString(hairStyle)
        parcel.writeString(faceShape)
        parcel.writeString(eyeColor)
        parcel.writeString(bodyType)
        parcel.writeString(skinType)
        parcel.writeString(nationality)

        // count goes last, matching the final readInt in the Parcel constructor.
        parcel.writeInt(count)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Not fully blank: hairStyle falls back to its default "Random", and count stays 4.
         */
        val empty = GeneratePortraitRequest(
            gender = "",
            name = "",
            age = "",
            ethnicity = "",
            hairColor = "",
            faceShape = "",
            eyeColor = "",
            bodyType = "",
            skinType = "",
            nationality = ""
        )
        /**
         * name and nationality stay empty here, while every other attribute is "Random".
         */
        val random = GeneratePortraitRequest(
            gender = "Random",
            name = "",
            age = "Random",
            ethnicity = "Random",
            hairColor = "Random",
            hairStyle = "Random",
            faceShape = "Random",
            eyeColor = "Random",
            bodyType = "Random",
            skinType = "Random",
            nationality = ""
        )

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeneratePortraitRequest> {
            override fun createFromParcel(parcel: Parcel) = GeneratePortraitRequest(parcel)
            override fun newArray(size: Int): Array<GeneratePortraitRequest?> = arrayOfNulls(size)
        }
    }
}
