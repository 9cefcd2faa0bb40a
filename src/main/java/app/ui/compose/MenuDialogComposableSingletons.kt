/*
 * Holds the dialog's composable lambdas as single shared instances, so every use passes the same
 * lambda object instead of allocating a new one.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object MenuDialogComposableSingletons {

    @JvmField
    val lambda1: @Composable () -> Unit = { MenuDialogStateContent() }

    val lambda2: @Composable RowScope.() -> Unit = {
        MenuDialogButtonText()
    }

    val lambda3: @Composable RowScope.() -> Unit = {
        MenuDialogTextLabel()
    }
}
