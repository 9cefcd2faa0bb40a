/*
 * Renders a gender-choice screen: a heading above a horizontal row of circular emoji buttons, one
 * for each Gender in the list it is given. SelectGenderPage logs a page event, then builds a
 * GenderButton for each gender and passes along the gender's own enabled flag. It hands the
 * caller's selectGender callback to each button unchanged, so a tap reports the tapped Gender
 * straight to the caller. Disabled genders still appear, but they are dimmed, ignore taps and show
 * a coming-soon label.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.ixdetra.AppTypography

import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.PageEventTracker

@Composable
fun GenderButton(
    gender: Gender,
    enabled:  Boolean,
    showSubtitle: Boolean,
    onClick: (Gender) -> Unit
) {
    Column(
        modifier = Modifier.clickable(enabled = enabled) {
            onClick(gender)
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(100.dp)
                .then(
                    if (enabled) Modifier else Modifier.alpha(0.5f)
                )
                .paint(
                    painterResource(R.drawable.create_influencer_gender_bg),
                    contentScale = ContentScale.Fit
                )
                .clip(CircleShape),
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(gender.emojiRes),
                fontSize = 50.sp,
                fontWeight = FontWeight.W600
            )
        }

        // With showSubtitle false, only the 100 dp circle is drawn, with no spacer and no text.
        if (showSubtitle) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(gender.nameRes),
                color =  if (enabled) {
                    LocalContentColor.current
                } else {
                    // A disabled name gets the surface colour at 20% alpha instead of the
                    // inherited content colour.
                    colorResource(id = R.color.ColorOnSurface).copy(alpha = 0.2f)
                },
                style = AppTypography.HeadingM3S.textStyle()
            )
            // Nested inside the subtitle branch, so the coming-soon label needs both a disabled
            // gender and a visible subtitle.
            if (!enabled) {
                Text(
                    text = stringResource(R.string.coming_soon),
                    color =  colorResource(id = R.color.ColorOnSurfaceVariant),
                    style = AppTypography.HeadingM3S.textStyle()
                )
            }
        }
    }
}

/**
 * By default every Gender entry is listed, in declaration order.
 */
@Composable
fun SelectGenderPage(
    genders: ImmutableList<Gender> = Gender.entries.toImmutableList(),
    selectGender: (Gender) -> Unit
) {
    // Tags this screen as CreateInfluencerGender for event tracking before any layout is built.
    PageEventTracker(EventPageKind.CreateInfluencerGender)

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = stringResource(R.string.create_influencer_choose_gender),
            style = AppTypography.HeadingM3S.textStyle()
        )
        Spacer(modifier = Modifier.height(54.dp))
        // Top alignment keeps the circles level when a disabled button is taller because of its
        // extra coming-soon line.
        Row(
            horizontalArrangement = Arrangement.spacedBy(64.dp),
            verticalAlignment = Alignment.Top
        ) {
            genders.forEach { gender ->
                GenderButton(
                    gender = gender,
                    enabled = gender.enabled,
                    showSubtitle = true,
                    onClick = selectGender
                )
            }
        }
    }
}
