/*
 * Renders a clickable Compose card for one InfluencerCardDto: an avatar with optional overlay
 * badges, the name, a three-line description, a row of tag chips and two metric fields. A single
 * remembered interaction source feeds both the clickable modifier and a pressed flag that swaps
 * the container color, so the press tint tracks the same gestures that fire onClick. metricsField
 * is a private helper used for the two bottom metrics. Colors are read from AppColors.current and
 * text styles from AppTheme.
 */
package app.ui.influencerintro

import app.ui.theme.AppColors
import app.ui.theme.AppTheme
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lorvavio.android.vaib.R
import coil.compose.AsyncImage

/**
 * Builds the card on the caller's modifier, so the caller controls its size; a tap passes back the
 * same influencer object the card was built from.
 */
@Composable
fun influencerIntroCard(
    influencer: InfluencerCardDto,
    modifier: Modifier,
    onClick: (InfluencerCardDto) -> Unit
) {
    val colors = AppColors.current
    // Remembered so the same source survives recomposition; a new source on each pass would lose
    // the pressed state that collectIsPressedAsState observes.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // lightGrey holds the 8 dp corner shape used for the whole card.
    val lightGrey = RoundedCornerShape(8.dp)
    // isPressed is true only while a press is held, and each change recomposes the card with the
    // other container color.
    val cardColor = if (isPressed) colors.cardPressedBackground
                   else colors.cardBackground
    Card(
        shape = lightGrey,
        colors = CardDefaults.cardColors(
            containerColor = cardColor,
        ),
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                onClick = { onClick(influencer) },
            )
    ){
        // Card content is laid out as a column, so these spacers give the vertical gaps between
        // sections.
        Spacer(modifier = Modifier.height(8.dp))
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
        ) {
            // The ratio 1520/1000 is 1.52, so a 300 dp wide image is about 197 dp tall; Crop fills
            // that box and clip rounds its corners to match the card.
            AsyncImage(
                model = influencer.avatar.toImageRequest(R.drawable.avatar_placeholder),
                contentDescription = "Influence Avatar",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1520f / 1000f)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )

            // Drawn in the same Box as the avatar and aligned top-end, so it overlays the image;
            // Color.Unspecified keeps the drawable's own colors instead of the content tint.
            if (influencer.isUserCreated) {
                Icon(
                    painter = painterResource(id = R.drawable.profile),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .size(24.dp)
                        .align(Alignment.TopEnd),
                    tint = Color.Unspecified
                )
            }

            // The content color is read here, outside the Button, because inside a Button it would
            // already be the button's own content color.
            if (influencer.isRolePlay) {
                val contentColor = LocalContentColor.current
                // Disabled badge button; disabled colors match the enabled ones so it looks normal.
                Button(
                    onClick = {},
                    modifier = Modifier
                        .padding(10.dp)
                        .align(Alignment.BottomEnd)
                        .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                    enabled = false,
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colors.badgeBackground,
                        contentColor = contentColor,
                        disabledContainerColor = colors.badgeBackground,
                        disabledContentColor = contentColor
                    ),
                    elevation = ButtonDefaults.buttonElevation(),
                    contentPadding = PaddingValues(4.dp),
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    Text(text = "Role Play")
                }
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // Names longer than one line are cut with an ellipsis so the text block keeps a fixed
        // height.
        Text(
            text = influencer.name,
            style = AppTheme.Typography.titleMedium,
            modifier = Modifier
                .padding(horizontal = 12.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(4.dp))
        // minLines and maxLines are both 3, so short and long descriptions take the same height
        // and cards side by side line up.
        Text(
            text = influencer.description,
            modifier = Modifier.padding(horizontal = 12.dp),
            style = AppTheme.Typography.bodySmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            minLines = 3
        )

        Spacer(modifier = Modifier.height(10.dp))

        // LocalContentColor is captured once before the Row and reused for every chip, for the
        // same reason as in the badge.
        if (influencer.tags.isNotEmpty()) {
            val contentColor = LocalContentColor.current
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each chip has weight 1f, so chips share the row width equally; with 3 tags in a
                // 200 dp row, the two 4 dp gaps leave 192 dp, or 64 dp per chip. defaultMinSize of
                // 1 dp lifts the Button's default minimum size so narrow chips can shrink.
                influencer.tags.forEach { tag ->
                    // Disabled tag chip; disabled colors match the enabled ones so it looks normal.
                    Button(
                        onClick = {},
                        enabled = false,
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colors.tagBackground,
                            contentColor = contentColor,
                            disabledContainerColor = colors.tagBackground,
                            disabledContentColor = contentColor
                        ),
                        elevation = ButtonDefaults.buttonElevation(),
                        contentPadding = PaddingValues(4.dp),
                        interactionSource = remember { MutableInteractionSource() },
                        modifier = Modifier
                            .weight(1f)
                            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                    ) {
                        Text(
                            text = tag,
                            style = AppTheme.ButtonTypography.labelLarge,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }

                // With one tag, this weighted spacer takes the other half of the row, so a lone
                // chip gets half the width, not all of it.
                if (influencer.tags.size == 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        } else {
            // Takes the place of the chip row when there are no tags, so the metrics below sit
            // lower than they would with no gap at all.
            Spacer(modifier = Modifier.height(22.dp))
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Both metrics get weight 1f, so each takes half of the row after the 4 dp gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            metricsField(R.drawable.chart, influencer.followerCountString, modifier = Modifier.weight(1f))
            metricsField(R.drawable.heart, influencer.chatCountString, modifier = Modifier.weight(1f))
        }
        Spacer(modifier = Modifier.height(8.dp))
    }

}
/**
 * Lays out a 16 dp icon and a label 8 dp apart, vertically centered; the caller's modifier (a
 * weight here) is applied before the padding, so the padding sits inside the weighted slot.
 */
@Composable
private fun metricsField(
    @DrawableRes icon: Int,
    label: String,
    modifier: Modifier
) {
    val colors = AppColors.current
    Row (
        modifier = modifier
            .padding(
                horizontal = 6.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null because the icon only decorates the label next to it; with no
        // tint given it uses the current content color.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )

        // The label alone uses metricsTextColor, so the icon and the text can differ in color.
        Text(
            text = label,
            color = colors.metricsTextColor,
            style = AppTheme.Typography.labelSmall
        )
    }
}
