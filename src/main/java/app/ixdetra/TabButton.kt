/*
 * Renders one tab as a Material 3 button whose look depends only on the selected flag. A selected
 * tab uses the AccentPurple scheme with no border, and an unselected one uses DarkPurple2 with a 1
 * dp outline. Clicks go straight to the caller's onClick, so the caller owns the selection and
 * must pass the new state back in.
 */
package app.ixdetra

import com.lorvavio.android.vaib.R
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
internal fun TabButton(
    selected: Boolean,
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val colorScheme = if (selected) {
        ButtonColorScheme.AccentPurple
    } else {
        ButtonColorScheme.DarkPurple2
    }
    val colors = colorScheme.getColors()
    // A null border lets the selected tab's filled color stand alone, while the unselected one
    // needs the outline to stay visible.
    val border = if (selected) {
        null
    } else {
        // The outline color is resolved from resources at composition time.
        BorderStroke(1.dp, colorResource(id = R.color.approvallock_color))
    }
    val contentPadding = PaddingValues(horizontal = 10.dp, vertical = 8.dp)
    // The custom content padding needs the button's default minimum size lifted.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        enabled = true,
        shape = RoundedCornerShape(6.dp),
        colors = colors,
        elevation = ButtonDefaults.buttonElevation(),
        border = border,
        contentPadding = contentPadding,
        interactionSource = remember { MutableInteractionSource() },
    ) {
        // Only the style is set here, and the text color comes from the content color in colors.
        Text(
            text = stringResource(id = textRes),
            style = AppTypography.BodyM5M.style(),
        )
    }
}
