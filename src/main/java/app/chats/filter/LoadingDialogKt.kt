/*
 * Shows a modal loading dialog in two variants, each a rounded card on the sheet background
 * holding a spinner over a faint brand-coloured radial glow. ComposeLoadingDialog is stateless: it
 * appears whenever it is composed, and the caller decides what a dismiss request does.
 * LoadingDialog reads a caller-owned MutableState flag to decide whether to appear, clears that
 * flag when dismissed, and hands its body to PageContent, which looks up the message text by
 * resource id.
 */
package app.chats.filter

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ixdetra.AppTypography
import com.lorvavio.android.vaib.R

/**
 * By default the dialog cannot be closed by back press or an outside tap, and onDismissRequest
 * does nothing, so the caller hides it by no longer composing this function.
 */
@Composable
fun ComposeLoadingDialog(
    message: String? = null,
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    ),
    onDismissRequest: () -> Unit = {},
) {
    Dialog(
        properties = properties,
        onDismissRequest = onDismissRequest
    ) {
        Card(
            shape = RoundedCornerShape(32.dp),
            colors = CardDefaults.cardColors().copy(
                containerColor = colorResource(R.color.sheetBackground)
            )
        ) {
            val primaryColor = colorResource(R.color.brandPrimary)
            // A tint at 20% alpha; the gradient below holds it flat from the centre to 30% of the
            // radius, then fades it to transparent at the edge.
            val gradientColor = primaryColor.copy(alpha = .2f)

            Column(
                modifier = Modifier.padding(
                    vertical = 16.dp,
                    horizontal = 20.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                // On a 150 by 84 dp box, CircleShape gives a pill outline. The default gradient
                // radius is half the smaller side, 42 dp, so the flat tint reaches about 12.6 dp
                // from the centre.
                Box(
                    modifier = Modifier
                        .size(width = 150.dp, height = 84.dp)
                        .background(
                            brush = Brush.radialGradient(
                                .0f to gradientColor,
                                .3f to gradientColor,
                                1f to Color.Transparent
                            ),
                            shape = CircleShape
                        )
                        .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(38.dp)
                            .align(Alignment.Center),
                        color = primaryColor
                    )
                }

                // With a null message no text is drawn, and the column holds only the two spacers
                // and the glow box.
                message?.let {
                    Text(
                        text = message,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = colorResource(R.color.inkPrimary),
                        textAlign = TextAlign.Center,
                        style = AppTypography.BodyM4M.style()
                    )
                }

                // Matches the top spacer, so the content sits inside equal 20 dp margins on top of
                // the column's own 16 dp padding.
                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }
}

/**
 * The caller owns the showing state, typically through remember, and sets it to true to open the
 * dialog.
 */
@Composable
fun LoadingDialog(
    showing: MutableState<Boolean>,
    @StringRes messageRes: Int,
    dismissible: Boolean = true
) {
    // When showing is false, nothing is composed, so clearing the flag during recomposition
    // removes the dialog.
    if (showing.value) {
        Dialog(
            properties = DialogProperties(
                dismissOnBackPress = dismissible,
                dismissOnClickOutside = dismissible
            ),
            onDismissRequest = { showing.value = false }
        ) {
            Card(
                shape = RoundedCornerShape(32.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(R.color.sheetBackground)
                )
            ) {
                PageContent(messageRes)
            }
        }
    }
}

@Composable
private fun PageContent(@StringRes messageRes: Int) {
    val primaryColor = colorResource(R.color.brandPrimary)
    val gradientColor = primaryColor.copy(alpha = .2f)

    // spacedBy adds the 24 dp gap only between children that are present, so with no message there
    // is no trailing space below the spinner.
    Column(
        modifier = Modifier.padding(vertical = 32.dp, horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // On this square 84 dp box, the glow radius is 42 dp, and the flat tint covers about 12.6
        // dp around the 32 dp spinner.
        Box(
            modifier = Modifier
                .size(84.dp)
                .background(
                    brush = Brush.radialGradient(
                        .0f to gradientColor,
                        .3f to gradientColor,
                        1f to Color.Transparent
                    ),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center),
                color = primaryColor
            )
        }
        // A zero resource id means no message is shown
        if (messageRes != 0) {
            // stringResource resolves the id against the current configuration, so the text
            // follows locale changes on recomposition.
            Text(
                text = stringResource(id = messageRes),
                style = AppTypography.HeadingM2S.style()
            )
        }
    }
}
