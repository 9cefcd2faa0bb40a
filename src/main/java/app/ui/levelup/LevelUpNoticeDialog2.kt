/*
 * Draws a rounded card, at most 328dp wide, that congratulates the user on reaching a level with
 * an influencer. The card shows a premium-coloured heading, a message with the influencer phrase
 * and level picked out, the influencer's avatar beside a room avatar, a pill-shaped description
 * and an OK button. The composable holds no state: every value comes in as a parameter, and its
 * only output is the onCloseClick call made when the button is pressed.
 */
package app.ui.levelup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme
import app.ui.compose.AvatarSize
import app.ui.compose.CircularProgressAvatar
import ui.influencerprofile.Vaib3InfluencerAvatar
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.http.model.MediaPath
import com.lorvavio.android.vaib.utils.coil.coilRequestSrc
import com.lorvavio.android.vaib.utils.compose.AvatarType
import com.lorvavio.android.vaib.utils.compose.highlight

/**
 * Level-up notice card: title, highlighted message, influencer avatars, description and a close button.
 */
@Composable
internal fun PageContent(
    level: String,
    influencerAvatar: String?,
    influencerRoomAvatar: String?,
    influencerName: String,
    influencerDescription: String,
    onCloseClick: () -> Unit,
) {
    // Only the influencer avatar is resolved against the INFLUENCERS media path; the room avatar
    // below goes to coilRequestSrc exactly as passed.
    val influencerAvatarUrl = MediaPath.INFLUENCERS.fullUrl(influencerAvatar)
    // widthIn caps the card at 328dp, while IntrinsicSize.Max sizes it to its widest child's
    // preferred width. As a result, the fillMaxWidth button and description stretch to that width
    // rather than to the whole screen.
    Column(
        modifier =
            Modifier
                .widthIn(max = 328.dp)
                .width(IntrinsicSize.Max)
                .clip(RoundedCornerShape(32.dp))
                .background(colorResource(id = R.color.surfaceDefault))
                .padding(horizontal = 20.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.levelup_congratulations),
            color = colorResource(id = R.color.colorTextPremium),
            textAlign = TextAlign.Center,
            style = AppTypography.HeadingM2S.textStyle(),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The name is formatted into this phrase first, so the same string can be embedded in the
        // full message and then passed again to highlight.
        val congratulations =
            stringResource(
                id = R.string.achieved_millionaire,
                influencerName,
            )
        // highlight is chained twice, once with the congratulation phrase and once with the level,
        // both with the premium colour, while the text as a whole is given the primary colour set
        // below.
        Text(
            text =
                stringResource(id = R.string.you_and_my_friend_achieved_millionaire, congratulations, level)
                    .highlight(
                        congratulations,
                        SpanStyle(color = colorResource(id = R.color.colorTextPremium)),
                    ).highlight(
                        level,
                        SpanStyle(color = colorResource(id = R.color.colorTextPremium)),
                    ),
            color = colorResource(id = R.color.colorTextPrimary),
            textAlign = TextAlign.Center,
            style = AppTypography.BodyM4R.textStyle(),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Sizing this inner column to its intrinsic maximum lets the fillMaxWidth description
        // match the avatar row's width, or its own text width when that is wider.
        Column(
            modifier = Modifier.width(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row {
                // Both avatars take this one size, so the two images in the row match.
                val avatarSize = AvatarSize.Dp80
                Vaib3InfluencerAvatar(
                    avatarSize,
                    AvatarType.Normal,
                    coilRequestSrc(influencerAvatarUrl),
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Passes zero progress, turns off animation from zero and supplies an empty
                // content lambda, so only the image and size depend on the input here.
                CircularProgressAvatar(
                    size = avatarSize,
                    image = coilRequestSrc(influencerRoomAvatar),
                    progress = 0f,
                    animateFromZero = false,
                ) {}
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Clipping a wide, short box to CircleShape gives it fully rounded ends, forming a
            // pill behind the description text.
            Text(
                text = influencerDescription,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(CircleShape)
                        .background(color = colorResource(id = R.color.highlightTieredPremiumFill))
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                color = colorResource(id = R.color.colorTextPremium),
                textAlign = TextAlign.Center,
                style = AppTypography.BodyM5M.textStyle().copy(fontWeight = FontWeight.W600),
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        val secondaryButtonColors = ButtonColorScheme.Secondary.getColors()
        // The button is fillMaxWidth at 48dp high, so it spans the card's intrinsic width, and
        // pressing it only forwards to onCloseClick.
        Button(
            onClick = { onCloseClick() },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(48.dp),
            colors = secondaryButtonColors,
        ) {
            Text(
                text = stringResource(id = R.string.ok),
                color = colorResource(id = R.color.colorTextPrimary),
                style = AppTypography.CtaM2S.textStyle(),
            )
        }
    }
}
