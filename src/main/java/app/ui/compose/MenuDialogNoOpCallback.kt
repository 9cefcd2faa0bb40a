/*
 * Does nothing when called; it is passed to StorageProvider.show as the last argument.
 */
package app.ui.compose

internal object MenuDialogNoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
