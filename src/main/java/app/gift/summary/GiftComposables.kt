/*
 * Draws two small shared pieces of gift screens with Compose: a coin icon beside an amount string,
 * and a title row. The title row shows its back and close icons only when their click callbacks
 * are given. Both use untinted drawable icons and AppTheme text styles.
 */
package app.gift.summary

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import com.lorvavio.android.vaib.R

@Composable
fun CoinView(
    coinAmount: String,
) {
    // The icon and the amount are centered vertically and kept 4dp apart.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified keeps the drawable's own colors instead of the default content tint.
        Icon(
            painter = painterResource(id = R.drawable.icon_ux_ui_coin),
            contentDescription = "coin icon",
            tint = Color.Unspecified,
        )

        Text(
            text = coinAmount,
            style = AppTheme.BodyText.textStyle,
        )
    }
}

@Composable
fun GiftTitleBar(
    @StringRes title: Int,
    horizontalPadding: Dp = 20.dp,
    onBackClick: (() -> Unit)? = null,
    onCloseClick: (() -> Unit)? = null
) {
    // Top padding is fixed at 32dp and bottom padding at 0dp. Only the side padding follows
    // horizontalPadding, which defaults to 20dp.
    Row(
        modifier = Modifier.padding(
            start = horizontalPadding,
            top = 32.dp,
            end = horizontalPadding,
            bottom = 0.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null callback leaves the icon out entirely, so its 20dp gap is also dropped.
        if (onBackClick != null) {
            Icon(
                painter = painterResource(R.drawable.icon_ux_ui_back),
                contentDescription = "back button",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onBackClick),
                tint = Color.Unspecified,
            )
        }

        // weight(1f) lets the title take all the leftover width. The close icon therefore stays at
        // the end even when there is no back icon.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(id = title),
            style = AppTheme.TitleText.textStyle,
        )

        if (onCloseClick != null) {
            Icon(
                painter = painterResource(id = R.drawable.icon_ux_ui_close),
                contentDescription = "close button",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onCloseClick),
                tint = Color.Unspecified,
            )
        }
    }
}
