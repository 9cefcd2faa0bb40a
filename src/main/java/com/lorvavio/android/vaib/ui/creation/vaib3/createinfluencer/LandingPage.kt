/*
 * Shows the landing screen for creating an influencer and records a page event for it. A
 * ConstraintLayout hangs the close bar, title and body from the top edge, and stacks the two
 * buttons and the illustration up from the bottom edge. The screen keeps no state. Each tap is
 * passed straight to the matching callback: close, continue or lucky.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme

import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.PageEventTracker

@Composable
fun LandingPage(onClose: () -> Unit, onContinue: () -> Unit, onLucky: () -> Unit) {
    // The tracker is called first on every composition, before any layout is built.
    PageEventTracker(EventPageKind.CreateInfluencerLanding)
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {

        // The six references are matched by position to the six constrained children below.
        val (topBar, title, body, imageRef, primaryBtn, secondaryBtn) = createRefs()

        TopBar(
            modifier = Modifier.constrainAs(topBar) {
                top.linkTo(parent.top)
                centerHorizontallyTo(parent)
                // fillToConstraints makes the bar span between its horizontal anchors, so the
                // row's spacer can push the icon to the far right.
                width = Dimension.fillToConstraints
            },
            onClose
        )

        Image(
            painter = painterResource(R.drawable.influencer_landing),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(imageRef) {
                    // Sits on the continue button, overlapping it slightly
                    bottom.linkTo(primaryBtn.top, (-14).dp)
                    centerHorizontallyTo(parent)
                    // The width comes from the constraints and the height follows from the aspect
                    // ratio below. For example, a 360dp width gives 360 × 500 / 463 ≈ 388.8dp of
                    // height.
                    width = Dimension.fillToConstraints
                }
                .aspectRatio(463f / 500f),
            contentScale = ContentScale.Fit
        )

        Text(
            text = stringResource(R.string.create_influencer_landing_title),
            style = AppTypography.HeadingM1S.getStyle(),
            modifier = Modifier.constrainAs(title) {
                // Title and body are placed from the top, while the image is placed from the
                // bottom. Nothing links the image to the text, so the gap between them changes
                // with screen height.
                top.linkTo(topBar.bottom, 24.dp)
                centerHorizontallyTo(parent)
            },
        )

        Text(
            text = stringResource(R.string.create_influencer_landing_body),
            style = AppTypography.BodyM4M.getStyle(),
            textAlign = TextAlign.Center,
            color = colorResource(R.color.background_light_grey),
            modifier = Modifier.constrainAs(body) {
                top.linkTo(title.bottom, 16.dp)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
            },
        )

        Button(
            onClick = onContinue,
            modifier = Modifier.constrainAs(primaryBtn) {
                // The bottom stack is built upward: the lucky button sits 52dp above the bottom,
                // continue sits 16dp above it, and the image sits above continue.
                bottom.linkTo(secondaryBtn.top, 16.dp)
                start.linkTo(parent.start, 24.dp)
                end.linkTo(parent.end, 24.dp)
                width = Dimension.fillToConstraints
            },
            colors = ButtonColorScheme.AccentPurple.getColors(),
            content = {
                Text(text = stringResource(R.string.create_influencer_landing_continue))
            }
        )

        Button(
            onClick = onLucky,
            modifier = Modifier.constrainAs(secondaryBtn) {
                // This is the lowest anchor. Moving it shifts both buttons and the image together.
                bottom.linkTo(parent.bottom, 52.dp)
                start.linkTo(parent.start, 24.dp)
                end.linkTo(parent.end, 24.dp)
                width = Dimension.fillToConstraints
            },
            colors = ButtonColorScheme.DarkPurple_LightGrey.getColors(),
            content = {
                Text(text = stringResource(R.string.create_influencer_landing_lucky))
            }
        )
    }
}

@Composable
private fun TopBar(modifier: Modifier, onClose: () -> Unit) {
    // The 16dp padding is added after the caller's constraint modifier, so it sits inside the
    // bar's constrained bounds.
    Row(modifier = modifier.padding(16.dp)) {
        // Pushes the close icon to the end of the row
        Spacer(modifier = Modifier.weight(1f))
        // The click target is only the 24dp icon box inside its 1dp padding.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "close button",
            modifier = Modifier
                .padding(1.dp)
                .size(24.dp)
                .clickable(onClick = onClose)
        )
    }
}
