/*
 * Shows a tooltip card with a triangular tail above a mock bottom navigation bar, and aims the
 * tail at the bar's gift icon. The bar measures the icon's horizontal center in root coordinates
 * after layout and reports it upward as Dp. showPageContent keeps that value in state and passes
 * it, shifted by the tooltip's side padding, to PointerDialog, which offsets the triangle. Before
 * the first measurement the state is 0 dp, so the tail first sits at its leftmost clamp and moves
 * once the icon reports its position. Both click callbacks are passed straight through to the
 * button and the icon.
 */
package app.home.influencer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme
import com.lorvavio.android.vaib.R

/**
 * Holds the measured icon position in this scope: the bar writes it and the tooltip reads it.
 */
@Composable
internal fun showPageContent(
    onPointerClick: () -> Unit,
    onGiftClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weighted spacer takes all free height, pushing the tooltip and the bar to the bottom
        // of the screen.
        Spacer(modifier = Modifier.weight(1f))


        // Horizontal center of the gift icon, reported by the bottom bar
        var giftIconSpace by remember { mutableStateOf(0.dp) }

        // Subtracting 60 dp, the same amount as the tooltip's start padding, measures the icon
        // center from the tooltip's left edge, provided this column starts at the root's left
        // edge.
        PointerDialog(
            pointerX = giftIconSpace - 60.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 60.dp),
            onClick = onPointerClick
        )

        Spacer(modifier = Modifier.height(6.dp))

        // Each reported position writes giftIconSpace, which recomposes PointerDialog with the new
        // tail offset.
        SudoBottomNavigationView(
            onDpChanged = {
                giftIconSpace = it
            },
            onGiftClick = onGiftClick
        )
    }
}

@Composable
private fun PointerDialog(
    pointerX: Dp,
    modifier: Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val backgroundColor = colorResource(R.color.dark_purple_bg)
        val cornerRadius = 12.dp
        val pointerWidth = 14.dp
        // Moves left by half the 14 dp tail width so the tail's middle lands on pointerX, with a
        // floor at the corner radius so it stays clear of the rounded corner. Example: pointerX
        // 100 dp gives 93 dp, while the initial -60 dp gives -67 dp, raised to 12 dp.
        val pointerPaddingLeft = (pointerX - pointerWidth / 2).coerceAtLeast(cornerRadius)
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(cornerRadius),
            colors = CardDefaults.cardColors(
                containerColor = backgroundColor
            ),
        ) {
            Text(
                stringResource(R.string.giftshop_tooltip_text),
                style = AppTypography.BodyM5M.getTextStyle(),
                modifier = Modifier.padding(
                    start = 12.dp,
                    end = 12.dp,
                    top = 16.dp,
                ),
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The secondary text and the button share this Box, pinned to its start and end edges
            // and both centered vertically.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 12.dp, bottom = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    stringResource(R.string.check_your_creations_at_somnia_gift_shop_text),
                    style = AppTypography.BodyM6S.getTextStyle(),
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = colorResource(R.color.text_secondary)
                )


                // The 1 dp minimum size overrides Material's default button minimum, so the 4 dp
                // vertical content padding alone sets the height.
                Button(
                    onClick = onClick,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
                    enabled = true,
                    shape = ButtonDefaults.shape,
                    colors = ButtonColorScheme.DarkPurple.getColors(),
                    elevation = ButtonDefaults.buttonElevation(),
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    Text(stringResource(R.string.check_it_now_text))
                }
            }

        }
        // Placed after the card in the column so it hangs below it, tinted with the card's color
        // so it reads as the card's tail.
        Icon(
            painter = painterResource(R.drawable.triangle),
            contentDescription = "pointer",
            modifier = Modifier
                .padding(start = pointerPaddingLeft)
                .width(pointerWidth)
                .height(8.dp),
            tint = backgroundColor
        )
    }
}

@Composable
private fun SudoBottomNavigationView(
    onDpChanged: (Dp) -> Unit,
    onGiftClick: () -> Unit
) {
    // SpaceAround spreads five slots of icon width evenly (three spacers, the gift icon, one
    // spacer), so the gift icon sits in the fourth slot.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.bottom_navigation_height)),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val bottomNavigationIconSize = dimensionResource(R.dimen.bottom_navigation_icon_size)
        // These empty icon-sized slots fill the three positions before the gift icon.
        repeat(3) {
            Spacer(modifier = Modifier.width(bottomNavigationIconSize))
        }

        val density = LocalDensity.current
        Icon(
            painter = painterResource(R.drawable.ic_gift),
            contentDescription = "gift icon",
            modifier = Modifier
                .size(bottomNavigationIconSize)
                .clickable(onClick = onGiftClick)
                .onGloballyPositioned { layoutCoordinates ->
                    layoutCoordinates.boundsInRoot().apply {
                        // boundsInRoot gives pixels, so the center x is converted with the current
                        // density to Dp, the unit the tooltip padding uses. The callback runs
                        // after layout passes that place the icon, not during composition.
                        onDpChanged(with(density) {
                            center.x.toDp()
                        })
                    }
                }
        )

        // The trailing slot keeps the gift icon fourth of five, matching the spacing the tooltip
        // offset relies on.
        Spacer(modifier = Modifier.width(bottomNavigationIconSize))
    }
}
