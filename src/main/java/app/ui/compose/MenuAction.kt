/*
 * Holds the fixed set of menu actions, each pairing a drawable icon resource with a string title
 * resource; because the class is sealed, a when over MenuAction can be exhaustive without an else
 * branch.
 */
package app.ui.compose

import com.lorvavio.android.vaib.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lorvavio.android.vaib.R.drawable
import com.lorvavio.android.vaib.R.string

sealed class MenuAction(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
) {
    /**
     * Each case is a data object, so equality goes by identity, and toString is overridden to
     * return a short English name instead of the generated one.
     */
    data object MenuActionShare : MenuAction(
        drawable.ic_share_icon_24,
        string.mda_label_share
    ) {
        override fun toString() = "Share"
    }

    data object MenuActionReport : MenuAction(
        drawable.ic_report_24,
        string.mda_label_report
    ) {
        override fun toString() = "Report"
    }

    data object MenuActionEdit : MenuAction(
        drawable.ic_edit_24,
        string.mda_label_edit
    ) {
        override fun toString() = "Edit"
    }

    data object MenuActionDelete : MenuAction(
        drawable.ic_delete_24,
        string.mda_label_delete
    ) {
        override fun toString() = "Delete"
    }

    data object MenuActionBlock : MenuAction(
        drawable.ic_block_24,
        string.mda_label_block
    ) {
        override fun toString() = "Block"
    }
}
