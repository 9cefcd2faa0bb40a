/*
 * Holds the display data for one media collection tile in a grid, flattened from database entities
 * into a single comparable value. The entity constructor picks the collection's first media item
 * and the item count. The second constructor derives the icon and fills defaults. The companion
 * supplies a DiffUtil callback and generated sample values.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import app.db.media.MediaCollectionEntity
import app.db.media.MediaCollectionWithItemsEntity
import app.db.media.MediaItemEntity
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.db.mediacollection.UnlockState
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

class CollectionGridViewHolder {
    data class Dto(
        val mediaCollectionId: String,
        val thumbnailPicSrc: CoilRequestSrc,
        val fullMediaPath: String,
        @DrawableRes val iconResId: Int?,
        val hotness: String,
        val lockState: UnlockState,
        val lockedText: String,
        val mediaItemId: String,
        val mediaType: SocialMediaType,
        val mediaItemCount: Int,
        val influencerId: String,
        val influencerName: String
    ) {

        /**
         * Uses the first media item as the tile's preview. With no items it falls back to
         * MediaItemEntity.empty and a count of 0.
         */
        constructor(entity: MediaCollectionWithItemsEntity) : this(
            entity.mediaCollectionDbView.mediaCollection,
            entity.mediaItemDbViews.firstOrNull()?.mediaItem ?: MediaItemEntity.empty,
            entity.mediaItemDbViews.size
        )

        constructor(collectionEntity: MediaCollectionEntity, itemEntity: MediaItemEntity, itemCount: Int) : this(
            collectionEntity.mediaCollectionId,
            CoilImageSources.toRequestSrc(itemEntity.thumbnailPicPath),
            itemEntity.path,
            if (itemCount > 1) {
                R.drawable.ic_multi_grid
            } else if (itemEntity.mediaType == SocialMediaType.Video) {
                R.drawable.ic_video_play
            } else {
                null
            },
            collectionEntity.hotness ?: "",
            collectionEntity.lockState,
            collectionEntity.lockedText,
            itemEntity.mediaItemId,
            itemEntity.mediaType,
            itemCount,
            collectionEntity.influencerBrief?.influencerId ?: "",
            collectionEntity.influencerBrief?.name ?: ""
        )

        companion object {
            // Items match by collection id; contents match only when every constructor field is
            // equal under data-class equality.
            private val diffCallback = object : DiffUtil.ItemCallback<Dto>() {
                override fun areItemsTheSame(oldItem: Dto, newItem: Dto): Boolean {
                    return oldItem.mediaCollectionId == newItem.mediaCollectionId
                }

                override fun areContentsTheSame(oldItem: Dto, newItem: Dto): Boolean {
                    return oldItem == newItem
                }
            }

            // Builds deterministic preview data: lock state cycles through the UnlockState entries
            // and item count cycles from 1 to 3, so index 4 gives count 4 % 3 + 1 = 2.
            fun sample(index: Int): Dto = Dto(
                mediaCollectionId = "mediaCollectionId$index",
                thumbnailPicSrc = CoilImageSources.toRequestSrc("thumbnailPicPath$index"),
                fullMediaPath = "fullMediaPath$index",
                iconResId = null,
                hotness = "hotness$index",
                lockState = UnlockState.entries[index % UnlockState.entries.size],
                lockedText = "lockedText$index",
                mediaItemId = "mediaItemId$index",
                mediaType = SocialMediaType.Image,
                mediaItemCount = index % 3 + 1,
                influencerId = "influencerId$index",
                influencerName = "influencerName$index"
            )
        }
    }
}
