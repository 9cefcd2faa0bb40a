/*
 * Models how an avatar is decorated: as a level badge holding a progress fraction and a level
 * number, as a user-created marker, or as a plain avatar. The companion factory maps several
 * source models onto one of these variants. Missing or null data falls back to zero progress,
 * level 0 or Normal. Feed items prefer the full influencer and fall back to its brief form.
 */
package com.lorvavio.android.vaib.utils.compose

import android.os.Parcelable
import com.lorvavio.android.vaib.http.model.IndividualEntity
import com.lorvavio.android.vaib.http.model.IndividualRole
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.InfluencerBrief
import com.lorvavio.android.vaib.ui.adapter.PreviousChat
import com.lorvavio.android.vaib.ui.gamification.InfluencerRelationshipDto
import app.home.influencer.FeedItemUiState
import kotlinx.parcelize.Parcelize

sealed interface AvatarType : Parcelable {
    @Parcelize
    data class Progress(val progress: Float, val level: Int) : AvatarType

    @Parcelize
    data object UserCreated : AvatarType

    @Parcelize
    data object Normal : AvatarType

    companion object AvatarTypeFactory {
        /**
         * Only the influencer role yields Normal; the user's own entity and other users return
         * null, so callers must handle a missing type.
         */
        fun fromIndividual(individual: IndividualEntity): Normal? =
            when (individual.role) {
                IndividualRole.INFLUENCER -> Normal
                IndividualRole.MYSELF, IndividualRole.OTHER_USER -> null
            }

        /**
         * A null relationship, or any missing field in it, gives Progress(0f, 0).
         */
        internal fun fromRelationship(relationship: InfluencerRelationshipDto?) =
            Progress(
                progress = relationship?.levelProgress ?: 0f,
                level = relationship?.levelInfo?.level?.int ?: 0,
            )

        /**
         * Progress is always 0f; a non-numeric id such as "abc" makes toIntOrNull return null, so
         * the level becomes 0.
         */
        fun fromLevelId(levelId: String) =
            Progress(
                progress = 0f,
                level = levelId.toIntOrNull() ?: 0,
            )

        /**
         * If feedDto is null, both branches see null and the result is Normal through
         * fromInfluencerBrief.
         */
        fun fromFeed(feedDto: FeedItemUiState?) = feedDto?.influencer?.let { fromInfluencer(it) } ?: fromInfluencerBrief(feedDto?.feedEntity?.influencerBrief)

        fun fromInfluencer(influencer: Influencer?): AvatarType =
            when {
                influencer == null -> Normal
                // Gifting is checked before isUserCreated, so a user-created influencer with
                // gifting enabled gets Progress, not UserCreated.
                influencer.giftingEnabled -> {
                    Progress(
                        progress = influencer.userLevel?.levelProgress ?: 0f,
                        level = influencer.userLevel?.currentLevelId?.int ?: 0,
                    )
                }
                influencer.isUserCreated -> UserCreated
                else -> Normal
            }

        fun fromInfluencerBrief(influencerBrief: InfluencerBrief?) =
            when {
                influencerBrief == null -> Normal
                // The flag is nullable; null is treated like false and gives Normal.
                influencerBrief.isUserCreated == true -> UserCreated
                else -> Normal
            }

        fun fromPreviousChat(previousChat: PreviousChat) =
            if (previousChat.giftingEnabled) {
                Progress(
                    progress = previousChat.levelProgress,
                    level = previousChat.currentLevel.int,
                )
            } else {
                Normal
            }
    }
}
