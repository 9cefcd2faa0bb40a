/*
 * Shows a yes/no feedback prompt inside BaseFeedbackDialog, with the feedback pretext title and
 * message. The content stacks a primary "yes" button above a secondary "no" button, each wired to
 * its own callback, with spacers above, between and below them. Both buttons are styled the same
 * way. A remembered interaction source yields a pressed state, the pressed state selects the
 * button type's colors, and only the Secondary type adds an outline border.
 */
package app.home.influencer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.Vaib3ButtonContent
import app.ui.compose.getFlag
import app.ui.theme.AppColors
import app.ui.theme.ButtonType
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.WindowBlurConfig

/**
 * visible is used only as BaseFeedbackDialog's dismissable argument, and onDismissRequest is
 * forwarded to it unchanged.
 */
@Composable
fun FeedbackPreTextDialog(
    visible: Boolean,
    windowBlurConfig: WindowBlurConfig,
    onDismissRequest: () -> Unit,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
) {
    BaseFeedbackDialog(
        titleRes = R.string.feedback_pretext_title,
        descriptionRes = R.string.feedback_pretext_message,
        dismissable = visible,
        windowBlurConfig = windowBlurConfig,
        onDismissRequest = onDismissRequest
    ) {
        // Both buttons share this modifier, so they fill the width with the same 16dp side inset.
        val buttonModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        val positiveType = ButtonType.Primary
        val positiveElevation = ButtonDefaults.buttonElevation()
        // Remembered so the same source survives recomposition, and passed to the Button below so
        // its press interactions feed collectIsPressedAsState.
        val positiveInteractionSource = remember { MutableInteractionSource() }
        val positivePressed = positiveInteractionSource.collectIsPressedAsState()
        val positiveThemeColors = AppColors.current()
        // The pressed state, passed through getFlag, selects the Primary colors, so the colors can
        // change while the button is held.
        val positiveColors = positiveType.colors(getFlag(positivePressed))
        // Primary falls to the else branch, so the yes button gets no border.
        val positiveBorder = when (positiveType) {
            ButtonType.Secondary -> BorderStroke(1.dp, positiveThemeColors.outline)
            else -> null
        }
        // Tapping the button calls onPositive directly; the dialog itself does nothing else on the
        // click.
        Button(
            onClick = onPositive,
            modifier = buttonModifier,
            enabled = true,
            shape = CircleShape,
            colors = positiveColors,
            elevation = positiveElevation,
            border = positiveBorder,
            contentPadding = ButtonDefaults.ContentPadding,
            interactionSource = positiveInteractionSource
        ) {
            Vaib3ButtonContent(true) {
                Text(text = stringResource(id = R.string.button_yes))
            }
        }

        Spacer(
            modifier = Modifier
                .height(8.dp)
        )
        // Repeats the yes-button setup with a separate interaction source, so pressing one button
        // never changes the other's colors.
        val negativeType = ButtonType.Secondary
        val negativeElevation = ButtonDefaults.buttonElevation()
        val negativeInteractionSource = remember { MutableInteractionSource() }
        val negativePressed = negativeInteractionSource.collectIsPressedAsState()
        val negativeThemeColors = AppColors.current()
        val negativeColors = negativeType.colors(getFlag(negativePressed))
        val negativeBorder = when (negativeType) {
            // Secondary gets a 1dp border in the theme's outline color.
            ButtonType.Secondary -> BorderStroke(1.dp, negativeThemeColors.outline)
            else -> null
        }
        // Tapping the button calls onNegative directly.
        Button(
            onClick = onNegative,
            modifier = buttonModifier,
            enabled = true,
            shape = CircleShape,
            colors = negativeColors,
            elevation = negativeElevation,
            border = negativeBorder,
            contentPadding = ButtonDefaults.ContentPadding,
            interactionSource = negativeInteractionSource
        ) {
            Vaib3ButtonContent(true) {
                Text(text = stringResource(id = R.string.button_no))
            }
        }

        // This larger 32dp gap ends the content below the no button.
        Spacer(
            modifier = Modifier
                .height(32.dp)
        )
    }
}
