/*
 * Holds the display data for one influencer relationship: who the influencer is, their avatar
 * source, their level info and the XP earned within the current level. It is built either from an
 * `Influencer` model or as indexed sample data, and both paths go through the private primary
 * constructor. `levelProgress` is computed once at construction from the XP and the level's
 * level-up XP. Equality, hashing and text output are written by hand over the five stored values.
 */
package com.lorvavio.android.vaib.ui.gamification

import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import kotlin.math.pow

class InfluencerRelationshipDto private constructor(
    val influencerId: String,
    val influencerRealName: String,
    val influencerAvatarSrc: CoilRequestSrc,
    val levelInfo: Relationship.LevelInfo,
    xpInLevel: Relationship.Xp,
) {

    companion object {
        /**
         * Sample XP grows as index to the fifth power, truncated to Int; for example, index 3
         * gives 243 XP.
         */
        fun createSample(index: Int): InfluencerRelationshipDto = InfluencerRelationshipDto(
            influencerId = "InfluencerId($index)",
            influencerRealName = "Hana Sato",
            influencerAvatarSrc = CoilRequestSrc.ResId(R.drawable.principal),
            levelInfo = Relationship.LevelInfo.fromIndex(index),
            xpInLevel = Relationship.Xp(index.toFloat().pow(5).toInt()),
        )
    }

    /**
     * When the influencer has no `userLevel`, the default level info and `Relationship.xp()` are
     * used, so an influencer with no relationship data still yields a complete object.
     */
    constructor(influencer: Influencer) : this(
        influencerId = influencer.influencerId,
        influencerRealName = influencer.name,
        influencerAvatarSrc = CoilImageSources.fromUrl(influencer.profilePicUrlAbsolute),
        levelInfo = influencer.userLevel
            ?.let { Relationship.LevelInfo(it) }
            ?: Relationship.LevelInfo.defaultInfo(),
        xpInLevel = influencer.userLevel
            ?.xpInLevel
            ?: Relationship.xp(),
    )

    /**
     * The constructor parameter is stored as a public property here so it is set before
     * `levelProgress` below is computed.
     */
    val xpInLevel: Relationship.Xp = xpInLevel

    /**
     * This is computed once and never updated, as the ratio of XP in this level to
     * `levelUpXp.int`.
     */
    val levelProgress: Float = xpInLevel.ratio(levelInfo.levelUpXp.int)

    /**
     * `levelProgress` is left out because it is derived from `xpInLevel` and `levelInfo`, which
     * are both compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfluencerRelationshipDto) return false

        if (influencerId != other.influencerId) return false
        if (influencerRealName != other.influencerRealName) return false
        if (influencerAvatarSrc != other.influencerAvatarSrc) return false
        if (levelInfo != other.levelInfo) return false
        if (xpInLevel != other.xpInLevel) return false

        return true
    }

    /**
     * Uses the same five fields as `equals`, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = influencerId.hashCode()
        result = 31 * result + influencerRealName.hashCode()
        result = 31 * result + influencerAvatarSrc.hashCode()
        result = 31 * result + levelInfo.hashCode()
        result = 31 * result + xpInLevel.hashCode()
        return result
    }

    override fun toString(): String {
        return "InfluencerRelationshipDto(" +
                "influencerId=$influencerId, " +
                "influencerRealName=$influencerRealName, " +
                "influencerAvatarSrc=$influencerAvatarSrc, " +
                "levelInfo=$levelInfo, " +
                "xpInLevel=$xpInLevel" +
                ")"
    }
}
