/*
 * Shows a modal dialog that presents a top-100 prize in two steps: a first page that explains the
 * prize and a second page that shows the earned amount. Top100PrizeDialog wraps PageContent in a
 * Dialog. PageContent owns the step state and drives PrizePager through a shared PagerState. It
 * also draws the page dots and a single button. PrizePager picks the text and image for each page
 * and hands them to PrizeInfoContent for layout. The button must be pressed once to move to the
 * second step; only a second press tracks the claim and calls onClaim.
 */
package app.ui.levelup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.capture.formatNumberOrDefault
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.AnalyticsTracker
import com.lorvavio.android.vaib.datatracking.TrackingEvent
import com.lorvavio.android.vaib.http.model.UserPointPrize
import com.lorvavio.android.vaib.utils.compose.toAnnotatedString

@Composable
private fun PageContent(prize: UserPointPrize, onClick: () -> Unit) {

    val firstButtonText = stringResource(R.string.next)
    // The second label uses the earned amount formatted here, with "0" passed to
    // formatNumberOrDefault as its fallback.
    val secondButtonText = stringResource(
        R.string.verify_sherlock_btn_text, prize.prizeEarned.toString().formatNumberOrDefault("0")
    )

    // remember keeps the label across recompositions. It starts as the "next" text, and only the
    // effect below changes it.
    var buttonText by remember { mutableStateOf(firstButtonText) }
    // This is the step the button controls, kept apart from pagerState. Changing it is what
    // restarts the effect that scrolls the pager.
    var currentPage by remember { mutableIntStateOf(0) }
    // The page count is fixed at 2, which matches the two branches of the when in PrizePager; any
    // other page index would draw nothing.
    val pagerState = rememberPagerState(initialPage = 0) { 2 }

    Column(
        modifier = Modifier
            .widthIn(max = 328.dp)
            .clip(RoundedCornerShape(32.dp))
            .background(colorResource(id = R.color.secondary))
            .padding(horizontal = 20.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            text = stringResource(R.string.top_100_prize_dialog_title),
            color = colorResource(id = R.color.blue_10),
            textAlign = TextAlign.Center,
            style = AppTypography.HeadingM2S.getTextStyle()
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Follow the selected page and switch the button label with it
        LaunchedEffect(currentPage) {
            // The effect is keyed on currentPage, so it reruns once per step. On its first run
            // with 0, it scrolls to the page already shown and sets the first label.
            pagerState.scrollToPage(currentPage)
            buttonText = if (currentPage == 0) firstButtonText else secondButtonText
        }

        PrizePager(prize = prize, pagerState = pagerState)

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            val selectedColor = colorResource(id = R.color.primary)
            val unselectedColor = colorResource(id = R.color.blue_60)
            // The dots read pagerState.currentPage, so they follow the pager itself rather than
            // currentPage. With 2 pages this gives two 4dp dots with one 4dp gap, 12dp wide in
            // total.
            for (index in 0 until pagerState.pageCount) {
                val color = if (pagerState.currentPage == index) selectedColor else unselectedColor
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(color)
                        .size(4.dp)
                )
                // A spacer goes only between dots, so none follows the last one.
                if (index < pagerState.pageCount - 1) {
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Button(
            // The first click moves to the prize page, the second one claims the prize
            onClick = {
                if (currentPage == 0) {
                    AnalyticsTracker.track(
                        TrackingEvent.Top100LeaderboardNextButtonClicked()
                    )
                    // Setting the step to 1 triggers the LaunchedEffect, which scrolls the pager
                    // and swaps the label; onClick is not called on this press.
                    currentPage = 1
                } else {
                    AnalyticsTracker.track(
                        TrackingEvent.LeaderboardRewardClaimButtonClicked()
                    )
                    // The claim event is tracked before the caller's callback runs.
                    onClick()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            colors = ButtonColorScheme.Secondary.getColors()
        ) {
            Text(
                text = buttonText,
                color = colorResource(id = R.color.secondary),
                style = AppTypography.HeadingM3S.getTextStyle()
            )
        }
    }
}

/**
 * Lays out a page as full-width centered text with an image below it. The text is a composable
 * lambda so that the string and color resources are resolved inside composition at the point where
 * the Text is built.
 */
@Composable
private fun PrizeInfoContent(
    text: @Composable () -> AnnotatedString, icon: Painter
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {

        val (iconRef, textRef) = createRefs()

        // minLines = 2 keeps the text at least two lines tall, so the image starts at the same
        // height on both pages.
        Text(text = text(),
            modifier = Modifier.constrainAs(textRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // fillToConstraints stretches the text between the parent's start and end, so
                // centered text wraps inside the dialog's width.
                width = Dimension.fillToConstraints
            },
            color = colorResource(id = R.color.blue_60),
            textAlign = TextAlign.Center,
            minLines = 2,
            style = AppTypography.BodyM4R.getTextStyle()
        )

        Image(
            painter = icon,
            contentDescription = "icon",
            modifier = Modifier
                .constrainAs(iconRef) {
                    // The image sits 16dp under the text, at a fixed 160 by 130dp. It is centered
                    // because both its start and its end are linked to the parent.
                    top.linkTo(textRef.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .size(width = 160.dp, height = 130.dp)
        )
    }
}

@Composable
private fun PrizePager(prize: UserPointPrize, pagerState: PagerState) {

    HorizontalPager(
        state = pagerState
    ) { page ->

        when (page) {
            // The intro page draws the second title string with the highlight string picked out in
            // blue_10 at weight W500.
            0 -> PrizeInfoContent(
                text = {
                    val highlight = stringResource(R.string.prize_dialog_title_highlight)
                    stringResource(R.string.prize_dialog_title_second).toAnnotatedString(
                        replace = highlight,
                        replacementSpanStyle = SpanStyle(
                            color = colorResource(id = R.color.blue_10),
                            fontWeight = FontWeight.W500
                        )
                    )
                },
                icon = painterResource(R.drawable.pager_1)
            )

            1 -> PrizeInfoContent(
                text = {
                    prize.prizeEarned.toString().formatNumberOrDefault("0").let {
                        // The formatted amount is inserted into the subtitle and then passed as
                        // the text to replace, so the number is drawn in blue_10.
                        stringResource(R.string.prize_dialog_subtitle, it).toAnnotatedString(
                            replace = it,
                            replacementSpanStyle = SpanStyle(color = colorResource(id = R.color.blue_10))
                        )
                    }
                },
                icon = painterResource(R.drawable.pager_2)
            )
        }
    }
}

/** The top-100 prize: what it is, then its amount and the claim button. */
@Composable
fun Top100PrizeDialog(prize: UserPointPrize, onDismissRequest: () -> Unit, onClaim: () -> Unit) {
    // With dismissOnClickOutside false, a tap outside the dialog does not close it; other dismiss
    // requests, such as back, still reach onDismissRequest.
    Dialog(onDismissRequest, DialogProperties(dismissOnClickOutside = false)) {
        PageContent(prize, onClaim)
    }
}
