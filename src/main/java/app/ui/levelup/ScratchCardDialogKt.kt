/*
 * Shows a full-window dialog with a card and a full-width button below it. The card shows the
 * front image under a dark overlay that holds a title and a loading icon. ScratchCardDialog only
 * hosts PageContent in a Dialog, and PageContent builds the whole layout. The caller's onClick
 * runs only from the button, and from API 31 (S) on backUrl is not drawn.
 */
package app.ui.levelup

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme
import app.ixdetra.IxdetraBlurredContent
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.feeds.MediaDisplayRatio
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

/**
 * When backUrl is left null, the card shows only the front image and the overlay.
 */
@Composable
private fun PageContent(
    frontUrl: CoilRequestSrc,
    backUrl: CoilRequestSrc? = null,
    ratio: MediaDisplayRatio?,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The non-filling weight lets the card shrink to the height left after the button without
        // being stretched. Aspect ratio is applied only for a non-null ratio, so with ratio.ratio
        // 0.75 on a 320dp width the card asks for about 427dp of height.
        Card(
            modifier = Modifier.weight(1f, fill = false).let { if (ratio != null) it.aspectRatio(ratio.ratio) else it },
            shape = RoundedCornerShape(4.dp)
        ) {
            // The content lambda runs in a box scope, which is why its children can use
            // matchParentSize and align.
            IxdetraBlurredContent(
                modifier = Modifier.fillMaxSize(),
                mainContent = { mod ->
                    AsyncImage(
                        modifier = mod,
                        model = frontUrl.toImageRequest(R.drawable.img_placeholder),
                        contentDescription = "Scratch card image",
                        contentScale = ContentScale.FillBounds,
                    )
                },
                content = {
                    // Below Android 12 the back image is drawn under the overlay
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        // A null backUrl draws nothing here, leaving only the overlay.
                        backUrl?.let {
                            AsyncImage(
                                modifier = Modifier.matchParentSize(),
                                model = it.toImageRequest(R.drawable.img_placeholder),
                                contentDescription = "Blurry image",
                                contentScale = ContentScale.FillBounds,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.matchParentSize().background(colorResource(R.color.black).copy(alpha = .8f)))
                    Column(
                        modifier = Modifier.align(Alignment.Center),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(R.string.scratch_card_title),
                            style = AppTypography.BodyM4M.textStyle()
                        )
                        // The icon's content description reuses the title string.
                        Image(
                            painter = painterResource(id = R.drawable.ic_loading),
                            contentDescription = stringResource(R.string.scratch_card_title)
                        )
                    }
                }
            )
        }
        // The button's fixed 48dp height is what the weighted card leaves room for.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            colors = ButtonColorScheme.DarkPurple_LightGrey.getColors(),
        ) {
            Text(text = stringResource(R.string.scratch_card_button))
        }
    }
}

/** A scratch card over the whole window: scratching the cover shows [frontUrl]; the button takes the prize. */
@Composable
fun ScratchCardDialog(
    frontUrl: CoilRequestSrc,
    backUrl: CoilRequestSrc?,
    ratio: MediaDisplayRatio?,
    onDismissRequest: () -> Unit,
    onClick: () -> Unit,
) {
    // Tapping outside does not dismiss, but a back press still calls onDismissRequest. Turning off
    // the platform width lets the content span the window, with only PageContent's padding at the
    // sides.
    Dialog(onDismissRequest, DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false)) {
        PageContent(frontUrl, backUrl, ratio, onClick)
    }
}
