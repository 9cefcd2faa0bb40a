/*
 * Wraps Material's Button in a pill shape. Its colours come from ButtonStyle.buttonColors, which
 * is fed a pressed flag tracked from the button's own interaction source.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.ButtonStyle

/**
 * The app's pill button in [style]'s colours (Secondary outlined); [contentPadding] given lets it
 * shrink to its content. [overrideTextStyle] lets the content's text take the button's colour.
 */
@Composable
fun Vaib3Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Primary,
    contentPadding: PaddingValues? = null,
    overrideTextStyle: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    // Remembered so that the same source survives recompositions. Button reports presses into it,
    // and the state below reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // With explicit padding, the 1.dp minimum replaces Material's default minimum size, so a small
    // content area is not stretched. Without explicit padding, Material's default padding and
    // minimum size apply. Only Secondary gets the 1.dp border.
    Button(
        onClick = onClick,
        modifier = if (contentPadding != null) modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp) else modifier,
        shape = CircleShape,
        colors = style.buttonColors(pressed),
        border = if (style == ButtonStyle.Secondary) BorderStroke(1.dp, AppColors.current.buttonBorder) else null,
        contentPadding = contentPadding ?: ButtonDefaults.ContentPadding,
        interactionSource = interactionSource,
    ) { Vaib3ButtonContent(overrideTextStyle, content) }
}
