/*
 * A short influencer record carried inside posts and collections, with Parcelable written out by
 * hand so it can be passed between screens. Every field may be null. The strings use writeString
 * and readString, which keep null. The three Booleans use writeValue and readValue, so a null
 * Boolean also survives the round trip.
 */
package com.lorvavio.android.vaib.http.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The few influencer fields a post or collection carries. */
data class InfluencerBrief(
    @SerializedName("influencer_id") val influencerId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("profile_pic_url") val profilePicUrl: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("creator_user_id") val creatorUserId: String?,
    @SerializedName("is_user_created") val isUserCreated: Boolean?,
    @SerializedName("is_followed") val isFollowed: Boolean?,
    @SerializedName("gifting_enabled") val giftingEnabled: Boolean?,
) : Parcelable {
    /**
     * Null for a null or blank path; a relative path is placed under the influencers media
     * directory.
     */
    val profilePicUrlAbsolute: String? get() = MediaPath.INFLUENCERS.fullUrl(profilePicUrl)

    /** True for an influencer that user created; false when either id is missing. */
    fun isMyInfluencer(userId: String?): Boolean = userId != null && isUserCreated == true && creatorUserId == userId

    override fun describeContents(): Int = 0

    /**
     * The write order must match the constructor order that createFromParcel reads back. A new
     * field has to be added at the same place in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(influencerId)
        parcel.writeString(name)
        parcel.writeString(username)
        parcel.writeString(profilePicUrl)
        parcel.writeString(slug)
        parcel.writeString(creatorUserId)
        // writeValue keeps the null of a Boolean?, which writeInt or writeBoolean would lose.
        parcel.writeValue(isUserCreated)
        parcel.writeValue(isFollowed)
        parcel.writeValue(giftingEnabled)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfluencerBrief> {
            // Six strings and then three Booleans cast from readValue; a Boolean written as null
            // reads back as null.
            override fun createFromParcel(parcel: Parcel) = InfluencerBrief(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            )
            override fun newArray(size: Int): Array<InfluencerBrief?> = arrayOfNulls(size)
        }
    }
}
