/*
 * Holds the display values of one influencer card, built either from an Influencer response model
 * or from fixed placeholder and sample values. The secondary constructor maps the model: the
 * portrait URL becomes an image source, a null description becomes an empty string, and only the
 * first two tags are kept. Both counts are formatted into strings up front, so the card can show
 * them as they are.
 */
package app.ui.influencerintro

import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import app.capture.formatInteger
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

data class InfluencerCardDto(
    val influencerId: String,
    val influencerSlug: String,
    val avatar: CoilRequestSrc,
    val name: String,
    val description: String,
    val isUserCreated: Boolean,
    val isRolePlay: Boolean,
    val tags: ImmutableList<String>,
    val followerCountString: String,
    val chatCountString: String
) {
    companion object {
        /**
         * Placeholder card with blank texts, an empty image and zero counts; its two IDs are fixed
         * literals, so every placeholder carries the same ID.
         */
        val empty = InfluencerCardDto(
            influencerId = "InfluencerId",
            influencerSlug = "InfluencerSlug",
            avatar = CoilRequestSrc.EMPTY,
            name = "",
            description = "",
            isUserCreated = false,
            isRolePlay = false,
            tags = persistentListOf(),
            followerCountString = "0",
            chatCountString = "0"
        )

        /**
         * Preview data numbered by i; for i = 3 the description repeats "Description 3, " nine
         * times and followers show formatInteger(370368), while i = 0 gives an empty description.
         */
        fun createSample(i: Int) = InfluencerCardDto(
            influencerId = "InfluencerId $i",
            influencerSlug = "InfluencerSlug $i",
            avatar = CoilRequestSrc.ResId(R.mipmap.cynthia),
            name = "RealName $i",
            description = "Description $i, ".repeat(i * 3),
            isUserCreated = true,
            isRolePlay = true,
            tags = persistentListOf("Jealous", "Submissive"),
            followerCountString = formatInteger(123456 * i),
            chatCountString = formatInteger(987654 * i)
        )
    }

    /**
     * take(2) keeps every tag when the list has fewer than two, and an empty tag list stays empty.
     */
    constructor(influencer: Influencer) : this(
        influencerId = influencer.influencerId,
        influencerSlug = influencer.slug,
        avatar = CoilImageSources.fromUrl(influencer.portraitUrlAbsolute),
        name = influencer.name,
        description = influencer.desc.orEmpty(),
        isUserCreated = influencer.isUserCreated,
        isRolePlay = influencer.roleplayEnabled,
        tags = influencer.tagList.take(2).toImmutableList(),
        followerCountString = formatInteger(influencer.followerCount),
        chatCountString = formatInteger(influencer.chatCount)
    )

}
