/*
 * Lets a feed request travel inside an Android Parcel by writing each property in declaration
 * order and reading them back in that same order. The secondary constructor is the reader, reached
 * through CREATOR, and writeToParcel is the writer, so the two must change together.
 */
package com.lorvavio.android.vaib.http.model.feeds

import android.os.Parcel
import android.os.Parcelable

data class FeedRequest(
    val influencerId: String?,
    val startFeedId: String?,
    val endpoint: FeedsEndpoint = FeedsEndpoint.Normal,
    val postTypes: List<SocialMediaType> = SocialMediaType.defaultPostTypes(),
    val isFollowing: Boolean? = null,
    val withAds: Boolean = false,
    val gender: String? = null,
) : Parcelable {
    /**
     * Reads must match the write order exactly. An enum name that no constant matches makes
     * valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        FeedsEndpoint.valueOf(parcel.readString()!!),
        parcel.readInt().let { size ->
            ArrayList<SocialMediaType>(size).apply {
                repeat(size) {
                    add(SocialMediaType.valueOf(parcel.readString()!!))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(influencerId)
        parcel.writeString(startFeedId)
        parcel.writeString(endpoint.name)
        parcel.writeInt(postTypes.size)
        for (type in postTypes) {
            parcel.writeString(type.name)
        }
        // Nullable flag: presence marker, then the value when present
        if (isFollowing == null) {
            parcel.writeInt(0)
        } else {
            // true writes 1,1 and false writes 1,0, so the reader takes a second int only after a
            // nonzero marker.
            parcel.writeInt(1)
            parcel.writeInt(if (isFollowing) 1 else 0)
        }
        // The reader treats any nonzero value as true.
        parcel.writeInt(if (withAds) 1 else 0)
        parcel.writeString(gender)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, so the companion must keep this name.
     */
    companion object CREATOR : Parcelable.Creator<FeedRequest> {
        override fun createFromParcel(parcel: Parcel): FeedRequest {
            return FeedRequest(parcel)
        }

        override fun newArray(size: Int): Array<FeedRequest?> {
            return arrayOfNulls(size)
        }
    }
}
