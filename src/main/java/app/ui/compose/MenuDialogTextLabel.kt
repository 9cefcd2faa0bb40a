/*
 * Renders the mdd_title string resource in HeadingM3S style, matching MenuDialogButtonText; invoke
 * lets it be called like a composable function.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ixdetra.AppTypography
import com.lorvavio.android.vaib.R

internal object MenuDialogTextLabel {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(id = R.string.mdd_title),
            style = AppTypography.HeadingM3S.toTextStyle()
        )
    }
}
