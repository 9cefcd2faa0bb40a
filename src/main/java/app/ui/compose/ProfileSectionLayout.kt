/*
 * Draws a row with a feed button and a grid icon button for one influencer. Both buttons pass that
 * influencer to their callbacks, and both are disabled together by enabled.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.Influencer

/** The profile sheet's sections: its posts and its grid; once [showPin] holds, the pinned bar is asked for. */
@Composable
fun ProfileSectionLayout(
    enabled: Boolean,
    showPin: MutableState<Boolean>,
    influencer: Influencer,
    onFeedClick: (Influencer) -> Unit,
    onScrollToGrid: (Influencer) -> Unit,
    onPinVisibilityChanged: () -> Unit,
) {
    // The effect is keyed on Unit, so it runs once when showPin turns true and does not rerun
    // while it stays true. It runs again only after showPin goes false and then true.
    if (showPin.value) LaunchedEffect(Unit) { onPinVisibilityChanged() }
    Row {
        TextButton(onClick = { onFeedClick(influencer) }, enabled = enabled) { Text(stringResource(R.string.influencer_feed_title)) }
        IconButton(onClick = { onScrollToGrid(influencer) }, enabled = enabled) { Icon(painterResource(R.drawable.ic_multi_grid), null) }
    }
}
