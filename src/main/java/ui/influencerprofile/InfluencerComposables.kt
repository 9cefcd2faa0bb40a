/*
 * Builds the influencer profile UI pieces: a layered avatar, chat and follow buttons, and a
 * full-screen avatar viewer dialog. The avatar stacks three images in one Box, and AvatarSize
 * supplies the modifier for each layer. The buttons wrap Vaib3Button with fixed styles and string
 * resources. The dialog shows the avatar inside SimpleTransformable and passes its config and blur
 * flag to InitBlurComposable. Whether taps or back presses close the dialog depends on the
 * dismissible flag.
 */
package ui.influencerprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.BiasAlignment
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import app.navigation.InitBlurComposable
import app.ixdetra.SimpleTransformable
import app.ui.compose.AvatarSize
import app.ui.compose.Vaib3Button
import app.ui.theme.AppTheme
import app.ui.theme.ButtonStyle
import com.lorvavio.android.vaib.base.WindowBlurConfig
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

@Composable
fun CustomInfluencerAvatar(
    src: CoilRequestSrc?,
    size: AvatarSize,
    modifier: Modifier = Modifier,
    hasBadge: Boolean = true
) {
    // The Box size comes from size.diameter(hasBadge), so the outer bounds change with the badge
    // flag. Children draw in order, so the role_tag image sits above the avatar, which sits above
    // the ring background.
    Box(
        modifier.size(size.diameter(hasBadge)),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painterResource(R.drawable.influencer_icon_bg),
            "icon",
            size.ringModifier(this)
        )
        val painter = painterResource(R.drawable.profile_placeholder)
        // The same placeholder painter fills the placeholder, error and fallback slots. A pending
        // load, a failed load and a null src (null data) therefore all show profile_placeholder.
        AsyncImage(
            src?.data,
            "influencer avatar",
            Modifier
                .then(size.imageModifier(this))
                .clip(CircleShape),
            painter,
            painter,
            painter,
            contentScale = ContentScale.Crop
        )
        Image(
            painterResource(R.drawable.role_tag),
            "icon",
            size.contentModifier(this, hasBadge),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun ChatButton(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues? = null,
    onClick: () -> Unit
) {
    Vaib3Button(
        onClick,
        modifier,
        style = ButtonStyle.Primary,
        contentPadding = contentPadding,
        overrideTextStyle = true,
    ) {
        Text(
            stringResource(R.string.chat),
            Modifier.align(Alignment.CenterVertically)
        )
    }
}

@Composable
fun FollowButton(isFollowing: Boolean, modifier: Modifier = Modifier, onClick: (Boolean) -> Unit) {
    // onClick receives the current isFollowing value, not the toggled one, so the caller decides
    // the new state. Horizontal padding is 19dp while following and 12dp otherwise.
    Vaib3Button(
        { onClick(isFollowing) },
        modifier,
        if(isFollowing) ButtonStyle.Secondary else ButtonStyle.Primary,
        contentPadding = PaddingValues(horizontal = if(isFollowing) 19.dp else 12.dp, vertical = 8.dp),
        overrideTextStyle = true,
    ) {
        // Only the not-following state shows the 16dp plus icon, followed by an 8dp gap before the
        // label.
        if(!isFollowing) {
            Icon(
                painterResource(R.drawable.ic_plus),
                null,
                Modifier.align(Alignment.CenterVertically).padding(1.dp).size(16.dp)
            )
            Spacer(Modifier.width(8.dp))
        }
        Text(
            stringResource(if(isFollowing) R.string.following else R.string.follow),
            Modifier.align(Alignment.CenterVertically),
            style = AppTheme.typography.button
        )
    }
}

@Composable
fun AvatarViewerDialog(
    src: CoilRequestSrc,
    dismissible: Boolean = true,
    config: WindowBlurConfig = WindowBlurConfig(),
    blur: Boolean = true,
    onDismissRequest: () -> Unit
) {
    // The arguments are dismissOnBackPress, dismissOnClickOutside and usePlatformDefaultWidth.
    // Passing false for the last one lets the dialog content fill the screen width. With
    // dismissible false, neither a back press nor an outside tap closes the dialog.
    val dialogProperties = DialogProperties(dismissible, dismissible, false)
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = dialogProperties
    ) {
        // The container fills the dialog and calls onDismissRequest on a tap only when dismissible
        // is true, because clickable's enabled flag is dismissOnClickOutside.
        SimpleTransformable(
            Modifier
                .fillMaxSize()
                .clickable(dialogProperties.dismissOnClickOutside, onClick = onDismissRequest)
        ){
            // The image is centred horizontally and placed at vertical bias -0.5, halfway between
            // the centre and the top. It takes 75% of the container width, aspectRatio(1f) makes
            // it square, and it is clipped to a circle.
            AsyncImage(
                src.toImageRequest(R.drawable.profile_placeholder),
                null,
                Modifier
                    .align(BiasAlignment(0f,-0.5f))
                    .fillMaxWidth(0.75f)
                    .aspectRatio(1f)
                    .clip(CircleShape)
                    // Consumes taps on the image so they don't reach the dismissing container
                    .clickable { },
                contentScale =  ContentScale.Crop,
            )
        }
        InitBlurComposable(config,blur)
    }
}
