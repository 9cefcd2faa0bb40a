/*
 * Draws button content, optionally clearing the inherited text color first.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalTextStyle
import androidx.compose.material3.LocalTextStyle as M3LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.Vaib3ButtonContent(
    overrideTextStyle: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    // Material and Material3 each keep their own text style local, so both are copied with only
    // the color unspecified; Text then takes its color from LocalContentColor.
    if (overrideTextStyle) {
        // フォントカラーをresetする
        CompositionLocalProvider(
            LocalTextStyle provides LocalTextStyle.current.copy(color = Color.Unspecified),
            M3LocalTextStyle provides M3LocalTextStyle.current.copy(color = Color.Unspecified),
        ) { content() }
    } else {
        content()
    }
}
