package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** A message with one button, shown while state holds true; the button and a dismissal run onDismiss. */
@Composable
fun MessageDialog(
    state: MutableState<Boolean>,
    title: String?,
    message: String?,
    buttonText: String,
    onDismiss: () -> Unit,
) {
    if (!state.value) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title?.let { { Text(it) } },
        text = message?.let { { Text(it) } },
        confirmButton = { TextButton(onClick = onDismiss) { Text(buttonText) } },
    )
}
