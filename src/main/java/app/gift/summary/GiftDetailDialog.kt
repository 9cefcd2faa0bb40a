/*
 * Renders a gift detail screen in Jetpack Compose: a title bar, a heading, a panel with the gift
 * image, title, coins and description, up to two reward tiles, and a create button. giftDetailPage
 * wraps a SendGiftViewModel in composable lambdas that collect its gift-state and loading flows
 * with collectAsState. pageContent calls those lambdas inside its Column, so the flows are
 * observed from that composition. Every reader of the nullable GiftDetailState falls back to empty
 * text, an empty image source or "0", so the screen can draw before data arrives.
 */
package app.gift.summary

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme
import coil.compose.AsyncImage
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.ui.gift.GiftDetailState
import com.lorvavio.android.vaib.ui.gift.SendGiftViewModel
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc

@Composable
internal fun giftDetailPage(
    vm: SendGiftViewModel,
    onBack: () -> Unit,
    onNext: () -> Unit
){
    // Each lambda is only invoked by pageContent (giftState near the top of its Column, isLoading
    // just before the button), so the collectAsState subscriptions live in pageContent's
    // composition rather than here.
    pageContent(
        giftState = {
            val state: GiftDetailState? by vm.giftState().collectAsState()
            return@pageContent state
        },
        isLoading = {
            val isLoading: Boolean by vm.isLoading().collectAsState()
            return@pageContent isLoading
        },
        onBack = onBack,
        onNext = onNext
    )
}

/**
 * The row uses IntrinsicSize.Min height so the text column's fillMaxHeight matches the tallest
 * child, and SpaceEvenly then spreads title, coins and description over the image height. Modifier
 * order on the box puts the border outside a 1dp gap: with imageSize 124dp the box measures 126dp,
 * with the border on its outer edge.
 */
@Composable
internal fun giftDetailPanel(showDescription: Boolean, state: GiftDetailState?, imageSize: Dp, layoutPadding: Dp = 20.dp){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = layoutPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .border(1.dp, colorResource(R.color.color_ADADAD), RoundedCornerShape(4.dp))
                .padding(1.dp)
                .size(imageSize)
                .background(colorResource(R.color.color_FBFBFB), RoundedCornerShape(4.dp))
        ) {
            // The default icon is drawn first and AsyncImage is drawn over it with
            // ContentScale.Fit. When state is null, CoilRequestSrc.EMPTY is used with the gift
            // placeholder resource.
            Image(
                painter = painterResource(R.mipmap.ic_default_icon),
                contentDescription = "Gift background",
                modifier = Modifier.fillMaxSize()
            )
            AsyncImage(
                model = (state?.imageSource()?: CoilRequestSrc.EMPTY).toImageRequest(R.mipmap.ic_gift_detail_placeholder),
                contentDescription = "Gift image",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }

        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                state?.title()?: "",
                style = AppTypography.BodyM4B.toTextStyle()
            )
            // Coins fall back to an empty string when state is null, matching the title and
            // description.
            CoinView(state?.coins()?: "")
            // showDescription lets callers drop the description line; pageContent passes true.
            if(showDescription){
                Text(
                    state?.description()?: "",
                    color = colorResource(R.color.color_A9A9A9),
                    style = AppTypography.BodyM5R.toTextStyle()
                )
            }
        }
    }
}

@Composable
private fun pageContent(
    giftState: @Composable () -> GiftDetailState?,
    isLoading: @Composable () -> Boolean,
    onBack: () -> Unit,
    onNext: () -> Unit
){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // State is read once per composition of the Column and shared by the panel and the reward
        // row below.
        val state = giftState()

        GiftTitleBar(
            title = R.string.str_home_tab_gift,
            onBackClick = onBack
        )

        Spacer(Modifier.height(24.dp))

        Text(
            stringResource(R.string.str_gift_claim_description_gift_card),
            modifier = Modifier.padding(horizontal = 20.dp),
            color = colorResource(R.color.color_FFFFFF),
            style = AppTypography.HeadingM3S.toTextStyle()
        )

        Spacer(Modifier.height(16.dp))

        giftDetailPanel(
            showDescription = true,
            state = state,
            imageSize = 124.dp
        )

        Text(
            "${stringResource(R.string.str_sendBox_You_received_it)}:",
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            color = colorResource(R.color.color_A9A9A9),
            style = AppTypography.BodyM5R.toTextStyle()
        )

        //Rewards Info
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both tiles reuse one weight(1f) modifier, so they split the row width equally. If
            // rewardType is null, only the count tile is shown and it takes the full width.
            // fillMaxHeight with the row's IntrinsicSize.Min makes both tiles as tall as the
            // taller one.
            val rewardModifier = Modifier
                .weight(1f)
                .fillMaxHeight()

            //Type Reward
            state?.rewardType()?.let {rewardType->
                rewardView(
                    icon = rewardType.iconRes(),
                    label = stringResource(rewardType.labelRes()),
                    modifier = rewardModifier
                )
            }

            //Count Reward
            val rewardCount: String = state?.rewardCount()?: "0"
            // rewardCount defaults to "0" when either the state or its count is null, and is
            // formatted into str_single_choice_amount.
            rewardView(
                icon = R.mipmap.ic_main_wallet_unselect,
                label = stringResource(R.string.str_single_choice_amount, rewardCount),
                modifier = rewardModifier
            )
        }

        // The Spacer serves as a divider. The padding is applied first, so the 50dp top and 16dp
        // bottom margins sit outside a 1dp line. The background comes last, so only that line is
        // tinted white at 10% alpha.
        Spacer(
            Modifier
                .padding(start = 20.dp, top = 50.dp, end = 20.dp, bottom = 16.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(color = colorResource(R.color.color_FFFFFF).copy(alpha = 0.1f))
        )

        val loading: Boolean = isLoading()
        // Loading chooses MidPurple, otherwise AccentPurple. The spinner takes the chosen
        // contentColor so it matches the label. onClick is onNext in both cases.
        val buttonColors = (if (loading) ButtonColorScheme.MidPurple else ButtonColorScheme.AccentPurple).getColors()
        Button(
            onClick = onNext,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 16.dp),
            colors = buttonColors
        ) {
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp),
                    color = buttonColors.contentColor
                )
                Spacer(modifier = Modifier.width(10.dp))
            }
            Text(
                stringResource(R.string.str_common_create),
                style = AppTypography.HeadingM3S.toTextStyle()
            )
        }
    }
}

/**
 * Draws one reward tile with an icon and a label over a 20% alpha tint of a single accent color.
 * The background comes before the padding, so the tint covers the whole tile including its
 * padding. On the icon, size(38dp), then the circular background, then padding(8dp) leave a 22dp
 * image centered in a 38dp solid accent circle.
 */
@Composable
private fun rewardView(
    @DrawableRes icon: Int,
    label: String,
    modifier: Modifier
){
    val accentbg = colorResource(R.color.color_FFA113)
    Row(
        modifier = modifier
            .background(accentbg.copy(alpha = 0.2f), RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "icon",
            modifier = Modifier
                .size(38.dp)
                .background(color = accentbg, shape = CircleShape)
                .padding(8.dp)
        )
        Text(
            text = label,
            style = AppTypography.BodyM5R.toTextStyle()
        )
    }
}
