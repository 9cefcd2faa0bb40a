/*
 * Shows a dialog where the user writes feedback and sends it. The send function is obtained once
 * from the provider and called in a coroutine on the trimmed text. Three pieces of state drive the
 * dialog: text, sending and failed. Sending disables the button while a call is running. A true
 * result closes the dialog through onDismiss. A false result shows an error line, which stays
 * until the text is edited again.
 */
package ui.rewards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ixdetra.AppTypography
import app.ui.theme.AppColors
import com.lorvavio.android.vaib.R
import kotlinx.coroutines.launch

/**
 * The written feedback form: the text goes to the function [provideSubmitFunc] gives; the dialog
 * closes once that reports it sent, and shows an error otherwise.
 */
@Composable
fun ProvideSubmitDialog(
    dismissable: Boolean,
    provideSubmitFunc: () -> suspend (String) -> Boolean,
    onDismiss: () -> Unit,
) {
    // Keyed by provideSubmitFunc, so the factory runs once for each provider instance instead of
    // on every recomposition. If a different provider is passed in, a new submit function is made.
    val submit = remember(provideSubmitFunc) { provideSubmitFunc() }
    // The scope belongs to this composition, so a send still running is cancelled when the dialog
    // leaves the composition.
    val scope = rememberCoroutineScope()
    var text by remember { mutableStateOf("") }
    // Guards against double sends: the button is disabled while this is true.
    var sending by remember { mutableStateOf(false) }
    var failed by remember { mutableStateOf(false) }
    // The first two positional DialogProperties are dismissOnBackPress and dismissOnClickOutside.
    // When dismissable is false, neither back nor an outside tap closes the dialog. Turning off
    // the platform default width lets the card's 24dp horizontal padding set its width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissable, dismissable, usePlatformDefaultWidth = false)) {
        Card(
            modifier = Modifier.padding(horizontal = 24.dp),
            shape = RoundedCornerShape(32.dp),
            colors = CardDefaults.cardColors(containerColor = AppColors.Local.current.surface),
        ) {
            Column(Modifier.padding(24.dp)) {
                Text(stringResource(R.string.feedback_text_title), style = AppTypography.HeadingM3S.textStyle)
                Spacer(Modifier.height(16.dp))
                // Any edit clears failed, so the error line goes away as soon as the user changes
                // the text.
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it; failed = false },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp).testTag("feedback_text"),
                    placeholder = { Text(stringResource(R.string.feedback_text_hint)) },
                )
                if (failed) Text(stringResource(R.string.error_common), color = AppColors.Local.current.accent)
                Spacer(Modifier.height(16.dp))
                // Sending is set before the launch, so the button is disabled before the coroutine
                // starts and a quick second tap does nothing.
                Button(
                    onClick = {
                        sending = true
                        scope.launch {
                            // The text is trimmed before sending, so "  hi " goes out as "hi". The
                            // button needs non-blank text, so the trimmed text is never empty.
                            val sent = submit(text.trim())
                            sending = false
                            // Sending is reset before the result is checked. If the send fails,
                            // the button is enabled again for a retry as long as the text is still
                            // not blank.
                            if (sent) onDismiss() else failed = true
                        }
                    },
                    enabled = text.isNotBlank() && !sending,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.feedback_send)) }
            }
        }
    }
}
