/*
 * Holds a media item's width and height from the server and passes it between Android components
 * as a hand-written Parcelable. Its float ratio gives Infinity when height is 0, or NaN when both
 * are 0.
 */
package com.lorvavio.android.vaib.http.model.feeds

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MediaDisplayRatio(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
) : Parcelable {
    /** Width over height, as aspectRatio takes it. */
    val ratio: Float get() = width.toFloat() / height

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaDisplayRatio> {
            // Kotlin evaluates arguments left to right, so the first readInt is width and the
            // second is height, the order writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = MediaDisplayRatio(parcel.readInt(), parcel.readInt())
            override fun newArray(size: Int): Array<MediaDisplayRatio?> = arrayOfNulls(size)
        }
    }
}
