package app.ui.compose

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ixdetra.CircularProgressIndicator
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

/**
 * A circular progress ring drawn around an avatar image.
 *
 * @param modifier Modifier to be applied to the whole avatar.
 * @param size The size of the whole progress bar.
 * @param image The source of the image to display.
 * @param progress The progress to be displayed.
 * @param animateFromZero Whether the ring animates up from zero when first shown.
 * @param showBorder Whether a thin border is drawn around the ring.
 * @param isLarge Whether the large variant of the size is used.
 * @param content Optional content drawn on top of the image, given the modifier for its place.
 */
@Composable
fun CircularProgressAvatar(
    modifier: Modifier = Modifier,
    size: AvatarSize,
    image: CoilRequestSrc?,
    progress: Float,
    animateFromZero: Boolean = true,
    showBorder: Boolean = true,
    isLarge: Boolean = true,
    content: (@Composable (modifier: Modifier) -> Unit)? = null
) {
    val appColors = AppColors.current

    val shape = CircleShape

    Box(
        modifier = modifier
            .size(size.diameter(isLarge)),
        contentAlignment = Alignment.TopStart
    ) {
        // With animateFromZero the target starts at 0 and SideEffect then moves it to progress
        // after the first composition, so the ring animates up from 0. Otherwise it starts at
        // progress and only animates later changes.
        var initialProgressCheck by remember { mutableFloatStateOf(if(animateFromZero) 0f else progress) }
        val currentProgress by animateFloatAsState(
            targetValue = initialProgressCheck,
            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
            label = "currentProgress"
        )

        // Runs after every successful composition, so each new progress value becomes the
        // animation target.
        SideEffect {
            initialProgressCheck = progress
        }

        val progressModifier = size
            .ringModifier(this)
            .let { if(showBorder) it.border(1.dp, appColors.borderColor.copy(alpha = 0.4f), shape) else it }
            .rotate(135f) // 135 degrees in clockwise direction
        // Box draws children in order: the ring first, then the image over it, then any content on
        // top.
        CircularProgressIndicator(
            progress = { currentProgress },
            modifier = progressModifier,
            color = appColors.progressColor,
            strokeWidth = size.strokeWidth(),
            trackColor = appColors.trackColor,
            strokeCap = StrokeCap.Round,
        )
        // A null image gives a null model, so the fallback placeholder is shown. The placeholder
        // is also used while loading and on error.
        AsyncImage(
            model = image?.data,
            contentDescription = "Influencer Avatar",
            modifier = size.imageModifier(this).clip(shape),
            placeholder = painterResource(R.drawable.avatar_placeholder),
            error = painterResource(R.drawable.avatar_placeholder),
            fallback = painterResource(R.drawable.avatar_placeholder),
            contentScale = ContentScale.Crop,
        )

        // Content gets a modifier computed from size and isLarge, so it lines up with the same
        // variant as the ring.
        content?.invoke(size.contentModifier(this, isLarge))
    }
}

@Composable
fun DashLine(
    color: Color,
    vertical: Boolean,
    modifier: Modifier = Modifier
) {
    Canvas(modifier) {
        val start = Offset(0f, 0f) // start at the top left corner
        val end = if (vertical) Offset(0f, size.height) else Offset(size.width, 0f) // end at the bottom left or top right corner

        // Dashes of 2 px on and 2 px off, starting with a dash.
        val pathEffect =
            PathEffect.dashPathEffect(floatArrayOf(2f, 2f), 0f)
        drawLine(
            color = color,
            start = start,
            end =  end,
            strokeWidth = if(vertical) size.width else size.height,
            pathEffect = pathEffect
        )
    }
}


@Composable
fun LottieHeartBadge(
    modifier: Modifier,
    progress: () -> Float
) {
    // The composition is null until the raw resource has loaded, and until then the animation
    // draws nothing.
    val check by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.check_anim))
    val conModifier = modifier
        .clip(CircleShape)
        .background(colorResource(id = R.color.white))
        .border(
            0.5.dp,
            colorResource(id = R.color.grey_cccccc).copy(alpha = 0.4f),
            CircleShape
        )

    Box(
        modifier = conModifier,
        contentAlignment = Alignment.TopStart
    ) {
        LottieAnimation(
            composition = check,
            progress = progress,
        )
    }
}
