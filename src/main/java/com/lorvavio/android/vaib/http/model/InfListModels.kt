/*
 * Two key and label pairs for browsing influencers, with Parcelable written out by hand. Each
 * writes key and then displayName, and its CREATOR reads them back in that same order.
 */
package com.lorvavio.android.vaib.http.model

import android.os.Parcel
import android.os.Parcelable

/** An influencer category to browse by; key is the server's. */
data class InfCategoryModel(val key: String, val displayName: String) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Key goes first and displayName second; createFromParcel depends on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfCategoryModel> {
            // Both reads are asserted non-null; the fields are non-null, so writeToParcel never
            // writes a null.
            override fun createFromParcel(parcel: Parcel) = InfCategoryModel(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<InfCategoryModel?> = arrayOfNulls(size)
        }
    }
}

/** An order of the influencer list; key is the server's sort_by value. */
data class InfSortByModel(val key: String, val displayName: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(displayName)
    }

    companion object {
        /**
         * The three fixed orders; each key is the sort_by value and displayName its label.
         */
        fun primarySortOption() = InfSortByModel("popular", "Popular")
        fun secondarySortOption() = InfSortByModel("newest", "Newest")
        fun tertiarySortOption() = InfSortByModel("followers", "Most followers")

        @JvmField
        val CREATOR = object : Parcelable.Creator<InfSortByModel> {
            // Reads in the same order that writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) = InfSortByModel(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<InfSortByModel?> = arrayOfNulls(size)
        }
    }
}
