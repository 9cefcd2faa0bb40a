/*
 * Calls StorageProvider.show with an open flag, remembered across recompositions and starting
 * true, plus null, a no-op suspend factory and a no-op callback.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

internal object MenuDialogStateContent {
    @Composable
    operator fun invoke() {
        val dialogOpened = remember { mutableStateOf(true) }
        StorageProvider.show(
            dialogOpened,
            null, MenuDialogSuspendFactory,
            MenuDialogNoOpCallback
        )
    }
}
