package com.lorvavio.android.vaib.http.model

import android.os.Parcel
import android.os.Parcelable

/** An order to list influencers in; [key] is the server's sort_by value. */
data class InfSortByModel(val key: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(key)

    companion object CREATOR : Parcelable.Creator<InfSortByModel> {
        fun primarySortOption() = InfSortByModel("popular")
        fun secondarySortOption() = InfSortByModel("newest")
        fun tertiarySortOption() = InfSortByModel("name")

        override fun createFromParcel(parcel: Parcel) = InfSortByModel(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<InfSortByModel>(size)
    }
}
