/*
 * One media item as Gson reads it and as it is parcelled between screens. mediaType and path are
 * required, and the other three fields may be null. isImage classifies the item through
 * SocialMediaType.
 */
package com.lorvavio.android.vaib.http.model.feeds

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One media item of a post or collection; path and thumbnailPicPath are relative media paths. */
data class FeedMediaData(
    @SerializedName("media_item_id") val mediaItemId: String?,
    @SerializedName("media_type") val mediaType: String,
    @SerializedName("path") val path: String,
    @SerializedName("thumbnail_pic_path") val thumbnailPicPath: String?,
    @SerializedName("duration_seconds") val durationSeconds: String?,
) : Parcelable {
    /**
     * True only when fromValue maps mediaType to SocialMediaType.Image.
     */
    val isImage: Boolean get() = SocialMediaType.fromValue(mediaType) == SocialMediaType.Image

    override fun describeContents(): Int = 0

    /**
     * Written in constructor order, the same order that createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaItemId)
        parcel.writeString(mediaType)
        parcel.writeString(path)
        parcel.writeString(thumbnailPicPath)
        parcel.writeString(durationSeconds)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedMediaData> {
            // mediaType and path are asserted non-null on read, matching their non-null fields;
            // the other three may come back null.
            override fun createFromParcel(parcel: Parcel) = FeedMediaData(
                parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(),
            )
            override fun newArray(size: Int): Array<FeedMediaData?> = arrayOfNulls(size)
        }
    }
}
