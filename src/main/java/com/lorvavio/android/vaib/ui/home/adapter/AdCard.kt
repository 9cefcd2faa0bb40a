/*
 * Shows an ad card: a header row with a fixed logo and text, then a full-width image that Coil
 * loads from the ad's image source. When an ad is present, tapping the image reports a gift-ad
 * click for the page kind and then passes the ad to the caller's callback. showAdCard only
 * forwards its arguments to the private ViewContent.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.ui.home.FeedItem
import com.lorvavio.android.vaib.utils.coil.CoilImageSources

@Composable
private fun ViewContent(
    kind: EventPageKind?,
    ad: FeedItem.AdItem?,
    onAdClick: (FeedItem.AdItem) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.home_logo),
                contentDescription = "avatar",
                modifier = Modifier.size(36.dp)
            )
            // Weight 1f gives the text the width left after the 36dp logo and 12dp gap, so long
            // text wraps instead of widening the row.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.heart_diamond),
                fontSize = 14.sp,
                fontWeight = FontWeight.W600,
                lineHeight = 15.sp,
            )
        }
        // The request is built even when ad is null, in which case forSource receives a null
        // source; the drawable resource is handed to toImageRequest either way.
        val img = CoilImageSources.forSource(ad?.imageSource).toImageRequest(
            R.drawable.ad_content_placeholder
        )
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ad?.ratio?.ratio ?: 0.884434f)
                .clickable {
                    // With a null ad the click does nothing: no event is tracked and onAdClick is
                    // not called.
                    if (ad != null) {
                        // A null kind skips only the tracking event; the callback below still
                        // runs.
                        kind?.let {
                            AnalyticsTracker.track(
                                TrackingEvent.GiftAdClicked(
                                    kind,
                                    ad.adId,
                                    ad.adSequence
                                )
                            )
                        }
                        // This runs after tracking, so the event is recorded before the caller
                        // reacts to the click.
                        onAdClick.invoke(ad)
                    }
                },
            model = img,
            contentScale = ContentScale.FillWidth,
            contentDescription = "ad content",

            )
    }
}

@Composable
fun showAdCard(
    kind: EventPageKind?,
    ad: FeedItem.AdItem?,
    onAdClick: (FeedItem.AdItem) -> Unit
) {
    ViewContent(kind, ad, onAdClick)
}
