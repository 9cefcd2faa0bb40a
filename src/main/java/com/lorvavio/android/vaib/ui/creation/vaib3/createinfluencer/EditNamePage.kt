/*
 * Shows the name step of influencer creation, with a title, a subtitle stating the 50-character
 * limit, a read-only gender badge taken from the portrait request, and a name field. The caller
 * owns the name, error and checking state and hands them in as lambdas. InputArea writes edits
 * into the shared MutableState and cuts them to 50 characters. Tapping the arrow passes the
 * trimmed name to onNext and then stores it back. While provideCheckingName returns true, a
 * spinner replaces the arrow, and any error is shown both as red text and as a red field outline.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.ixdetra.AppTypography
import app.ixdetra.OvTextField

import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.datatracking.PageEventTracker
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePortraitRequest

@Composable
fun EditNamePage(
    providePortraitRequest: @Composable () -> GeneratePortraitRequest,
    provideMutableName: @Composable () -> MutableState<String>,
    provideError: @Composable () -> String?,
    provideCheckingName: () -> Boolean,
    onNext: (String) -> Unit
) {
    PageEventTracker(eventPageKind = EventPageKind.CreateInfluencerName)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(40.dp))
        Text(
            text = stringResource(com.lorvavio.android.vaib.R.string.edit_name_page_title),
            style = AppTypography.HeadingM3S.textStyle
        )

        Spacer(modifier = Modifier.height(8.dp))
        // This value only feeds the subtitle text, while InputArea caps input and shows the
        // counter with its own literal 50, so both must change together.
        val maxNameChars = 50
        Text(
            text = stringResource(com.lorvavio.android.vaib.R.string.edit_name_subtitle, maxNameChars),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(com.lorvavio.android.vaib.R.color.text_tertiary),
            textAlign = TextAlign.Center,
            style = AppTypography.BodyM4M.textStyle
        )

        Spacer(modifier = Modifier.height(24.dp))

        // A gender string that matches no entry falls back to Female, so "Male" gives Male and any
        // other value gives Female.
        val gender = Gender.byBackendValue[providePortraitRequest().gender] ?: Gender.Female
        // The click lambda is empty, so tapping the badge changes nothing on this page.
        GenderButton(gender, gender.enabled, false) {}

        // The weight takes all spare height, pushing the label, field and error to the bottom of
        // the column.
        Spacer(modifier = Modifier.weight(1f))

        Text(stringResource(com.lorvavio.android.vaib.R.string.create_vaib_name), style = AppTypography.BodyM4M.textStyle)

        // The error is read once here so the field outline and the message below it always reflect
        // the same value.
        val localError = provideError()

        Spacer(modifier = Modifier.height(8.dp))

        InputArea(provideMutableName, provideCheckingName, onNext, localError)

        if (localError != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                localError, Modifier
                    .align(Alignment.Start), colorResource(com.lorvavio.android.vaib.R.color.status_negative),
                style = AppTypography.BodyM5M.textStyle
            )
        }
        Spacer(modifier = Modifier.height(22.dp))
    }
}

@Composable
private fun InputArea(
    provideMutableName: @Composable () -> MutableState<String>,
    provideCheckingName: () -> Boolean,
    onNext: (String) -> Unit,
    localError: String?
) {
    val shape = CircleShape

    val brandColor = colorResource(com.lorvavio.android.vaib.R.color.brand_primary)
    val brandOpacityColor = brandColor.copy(alpha = 0.2f)

    // The returned state is written on each edit, so the caller sees every change to the name.
    val nameMutable = provideMutableName()
    val name = nameMutable.value

    // Fill and clip use the same CircleShape, so the tinted pill and the text field content share
    // rounded bounds.
    val backgroundClip = Modifier.background(brandOpacityColor, shape).clip(shape)
    // A 20%-alpha red border appears only while an error exists; otherwise the empty Modifier
    // leaves the chain unchanged.
    val border = if (localError != null) {
        Modifier.border(1.dp, colorResource(com.lorvavio.android.vaib.R.color.status_negative).copy(alpha = 0.2f), shape)
    } else Modifier
    val mergedBg = backgroundClip.then(border)
    // onValueChange keeps only the first 50 characters, so pasting 60 keeps 50 and the counter
    // reads 50/50.
    OvTextField(
        value = name,
        onValueChange = { nameMutable.value = it.take(50) },
        modifier = Modifier
            .fillMaxWidth()
            .then(mergedBg),
        textStyle = AppTypography.BodyM4M.textStyle,
        trailingIcon = {
            Text("${name.length}/50", color = brandColor, style = AppTypography.BodyM4M.textStyle)
            Spacer(Modifier.width(8.dp))
            if (provideCheckingName()) {
                // The spinner takes the arrow's place while the check runs, so onNext cannot be
                // triggered again until provideCheckingName returns false.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(24.dp),
                    color = LocalContentColor.current
                )
            }
            else {
                // A name that is empty or only spaces disables the arrow and dims it to half
                // opacity.
                val enabled = name.isNotBlank()
                Icon(
                    painter = painterResource(com.lorvavio.android.vaib.R.drawable.ic_arrow_right),
                    "Next",
                    Modifier
                        .size(24.dp)
                        .then(if (!enabled) Modifier.alpha(0.5f) else Modifier)
                        .clickable(enabled = enabled) {
                            // The name is trimmed before onNext, so "  Ava " is sent as "Ava" and
                            // then written back, leaving the field showing exactly what was
                            // submitted.
                            val trimmed = name.trim()
                            onNext(trimmed)
                            nameMutable.value = trimmed
                        }
                )
            }
        },
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            textColor = colorResource(com.lorvavio.android.vaib.R.color.text_tertiary),
            disabledIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(16.dp)
    )
}
