/*
 * Builds two Compose top bars that show a single-line headline in the AppTypography HeadingM2S
 * style and can draw a thin divider under them. OvAppTopBar wraps the Material3 centered app bar
 * and shows a back arrow only when a back callback is given. VaibAppBar lays out its own Box: the
 * title is centered, the back icon is pinned to the top-start corner, and the caller's actions run
 * inside the same BoxScope. When no callback is given, VaibAppBar sends back presses to the
 * hosting activity's back dispatcher.
 */
package app.ixdetra

import com.lorvavio.android.vaib.R
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Centered top app bar with a headline, an optional back icon (shown when
 * [onBackClick] is set), the given [actions] slot and an optional bottom divider.
 */
@Composable
fun OvAppTopBar(
    @StringRes title: Int,
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
    showDivider: Boolean = false,
    actions: @Composable (RowScope.() -> Unit) = {},
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(),
) {
    // The caller's modifier goes on this Column, so it sizes and places both the bar and the
    // divider together.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = stringResource(title),
                    style = AppTypography.HeadingM2S.textStyle()
                )
            },
            navigationIcon = {
                if (onBackClick != null) {
                    // Modifier order matters here: padding comes first, then size, then clickable.
                    // Only the inner 24dp square responds to taps, while the icon takes up 56 by
                    // 44 dp in the layout (24 plus 2×16 wide, 24 plus 2×10 high).
                    Icon(
                        painter = painterResource(R.drawable.arrowback),
                        contentDescription = "Back Button",
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                            .size(dimensionResource(R.dimen.size_24))
                            .clickable(onClick = onBackClick),
                    )
                }
            },
            actions = actions,
            colors = colors
        )

        // The divider is a full-width 1dp Spacer filled with a fixed colour resource, placed under
        // the app bar.
        if (showDivider) {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(R.color.color_7A869A)),
            )
        }
    }
}

/**
 * Top bar with a centered title (from [text] or [titleRes]), a back icon
 * anchored at top-start, an optional [actions] slot and an optional
 * bottom divider.
 */
@Composable
fun VaibAppBar(
    @StringRes titleRes: Int? = null,
    text: String? = null,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.arrowback,
    @ColorRes iconColorRes: Int = R.color.white,
    onBackClick: (() -> Unit)? = null,
    showBackIcon: Boolean = true,
    showDivider: Boolean = false,
    dividerColor: Color = colorResource(R.color.color_7A869A),
    // Optional actions
    actions: @Composable BoxScope.() -> Unit = {},
) {
    // This Column always fills the width. The caller's modifier goes on the inner Box, not here,
    // so it never reaches the divider.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box is at least size_42 tall. Each child is placed with its own alignment inside the
        // Box, so the centered title and the top-start icon overlap instead of sitting side by
        // side.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = dimensionResource(R.dimen.size_42)),
            contentAlignment = Alignment.TopStart
        ) {
            // Effective title: explicit text first, then the string resource
            val title: String = text ?: titleRes?.let { stringResource(it) } ?: ""

            // Title — centered in the box
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = dimensionResource(R.dimen.size_42)),
                style = AppTypography.HeadingM2S.textStyle(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Back icon — anchored at top-start
            if (showBackIcon) {
                // If the composition's context is not an AppCompatActivity, the safe cast gives
                // null. The fallback back action then does nothing.
                val activity = LocalContext.current as? AppCompatActivity
                // A caller-supplied onBackClick always takes priority. The activity's dispatcher
                // is used only when onBackClick is null.
                val effectiveOnBack: () -> Unit = onBackClick ?: {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                // Here clickable is applied before padding, so the tap area covers the padding
                // too. That makes it 24 plus 2×16, or 56dp square, unlike the icon in OvAppTopBar.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = "Back Button",
                    modifier = Modifier
                        .clickable { effectiveOnBack() }
                        .padding(16.dp)
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = iconColorRes))
                )
            }

            // Optional actions
            actions()
        }

        // With showDivider set, two stacked 1dp lines are drawn, so the divider is 2dp tall in
        // total.
        if (showDivider) {
            // This first line always uses the fixed colour resource, whatever dividerColor is
            // passed in.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(
                        colorResource(R.color.color_7A869A)
                    )
            )
            // This second line is the only part of the divider that uses the caller's
            // dividerColor.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = dividerColor
            )
        }
    }
}
