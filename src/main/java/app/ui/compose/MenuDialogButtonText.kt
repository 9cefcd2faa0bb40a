/*
 * Renders the overflow button label from string resources in HeadingM3S style; invoke lets callers
 * call the object like a composable function.
 */
package app.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ixdetra.AppTypography
import com.lorvavio.android.vaib.R

internal object MenuDialogButtonText {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(id = R.string.mdd_button_overflow),

            style = AppTypography.HeadingM3S.toTextStyle()
        )
    }
}
