/*
 * Base for fragments shown as a Material 3 modal bottom sheet: the final FragmentContent wraps the
 * subclass's SheetContent in ModalBottomSheet, and dismissing the sheet calls close().
 */
package com.lorvavio.android.vaib.base

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable

abstract class BaseBottomSheetComposeFragment : BaseComposeFragment() {

    @Composable
    protected abstract fun SheetContent(columnScope: ColumnScope)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    final override fun FragmentContent() {
        ModalBottomSheet(
            onDismissRequest = { close() }
        ) {
            SheetContent(this)
        }
    }
}
