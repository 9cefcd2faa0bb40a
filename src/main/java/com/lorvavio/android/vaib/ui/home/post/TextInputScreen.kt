/*
 * Draws a stateless text input screen: the caller owns the text and the submitting flag, and gets
 * each edit and action back through the callbacks. The header holds cancel, the title, a spinner
 * while submitting and the Done button. Below the header the field fills the remaining height, and
 * a counter shows the current length against the limit.
 */
package com.lorvavio.android.vaib.ui.home.post

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixdetra.AppTypography
import app.ixdetra.ButtonColorScheme
import com.lorvavio.android.vaib.R

/**
 * A titled text field with a length counter. Done submits the text; it is enabled while nothing is
 * being submitted and the text is not empty, or empty text is allowed. Input past [maxContentLength]
 * is cut off.
 */
@Composable
fun TextInputScreen(
    @StringRes titleResId: Int,
    @StringRes hintResId: Int,
    content: String,
    onContentChange: (String) -> Unit,
    maxContentLength: Int,
    isSubmitting: Boolean,
    isEmptyContentEnabled: Boolean,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) }
            Text(
                text = stringResource(titleResId),
                modifier = Modifier.weight(1f),
                style = AppTypography.HeadingM3S.textStyle,
            )
            // The spinner shows while Done is disabled for the same reason.
            if (isSubmitting) CircularProgressIndicator(modifier = Modifier.size(24.dp))
            // E.g. empty content with isEmptyContentEnabled false gives a disabled button; with it
            // true, the button is enabled unless a send is running.
            Button(
                onClick = onSubmit,
                enabled = !isSubmitting && (content.isNotEmpty() || isEmptyContentEnabled),
                colors = ButtonColorScheme.AccentPurple.getColors(),
            ) { Text(stringResource(R.string.text_input_done)) }
        }
        // Each edit is cut to maxContentLength before the caller sees it, so a 600-character paste
        // into a 500 limit arrives as its first 500; the field is locked while submitting.
        OutlinedTextField(
            value = content,
            onValueChange = { onContentChange(it.take(maxContentLength)) },
            modifier = Modifier.fillMaxWidth().weight(1f),
            placeholder = { Text(stringResource(hintResId)) },
            enabled = !isSubmitting,
        )
        // Counts the content the caller passes in, e.g. 120/500; it can pass the limit only if the
        // caller hands in longer content.
        Text(
            text = "${content.length}/$maxContentLength",
            modifier = Modifier.align(Alignment.End),
            style = AppTypography.BodyS2.textStyle,
        )
    }
}
