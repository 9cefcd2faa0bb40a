/*
 * Holds the data one feed grid cell needs, marked immutable so Compose can treat instances as
 * stable. fromEntity maps a FeedEntity and picks a large image source only for image posts.
 * fromIndex builds placeholder items from a position number alone, with empty image sources.
 */
package app.home.influencer

import androidx.compose.runtime.Immutable
import app.extension.orZero
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

@Immutable
data class FeedGridDto(
    val feedId: String,
    val influencerId: String?,
    val mediaType: SocialMediaType,
    val smallSrc: CoilRequestSrc,
    val largeSrc: CoilRequestSrc,
    val dataSize: Int,
) {
    companion object {
        fun fromEntity(entity: FeedEntity): FeedGridDto {
            return FeedGridDto(
                feedId = entity.feedId,
                influencerId = entity.influencerIdCompat,
                mediaType = entity.socialMediaPostType,
                smallSrc = CoilImageSources.fromPath(entity.singleThumbnail),
                largeSrc = when (entity.socialMediaPostType) {
                    // Videos get an empty large source, so for them only smallSrc points at an
                    // image.
                    SocialMediaType.Video -> CoilRequestSrc.EMPTY
                    SocialMediaType.Image -> CoilImageSources.fromPath(entity.singleMediaData?.path)
                },
                dataSize = entity.data?.size.orZero()
            )
        }

        /**
         * index must be non-negative, or the entries lookup below throws.
         */
        fun fromIndex(index: Int): FeedGridDto {
            return FeedGridDto(
                feedId = "FeedId:$index",
                influencerId = "InfluencerId:$index",
                mediaType = SocialMediaType.entries[index % SocialMediaType.entries.size],
                smallSrc = CoilRequestSrc.EMPTY,
                largeSrc = CoilRequestSrc.EMPTY,
                dataSize = 1 + index % 2
            )
        }
    }
}
