/*
 * Shows an alert dialog driven by a shared open flag, which the dialog or its caller can clear.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch

/** The options dialog: open while [opened] holds; its button runs [onAction]'s block, then closes it. */
internal object StorageProvider {
    @Composable
    fun show(opened: MutableState<Boolean>, message: String?, onAction: () -> (suspend () -> Unit), onDismiss: () -> Unit) {
        if (!opened.value) return
        // Closing the dialog takes this scope out of composition and cancels it, so dismissing
        // while the action runs also cancels the action.
        val scope = rememberCoroutineScope()
        // onAction is called on each click to get the block. The dialog closes only after that
        // block returns.
        AlertDialog(
            onDismissRequest = { opened.value = false; onDismiss() },
            title = { Row { MenuDialogComposableSingletons.lambda3(this) } },
            text = message?.let { { Text(it) } },
            confirmButton = {
                TextButton(onClick = { scope.launch { onAction()(); opened.value = false } }) {
                    MenuDialogComposableSingletons.lambda2(this)
                }
            },
        )
    }
}
