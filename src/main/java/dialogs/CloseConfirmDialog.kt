package dialogs

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.lorvavio.android.vaib.R

/**
 * Asks whether to leave a flow while state holds true; confirming closes the dialog and runs
 * onConfirm, cancelling or dismissing only closes it.
 */
@Composable
fun CloseConfirmDialog(
    state: MutableState<Boolean>,
    @StringRes title: Int,
    @StringRes message: Int,
    onConfirm: () -> Unit,
) {
    if (!state.value) return
    AlertDialog(
        onDismissRequest = { state.value = false },
        title = { Text(stringResource(title)) },
        text = { Text(stringResource(message)) },
        confirmButton = {
            TextButton(onClick = { state.value = false; onConfirm() }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = { state.value = false }) { Text(stringResource(R.string.cancel)) } },
    )
}
