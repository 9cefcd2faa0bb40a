/*
 * Draws an influencer's circular avatar in Compose, choosing one of three renderings from the
 * avatar type. The requested type is first narrowed by size, and the narrowed value then selects
 * either a borderless CircularProgressAvatar, a bordered large one with a level badge, or
 * CustomInfluencerAvatar. The nullable image request passes unchanged to whichever branch is
 * chosen.
 */
package ui.influencerprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose.AvatarSize
import app.ui.compose.CircularProgressAvatar
import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import com.lorvavio.android.vaib.utils.compose.AvatarType

@Composable
fun Vaib3InfluencerAvatar(
    size: AvatarSize,
    type: AvatarType,
    coilRequest: CoilRequestSrc?,
    modifier: Modifier = Modifier,
    active: Boolean = true
) {
    // Progress avatars are only shown at the larger sizes; smaller ones fall back to the normal avatar
    val avatarType = when (type) {
        AvatarType.Normal -> type

        is AvatarType.Progress -> {
            // This when is used as a value and has no else, so adding an AvatarSize entry makes
            // compilation fail until the new size is placed in one of these groups.
            when (size) {
                AvatarSize.Dp80,
                AvatarSize.Dp72,
                AvatarSize.Dp64 -> type

                // For example, Progress at Dp48 becomes Normal, so its progress and level are
                // dropped and no badge is drawn.
                AvatarSize.Dp56,
                AvatarSize.Dp48,
                AvatarSize.Dp32 -> AvatarType.Normal
            }
        }

        AvatarType.UserCreated -> type
    }
    // Matching on avatarType rather than type lets the Progress branch smart-cast and read
    // progress and level from the narrowed value.
    when (avatarType) {
        // Progress is 1f only to fill the parameter; showBorder = false keeps the ring hidden,
        // and content stays null to match isLarge = false.
        AvatarType.Normal ->
            CircularProgressAvatar(
                modifier = modifier,
                size = size,
                image = coilRequest,
                progress = 1f,
                showBorder = false,
                isLarge = false,
                content = null
            )

        is AvatarType.Progress ->
            CircularProgressAvatar(
                modifier = modifier,
                size = size,
                image = coilRequest,
                showBorder = true,
                isLarge = true,
                progress = avatarType.progress,
                content = { badgeModifier ->
                    Box(
                        modifier = badgeModifier
                            .clip(CircleShape)
                            .background(AppColors.current().badgeBackground),
                        contentAlignment = Alignment.TopStart
                    ) {
                        val level: Int = avatarType.level
                        // The Text's own Center alignment overrides the Box's TopStart default, so
                        // the level number sits in the middle of the round badge.
                        Text(
                            text = level.toString(),
                            modifier = Modifier.align(Alignment.Center),
                            style = AppTheme.Typography.badge.textStyle,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            )

        // User-created avatars keep their type at every size.
        AvatarType.UserCreated ->
            CustomInfluencerAvatar(
                src = coilRequest,
                size = size,
                modifier = modifier,
            )

    }
}
