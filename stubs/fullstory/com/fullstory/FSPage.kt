// Stand-in for the FullStory SDK's page handle (see FS.kt): records start and property updates.
package com.fullstory

import android.os.Parcel
import android.os.Parcelable

class FSPage(val pageName: String) : Parcelable {
    /** The properties last sent with updateProperties. */
    var properties: Map<String, Any?> = emptyMap()
        private set

    fun start() {
        FS.calls += "start:$pageName"
    }

    fun updateProperties(properties: Map<String, Any?>) {
        this.properties = this.properties + properties
        FS.calls += "update:$pageName $properties"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(pageName)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FSPage> {
            override fun createFromParcel(source: Parcel) = FSPage(source.readString().orEmpty())
            override fun newArray(size: Int) = arrayOfNulls<FSPage>(size)
        }
    }
}
