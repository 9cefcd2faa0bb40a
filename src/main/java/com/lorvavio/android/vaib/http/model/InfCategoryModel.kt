package com.lorvavio.android.vaib.http.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** An influencer category the server lists; [key] is what requests and tracking use. */
data class InfCategoryModel(
    @SerializedName("key") val key: String,
    @SerializedName("name") val name: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<InfCategoryModel> {
        override fun createFromParcel(parcel: Parcel) = InfCategoryModel(parcel.readString()!!, parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<InfCategoryModel>(size)
    }
}
