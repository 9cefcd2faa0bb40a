/*
 * Draws one feed grid cell as a stack inside a Box: a cropped thumbnail filling the cell, then,
 * when playVideo is set, the large source drawn over it in the same bounds, then an optional
 * bottom-end badge. The badge picks a group icon for multi-item feeds and a video icon for single
 * videos. Clicks pass the feed to the caller only when it is non-null.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import app.extension.orZero
import app.home.influencer.FeedGridDto

import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType

@Composable
fun FeedGridItem(
  feed: FeedGridDto?,
  modifier: Modifier,
  playVideo: Boolean = false,
  onFeedClicked: (FeedGridDto) -> Unit
) {
  // The let means a click on a cell with a null feed does nothing.
  Box(modifier = modifier.clickable(onClick = { feed?.let(onFeedClicked) }), contentAlignment = Alignment.TopStart) {
    val matchParentSize = Modifier.matchParentSize()
    val contentScale = ContentScale.Crop
    // One placeholder painter serves loading, error and null-model states, so a null feed still
    // shows the avatar placeholder.
    val placeholder = painterResource(R.drawable.avatar_placeholder)
    AsyncImage(
      model = feed?.smallSrc?.data,
      contentDescription = "single media item",
      modifier = matchParentSize,
      placeholder = placeholder,
      error = placeholder,
      fallback = placeholder,
      contentScale = contentScale
    )
    // This image is declared after the thumbnail, so it is drawn on top of it. It has no
    // placeholder, so the thumbnail stays visible until the large source loads.
    if (playVideo) AsyncImage(
      model = feed?.largeSrc?.data,
      contentDescription = "single media item",
      modifier = matchParentSize,
      contentScale = contentScale
    )

    // The group check comes first, so a dataSize of 3 gives the group badge even for a Video. A
    // dataSize of 1 with Video gives the video badge, and anything else gives no badge.
    val iconId = if (feed?.dataSize.orZero() > 1) {
      R.drawable.feed_group_item_icon
    } else if (feed?.mediaType == SocialMediaType.Video) R.drawable.feed_video_icon else null

    // A null iconId skips the Icon entirely.
    iconId?.let {
      Icon(
        painter = painterResource(it),
        contentDescription = "icon",
        modifier = Modifier
          .align(Alignment.BottomEnd)
          .padding(8.dp)
          .size(20.dp)
      )
    }
  }
}
