/*
 * Shows a feedback dialog that asks the user to rate the product with one to five stars and offers
 * a Later button. FeedbackStarsDialog passes its title and description resources and its callbacks
 * to BaseFeedbackDialog, then fills the dialog body. StarsView keeps the selected count in its own
 * remembered state and reports each tap through onStarSet, while Later only calls
 * onDismissRequest.
 */
package app.home.influencer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.Vaib3ButtonContent
import app.ui.compose.getFlag
import app.ui.theme.AppColors
import app.ui.theme.ButtonStyle
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.WindowBlurConfig

@Composable
fun FeedbackStarsDialog(
    visible: Boolean,
    windowBlurConfig: WindowBlurConfig,
    onDismissRequest: () -> Unit,
    onStarSet: (Int) -> Unit
) {
    // The content lambda stacks spacing, the stars, spacing, the Later button and bottom spacing,
    // with the stars and button centred horizontally.
    BaseFeedbackDialog(
        titleRes = R.string.how_is_your_experience_with_the_product_today,
        descriptionRes = R.string.send_your_feedback_on_the_product_to_help_us_serve_you_better,
        dismissable = visible,
        windowBlurConfig = windowBlurConfig,
        onDismissRequest = onDismissRequest,
        content = {
            Spacer(Modifier.height(28.dp))
            StarsView(Modifier.align(Alignment.CenterHorizontally), onStarSet)
            Spacer(Modifier.height(28.dp))
            val buttonStyle = ButtonStyle.Tertiary
            val elevation = ButtonDefaults.buttonElevation()
            val interactionSource = remember { MutableInteractionSource() }
            val pressed = interactionSource.collectIsPressedAsState()
            val colors = AppColors.current()
            val buttonColors = buttonStyle.buttonColors(getFlag(pressed))
            // Only the secondary style draws an outline
            val border = when (buttonStyle) {
                // The style is fixed to Tertiary above, so this branch is the one taken and the
                // Later button gets no border.
                ButtonStyle.Primary, ButtonStyle.Tertiary -> null
                ButtonStyle.Secondary -> BorderStroke(1.dp, colors.outlineColor())
            }
            Button(
                onClick = onDismissRequest,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                enabled = true,
                shape = CircleShape,
                colors = buttonColors,
                elevation = elevation,
                border = border,
                contentPadding = ButtonDefaults.ContentPadding,
                interactionSource = interactionSource
            ) {
                Vaib3ButtonContent(true) { Text(stringResource(id = R.string.later)) }
            }
            Spacer(Modifier.height(16.dp))
        }
    )
}

@Composable
private fun StarsView(modifier: Modifier, onStarSet: (Int) -> Unit) {
    // Starts at 0, so no star is filled; the value lives only in this composable and is never read
    // back from the caller.
    var starCount by remember { mutableIntStateOf(0) }
    val color = AppColors.current()
    Row(
        modifier,
        Arrangement.spacedBy(8.dp), Alignment.Top
    ) {
        // `it` is the zero-based star index, and a star is filled when starCount is greater than
        // it, so with starCount 3 indices 0 to 2 are filled and 3 to 4 stay black.
        repeat(5) {
            Icon(
                painter = painterResource(
                    if (starCount <= it) R.drawable.star_black else R.drawable.star_fill
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable {
                        // Tapping star index 2 sets the count to 3; the count can then move up or
                        // down but never back to 0.
                        starCount = it + 1
                        // Called on every tap, repeats included, always with a value from 1 to 5.
                        onStarSet(starCount)
                    },
                tint = color.iconColor()
            )
        }
    }
}
