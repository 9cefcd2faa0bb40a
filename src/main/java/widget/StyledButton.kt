/*
 * Wraps a Material 3 Button so that its colours come from a ButtonStyle, chosen by pressed state.
 * One interaction source is shared by the button, which sends press interactions into it, and the
 * state that reads them.
 */
package widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.theme.ButtonStyle

/** A button in one of the app's button styles; its colours follow whether it is pressed. */
@Composable
fun StyledButton(
    style: ButtonStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // Remembered so the same source survives recomposition. A new source on each pass would lose a
    // press that is in progress.
    val interactionSource = remember { MutableInteractionSource() }
    // This state is true from press to release. Each change recomposes the button with the colours
    // for that state.
    val pressed = interactionSource.collectIsPressedAsState()
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = style.buttonColors(pressed.value),
        interactionSource = interactionSource,
        content = content,
    )
}
