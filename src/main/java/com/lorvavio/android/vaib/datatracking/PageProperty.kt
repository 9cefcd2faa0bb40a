/*
 * Models the named key/value pairs attached to tracked pages, so that each kind of property can
 * travel through an Android Parcel. Each implementation wraps one private value. It takes its key
 * from a fixed string and its value from a field of the wrapped object, and it writes only the
 * wrapped value to the parcel. Its CREATOR companion reads that value back in the same order and
 * rebuilds the object. name and value are computed getters, so they are never parcelled and are
 * derived again after restoring.
 */
package com.lorvavio.android.vaib.datatracking

import android.os.Parcel
import android.os.Parcelable
import app.home.influencer.HomeTab
import com.lorvavio.android.vaib.http.model.InfCategoryModel
import com.lorvavio.android.vaib.http.model.InfSortByModel
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.PageViewMode

/**
 * The interface is sealed, so a when over PageProperty can list every implementation without an
 * else branch. value is typed Any here, and each implementation narrows it to String.
 */
sealed interface PageProperty : Parcelable {
    val name: String
    val value: Any

    /**
     * The constructor property is the only state written to the parcel, and the data class's
     * equals and hashCode rest on it alone.
     */
    data class ViewMode(
        private val mode: PageViewMode
    ) : PageProperty {
        override val name: String
            get() = "View_Mode"

        override val value: String
            get() = mode.pageValue

        /**
         * 0 means the parcel holds no file descriptors, and every implementation here returns the
         * same.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This writes the constant's name, not the object. createFromParcel turns the name
            // back with valueOf, which throws IllegalArgumentException if no constant matches, and
            // readString()!! throws if it reads null.
            parcel.writeString(mode.name)
        }

        companion object CREATOR : Parcelable.Creator<ViewMode> {
            override fun createFromParcel(parcel: Parcel): ViewMode {
                return ViewMode(PageViewMode.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<ViewMode?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class HomeFeedTabParam(
        private val param: HomeTab
    ) : PageProperty {
        /**
         * ViewMode and InfluencerParam use the same "View_Mode" key, so the three can be told
         * apart only by their values.
         */
        override val name: String
            get() = "View_Mode"

        override val value: String
            get() = param.pagePropertyValue

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This uses the same name-then-valueOf scheme as ViewMode, but against HomeTab's
            // constants.
            parcel.writeString(param.name)
        }

        companion object CREATOR : Parcelable.Creator<HomeFeedTabParam> {
            override fun createFromParcel(parcel: Parcel): HomeFeedTabParam {
                return HomeFeedTabParam(HomeTab.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<HomeFeedTabParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class InfluencerParam(
        private val param: com.lorvavio.android.vaib.ui.home.InfluencerParam
    ) : PageProperty {
        override val name: String
            get() = "View_Mode"

        override val value: String
            get() = param.pageValue

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable records the object's class before its contents, so reading needs a
            // class loader that can find that class, and createFromParcel passes this class's
            // loader.
            parcel.writeParcelable(param, flags)
        }

        companion object CREATOR : Parcelable.Creator<InfluencerParam> {
            override fun createFromParcel(parcel: Parcel): InfluencerParam {
                val param = parcel.readParcelable<com.lorvavio.android.vaib.ui.home.InfluencerParam>(
                    InfluencerParam::class.java.classLoader
                )!!
                return InfluencerParam(param)
            }

            override fun newArray(size: Int): Array<InfluencerParam?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class InfCategory(
        private val category: InfCategoryModel
    ) : PageProperty {
        override val name: String
            get() = "Category"

        override val value: String
            get() = category.key

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The model writes its own fields inline with no class header, so createFromParcel
            // must call InfCategoryModel.CREATOR directly at the same position, and both sides
            // must change together.
            category.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<InfCategory> {
            override fun createFromParcel(parcel: Parcel): InfCategory {
                val param = InfCategoryModel.CREATOR.createFromParcel(parcel)
                return InfCategory(param)
            }

            override fun newArray(size: Int): Array<InfCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class InfSortBy(
        private val sortBy: InfSortByModel
    ) : PageProperty {
        override val name: String
            get() = "Sort"

        override val value: String
            get() = sortBy.key

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This is the same inline scheme as InfCategory, and reading relies on
            // InfSortByModel.CREATOR consuming exactly what this call wrote.
            sortBy.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<InfSortBy> {
            override fun createFromParcel(parcel: Parcel): InfSortBy {
                val param = InfSortByModel.CREATOR.createFromParcel(parcel)
                return InfSortBy(param)
            }

            override fun newArray(size: Int): Array<InfSortBy?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class InfId(
        private val influencerId: String
    ) : PageProperty {
        /**
         * Only influencerId is taken from the Influencer, and nothing else from that object is
         * kept or parcelled.
         */
        constructor(influencer: Influencer) : this(influencer.influencerId)
        override val name: String
            get() = "Influencer_Id"

        override val value: String
            get() = influencerId

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(influencerId)
        }

        companion object CREATOR : Parcelable.Creator<InfId> {
            override fun createFromParcel(parcel: Parcel): InfId {
                return InfId(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InfId?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class InfName(
        private val influencerName: String
    ) : PageProperty {
        /**
         * Here influencer.name is the Influencer's own name, unlike this class's name property,
         * which always returns the key "Influencer_Name".
         */
        constructor(influencer: Influencer) : this(influencer.name)

        override val name: String
            get() = "Influencer_Name"

        override val value: String
            get() = influencerName

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(influencerName)
        }

        companion object CREATOR : Parcelable.Creator<InfName> {
            override fun createFromParcel(parcel: Parcel): InfName {
                // writeToParcel always writes a non-null string, because influencerName is a
                // non-null String, so the !! holds for parcels this class wrote.
                return InfName(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InfName?> {
                return arrayOfNulls(size)
            }
        }
    }
}
