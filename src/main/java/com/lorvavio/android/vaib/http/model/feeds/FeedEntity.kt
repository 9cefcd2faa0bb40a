/*
 * Holds one feed post as a Room row in feed_table and as a Parcelable that can be passed between
 * Android components. It is usually built from a network FeedResponse by fromResponse, which turns
 * null hash tags into an empty list and copies debugInfo afterwards. Room stores the influencer
 * brief, comments and display ratio as prefixed columns but ignores data and commentRequestList,
 * so rows read back from the database carry no media list. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order, with an int presence
 * flag before each nullable non-string value.
 */
package com.lorvavio.android.vaib.http.model.feeds

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.lorvavio.android.vaib.http.model.CommentListResponse
import com.lorvavio.android.vaib.http.model.CommentRequestView
import com.lorvavio.android.vaib.http.model.InfluencerBrief

/**
 * JvmOverloads gives Java callers extra constructors that leave out the trailing defaulted data
 * and commentRequestList.
 */
@Keep
@Entity(tableName = "feed_table")
data class FeedEntity @JvmOverloads constructor(
    val createTime: String?,
    val hashTags: List<String>,
    @PrimaryKey
    val feedId: String,
    @Keep
    val influencerId: String?,
    @Embedded(prefix = "inf_brief_")
    val influencerBrief: InfluencerBrief?,
    @Embedded(prefix = "comments_")
    val comments: CommentListResponse?,
    val postTime: String?,
    val title: String?,
    val updateTime: String?,
    val userMood: Mood?,
    val shareUrl: String?,
    val thumbnailPicPath: String?,
    val likeCount: Int,
    val dislikeCount: Int,
    @Embedded(prefix = "display_ratio_")
    val displayRatio: MediaDisplayRatio?,
    val isAd: Boolean,
    val adSequence: Int,
    val adLink: String?,
    val isFollowedOnCreate: Boolean?,
    @Ignore
    val data: List<FeedMediaData>? = null,
    @Ignore
    val commentRequestList: List<CommentRequestView>? = null,
) : Parcelable {
    /**
     * Prefers the id inside influencerBrief and falls back to the influencerId column, so a row
     * with no brief still yields an id.
     */
    val influencerIdCompat: String?
        get() = influencerBrief?.influencerId ?: influencerId

    // Taken from the first media item; falls back to Image when there is none or its type is unknown.
    @Ignore
    val socialMediaPostType: SocialMediaType = data?.firstOrNull()?.let { mediaData ->
        SocialMediaType.fromMediaType(mediaData.mediaType)
    } ?: SocialMediaType.Image

    /**
     * Only the first media item is used; the result is null when data is null or empty, as it is
     * for rows loaded by Room.
     */
    val singleMediaData: FeedMediaData?
        get() = data?.firstOrNull()
    val singleThumbnail: String?
        get() = singleMediaData?.thumbnailPicPath

    /**
     * Set after construction by fromResponse; it is neither a column nor written to the parcel, so
     * both paths lose it.
     */
    @Ignore
    var debugInfo: String? = null

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // commentRequestList is not written to the parcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write here has a matching read at the same position in createFromParcel; adding,
        // removing or reordering one side alone shifts every later read.
        parcel.writeString(createTime)
        parcel.writeStringList(hashTags)
        parcel.writeString(feedId)
        parcel.writeString(influencerId)
        // A nullable object is written as flag 0 alone, or as flag 1 followed by the object's own
        // parcel form.
        influencerBrief.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        comments.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(postTime)
        parcel.writeString(title)
        parcel.writeString(updateTime)
        // The Mood is written by its enum name and restored with Mood.valueOf, so the name must
        // still exist when the parcel is read.
        userMood.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        parcel.writeString(shareUrl)
        parcel.writeString(thumbnailPicPath)
        parcel.writeInt(likeCount)
        parcel.writeInt(dislikeCount)
        displayRatio.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // Booleans are written as ints: 1 for true, 0 for false.
        parcel.writeInt(if (isAd) 1 else 0)
        parcel.writeInt(adSequence)
        parcel.writeString(adLink)
        // A nullable Boolean uses two ints: null gives 0, while false gives 1 then 0.
        isFollowedOnCreate.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        // The media list is written as flag, size, then each item; for two items that is 1, 2,
        // item, item.
        data.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it.indices) {
                    it[i].writeToParcel(parcel, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedEntity> = Creator()

        /**
         * isFollowedOnCreate copies the brief's isFollowed at this moment and stays null when the
         * response has no brief.
         */
        fun fromResponse(response: FeedResponse): FeedEntity {
            return FeedEntity(
                createTime = response.createTime,
                hashTags = response.hashTags ?: emptyList(),
                feedId = response.feedId,
                influencerId = response.influencerIdCompat,
                influencerBrief = response.influencerBrief,
                comments = response.comments,
                postTime = response.postTime,
                title = response.title,
                updateTime = response.updateTime,
                userMood = response.userMood,
                shareUrl = response.shareUrl,
                thumbnailPicPath = response.thumbnailPicPath,
                data = response.data,
                likeCount = response.likeCount,
                dislikeCount = response.dislikeCount,
                displayRatio = response.displayRatio,
                isAd = response.isAd,
                adSequence = response.adSequence,
                adLink = response.adLink,
                isFollowedOnCreate = response.influencerBrief?.isFollowed
            ).also {
                it.debugInfo = response.debugInfo
            }
        }
    }

    class Creator : Parcelable.Creator<FeedEntity> {
        override fun createFromParcel(parcel: Parcel): FeedEntity {
            val createTime = parcel.readString()
            // Reads the list written by writeStringList.
            val hashTags = parcel.createStringArrayList()
            val feedId = parcel.readString()
            val influencerId = parcel.readString()
            val influencerBrief =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        InfluencerBrief.CREATOR.createFromParcel(parcel)
                    }
            val comments =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        CommentListResponse.CREATOR.createFromParcel(parcel)
                    }
            val postTime = parcel.readString()
            val title = parcel.readString()
            val updateTime = parcel.readString()
            val userMood =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The non-null assertion relies on the writer always putting a name after
                        // flag 1.
                        Mood.valueOf(parcel.readString()!!)
                    }
            val shareUrl = parcel.readString()
            val thumbnailPicPath = parcel.readString()
            val likeCount = parcel.readInt()
            val dislikeCount = parcel.readInt()
            val displayRatio = if (parcel.readInt() == 0) {
                null
            } else {
                MediaDisplayRatio.CREATOR.createFromParcel(parcel)
            }
            val isAd = parcel.readInt() != 0
            val adSequence = parcel.readInt()
            val adLink = parcel.readString()
            // Holds the value written for isFollowedOnCreate and is passed into that position
            // below.
            val isTrackered =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
            val data =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The init lambda runs once per index in order, and each call reads the
                        // next item from the parcel.
                        val size = parcel.readInt()
                        MutableList(
                            size = size,
                            init = {
                                FeedMediaData.CREATOR.createFromParcel(parcel)
                            })
                    }

            // The arguments are positional in constructor order. hashTags and feedId are asserted
            // non-null because the writer takes them from non-null fields. commentRequestList
            // keeps its null default because it was never written, and socialMediaPostType is
            // computed again from data.
            return FeedEntity(
                createTime,
                hashTags!!,
                feedId!!,
                influencerId,
                influencerBrief,
                comments,
                postTime,
                title,
                updateTime,
                userMood,
                shareUrl,
                thumbnailPicPath,
                likeCount,
                dislikeCount,
                displayRatio,
                isAd,
                adSequence,
                adLink,
                isTrackered,
                data
            )
        }

        /**
         * Returns an array of nulls with the requested length, for the Parcelable framework to
         * fill.
         */
        override fun newArray(size: Int): Array<FeedEntity?> {
            return arrayOfNulls(size)
        }
    }
}
