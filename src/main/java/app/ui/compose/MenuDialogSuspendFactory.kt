/*
 * MenuDialogStateContent passes this object itself, uncalled, to StorageProvider.show.
 */
package app.ui.compose

// 何もしない suspend 処理を返す
internal object MenuDialogSuspendFactory : () -> (suspend () -> Unit) {
    override fun invoke(): suspend () -> Unit = {}
}
