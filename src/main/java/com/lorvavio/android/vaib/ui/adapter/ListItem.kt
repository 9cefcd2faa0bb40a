/*
 * Defines the kinds of rows a list can show: a single create entry, a what's-new entry wrapping a
 * WhatsNewEntity, and one entry per influencer. Each row has a key that identifies it and a label
 * that names its kind. Influencer rows can be built from an Influencer or as numbered samples.
 */
package com.lorvavio.android.vaib.ui.adapter

import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.WhatsNewEntity
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.lorvavio.android.vaib.utils.compose.AvatarType

sealed class ListItem {

    /**
     * The create and what's-new rows use constant keys, so two rows of the same such kind share
     * one key. Influencer rows use their id, so two rows with the same id also share a key.
     */
    abstract val key: String

    abstract val label: String

    data object CreateInfluencer : ListItem() {

        override val key: String
            get() = "CreateInfluencer"
        override val label: String
            get() = "CreateInfluencer"
    }

    data class WhatsNewItem(val entity: WhatsNewEntity) : ListItem() {

        override val key: String
            get() = "WhatsNew"
        override val label: String
            get() = "WhatsNew"

        override fun toString(): String = "WhatsNew(entity=$entity)"
    }

    data class InfluencerItem(
        val id: String,
        val slug: String,
        val name: String,
        val avatarSrc: CoilRequestSrc,
        val avatarType: AvatarType,
    ) : ListItem() {
        /**
         * The avatar source comes from the absolute profile picture URL, and the avatar type is
         * derived from the whole influencer.
         */
        constructor(influencer: Influencer) : this(
            influencer.influencerId,
            influencer.slug,
            influencer.name,
            CoilImageSources.fromUrl(influencer.profilePicUrlAbsolute),
            AvatarType.fromInfluencer(influencer)
        )

        override val key: String
            get() = id

        override val label: String
            get() = "Model"

        override fun toString(): String =
            "Model(id=$id, slug=$slug, name=$name, avatarSrc=$avatarSrc, avatarType=$avatarType)"

        companion object {
            private val EMPTY = InfluencerItem("", "", "", CoilRequestSrc.EMPTY, AvatarType.Normal)

            /**
             * Builds a placeholder from the index. For example, 3 gives id3, slug3 and name3, with
             * an empty image source and a normal avatar.
             */
            fun sample(index: Int): InfluencerItem {
                return InfluencerItem(
                    "id$index",
                    "slug$index",
                    "name$index",
                    CoilRequestSrc.EMPTY,
                    AvatarType.Normal
                )
            }
        }
    }
}
