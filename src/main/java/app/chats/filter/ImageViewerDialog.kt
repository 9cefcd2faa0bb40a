/*
 * Shows an image in a full-screen dialog whose visibility is a caller-owned MutableState flag.
 * Back press, taps outside the image and the close button all close it by writing false to
 * showing, which removes the dialog on the next recomposition. The image is loaded through
 * AsyncImage from src and wrapped in SimpleTransformable. Blur setup runs inside the dialog
 * content.
 */
package app.chats.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import app.navigation.InitBlurComposable
import app.ixdetra.ButtonColorScheme
import app.ixdetra.SimpleTransformable
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.WindowBlurConfig
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

/**
 * Custom image viewer dialog that displays an image with a close button.
 * Only renders when showing is true.
 */
@Composable
fun ImageViewerDialog(
    showing: MutableState<Boolean>,
    src: CoilRequestSrc,
    dismissible: Boolean = true,
    config: WindowBlurConfig = WindowBlurConfig(),
    blurEnabled: Boolean = true
) {
    // When showing is false nothing is composed, so the dialog and its image request exist only
    // while the flag is true.
    if (showing.value) {
        // usePlatformDefaultWidth = false lets the content fill the window instead of the
        // platform's default dialog width. dismissible switches back-press and outside-tap
        // dismissal together.
        val props = DialogProperties(
            dismissOnBackPress = dismissible,
            dismissOnClickOutside = dismissible,
            usePlatformDefaultWidth = false
        )
        
        // Back press and outside taps reach this callback only when the matching property is true.
        Dialog(
            onDismissRequest = { showing.value = false },
            properties = props
        ) {
            // Because the content fills the window, taps around the image land on this Column. Its
            // clickable reuses dismissOnClickOutside, so a non-dismissible dialog ignores them
            // too. The padding leaves 60dp free at the top and 110dp at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        enabled = props.dismissOnClickOutside,
                        onClick = { showing.value = false }
                    )
                    .padding(
                        start = 16.dp,
                        top = 60.dp,
                        end = 16.dp,
                        bottom = 110.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the image all vertical space left after the spacer and button.
                // zIndex(1f) draws it above its siblings.
                SimpleTransformable(
                    modifier = Modifier
                        .zIndex(1f)
                        .weight(1f)
                ) {
                    // The empty clickable consumes taps on the image so they never reach the
                    // Column's dismiss handler. ContentScale.Crop fills the bounds, cutting off
                    // edges when aspect ratios differ.
                    AsyncImage(
                        model = src.toImageRequest(R.drawable.ic_drawable_image_broken),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(10.dp))
                            .clickable(
                                onClick = { /* Absorb clicks inside content to prevent dismissing when tapping on image */ }
                            ),
                        contentScale = ContentScale.Crop
                    )
                }
                
                Spacer(modifier = Modifier.height(20.dp))
                
                // The close button dismisses even when dismissible is false.
                Button(
                    onClick = { showing.value = false },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonColorScheme.DarkPurple_LightGrey.getColors()
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
            
            // Runs inside the Dialog content, so it is composed only while the dialog is shown;
            // config and blurEnabled are passed through unchanged.
            InitBlurComposable(config, blurEnabled)
        }
    }
}
