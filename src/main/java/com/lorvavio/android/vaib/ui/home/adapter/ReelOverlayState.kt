/*
 * Flattens a FeedItemUiState into the plain values the reel overlay shows, replacing missing
 * influencer data with empty strings, false or zero so consumers need no null handling. The
 * companion offers fromDto for real data and default, a fixed instance with sample values.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import app.extension.orDefault
import app.extension.orZero
import app.home.influencer.FeedItemUiState

import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.feeds.Mood
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.lorvavio.android.vaib.utils.compose.AvatarType

data class ReelOverlayState(
  val influencerAvatarSrc: CoilRequestSrc,
  val influencerAvatarType: AvatarType,
  val influencerId: String,
  val influencerRealName: String,
  val influencerUsername: String,
  val feedTitle: String,
  val isFollowing: Boolean,
  val mood: Mood?,
  val likeCount: Int,
  val dislikeCount: Int,
  val commentCount: Int,
  val giftingEnabled: Boolean
) {

  companion object {
    /**
     * All influencer fields come from the nullable influencerBrief; when it is null, the avatar
     * URL, names and username become "" and both isFollowing and giftingEnabled become false.
     */
    fun fromDto(dto: FeedItemUiState): ReelOverlayState {
      val feed = dto.feedEntity
      val influencerBrief = feed.influencerBrief
      return ReelOverlayState(
        influencerAvatarSrc = CoilRequestSrc.String(influencerBrief?.profilePicUrlAbsolute ?: ""),
        influencerAvatarType = AvatarType.fromFeed(dto),
        influencerId = feed.influencerIdCompat.orDefault(""),
        influencerRealName = influencerBrief?.name ?: "",
        influencerUsername = influencerBrief?.username ?: "",
        feedTitle = feed.title ?: "",
        isFollowing = influencerBrief?.isFollowed ?: false,
        mood = feed.userMood,
        likeCount = feed.likeCount,
        dislikeCount = feed.dislikeCount,
        commentCount = feed.comments?.count.orZero(),
        giftingEnabled = influencerBrief?.giftingEnabled ?: false
      )
    }

    /**
     * A fixed instance with a drawable avatar, a 400-character title (10 characters repeated 40
     * times) and counts of 3, 6 and 9 digits.
     */
    val default: ReelOverlayState = ReelOverlayState(
      influencerAvatarSrc = CoilRequestSrc.ResId(R.drawable.feed_default_photo_selected),
      influencerAvatarType = AvatarType.Normal,
      influencerId = "influencerId",
      influencerRealName = "Real Name",
      influencerUsername = "Username",
      feedTitle = "123456789_".repeat(40),
      isFollowing = true,
      mood = null,
      likeCount = 123,
      dislikeCount = 123456,
      commentCount = 123456789,
      giftingEnabled = true
    )

  }
}
