/*
 * Models a portrait-generation job result that Gson fills from JSON and that can travel through
 * Android Parcels. The response holds a progress value, an optional status, an optional display
 * ratio and an optional list of images. Each image carries a url, a file name and optional
 * metadata describing the generated person. Each class writes its fields in a fixed order, and its
 * Creator reads them back in exactly that order. The outer class hands off to Image, which hands
 * off to Metadata, and every nullable nested value is preceded by a 0/1 presence int.
 */
package com.lorvavio.android.vaib.http.model.createinfluencer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.lorvavio.android.vaib.http.model.JobResult
import com.lorvavio.android.vaib.http.model.JobStatus
import com.lorvavio.android.vaib.http.model.feeds.MediaDisplayRatio
import com.google.gson.annotations.SerializedName

@Keep
data class GeneratePortraitResponse(
    override val progress: Int,
    @SerializedName("status") override val status: JobStatus?,
    @SerializedName("display_ratio") val displayRatio: MediaDisplayRatio?,
    @SerializedName("results") val images: List<Image>?,
) : Parcelable, JobResult {
    /**
     * Age arrives as an Int under the JSON key "age", while AttrsHolder receives it as a String
     * through the age property. Nationality has no SerializedName, so Gson matches it by the field
     * name itself.
     */
    @Keep
    data class Metadata(
        @SerializedName("age") val ageSpecified: Int,
        @SerializedName("name") override val name: String?,
        @SerializedName("gender") override val gender: String?,
        @SerializedName("ethnicity") override val ethnicity: String?,
        @SerializedName("hair_color") override val hairColor: String?,
        @SerializedName("hair_style") override val hairStyle: String?,
        @SerializedName("face_shape") override val faceShape: String?,
        @SerializedName("eye_color") override val eyeColor: String?,
        @SerializedName("body_type") override val bodyType: String?,
        @SerializedName("skin_type") override val skinType: String?,
        override val nationality: String?
    ) : Parcelable, AttrsHolder<String?> {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Metadata> = Creator()

            private val EMPTY = Metadata(0, null, null, null, null, null, null, null, null, null, null)
        }

        /**
         * Converts the number to text, so 25 gives "25" and an unset age of 0 gives "0".
         */
        override val age: String
            get() = ageSpecified.toString()

        override fun describeContents(): Int = 0

        /**
         * The layout is one int followed by ten strings, and createFromParcel must read them in
         * this same order. writeString accepts null, so null attributes come back as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(ageSpecified)
            dest.writeString(name)
            dest.writeString(gender)
            dest.writeString(ethnicity)
            dest.writeString(hairColor)
            dest.writeString(hairStyle)
            dest.writeString(faceShape)
            dest.writeString(eyeColor)
            dest.writeString(bodyType)
            dest.writeString(skinType)
            dest.writeString(nationality)
        }

        class Creator : Parcelable.Creator<Metadata> {
            override fun createFromParcel(parcel: Parcel): Metadata =
                Metadata(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Metadata?> = arrayOfNulls(size)
        }
    }

    @Keep
    data class Image(
        @SerializedName("url") val url: String?,
        @SerializedName("file_name") val fileName: String?,
        @SerializedName("metadata") val metadata: Metadata?,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Image> = Creator()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(fileName)
            // A presence int of 0 means no metadata bytes follow; 1 means the Metadata fields are
            // written inline right after it.
            if (metadata == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                metadata.writeToParcel(dest, flags)
            }
        }

        class Creator : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image =
                Image(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Metadata.CREATOR.createFromParcel(parcel)
                    }
                )

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }

        /**
         * When fileName is null the key is the current time in milliseconds, so it can differ
         * between two reads of the same image.
         */
        val key: String get() = fileName ?: System.currentTimeMillis().toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneratePortraitResponse> = Creator()

        private val EMPTY = GeneratePortraitResponse(0, null, null, null)

        /**
         * Returns one shared instance with progress 0 and every nullable field null.
         */
        val empty: GeneratePortraitResponse get() = EMPTY
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The layout is progress, then a presence int for each of status, displayRatio and images,
        // with each value following only when its flag is 1.
        dest.writeInt(progress)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name and restored with valueOf, so renaming a JobStatus
            // constant breaks reading parcels written under the old name.
            dest.writeString(status.name)
        }
        if (displayRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            displayRatio.writeToParcel(dest, flags)
        }
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count precedes the elements so the reader knows how many Image blocks to read.
            // For example, two images give 1, 2, then two Image blocks.
            dest.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<GeneratePortraitResponse> {
        override fun createFromParcel(parcel: Parcel): GeneratePortraitResponse {
            val progress = parcel.readInt()
            val status = if (parcel.readInt() == 0) {
                null
            } else {
                // valueOf throws IllegalArgumentException if the stored name matches no JobStatus
                // constant.
                JobStatus.valueOf(parcel.readString()!!)
            }
            val displayRatio = if (parcel.readInt() == 0) {
                null
            } else {
                MediaDisplayRatio.CREATOR.createFromParcel(parcel)
            }
            val images = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized to the written count and then filled by reading that many
                // Image blocks in sequence.
                val list = ArrayList<Image>(size)
                for (i in 0 until size) {
                    list.add(Image.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Arguments are passed in constructor order, which matches the order the fields were
            // read.
            return GeneratePortraitResponse(progress, status, displayRatio, images)
        }

        override fun newArray(size: Int): Array<GeneratePortraitResponse?> = arrayOfNulls(size)
    }
}
