/*
 * Holds the two button labels as composable RowScope contents, which can be passed directly as a
 * Button's content lambda.
 */
package ui.rewards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ixdetra.AppTypography
import com.lorvavio.android.vaib.R

/** The labels of the rewards dialogs' two buttons: claim, and put off. */
object ButtonContents {
    /**
     * The primary label is reused from rowButtonLambda rather than built here.
     */
    val primary: @Composable RowScope.() -> Unit = ComposableSingletons.rowButtonLambda

    /**
     * The put-off label shows the "later" string, centred, in BodyM5M.
     */
    val secondary: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.later), textAlign = TextAlign.Center, style = AppTypography.BodyM5M.textStyle)
    }
}
