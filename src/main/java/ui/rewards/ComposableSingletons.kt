/*
 * Keeps composable lambdas in one object, so each is built once and the same instance is reused
 * wherever it is passed.
 */
package ui.rewards

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ixdetra.AppTypography
import com.lorvavio.android.vaib.R

/**
 * Holds shared composable lambdas.
 */
object ComposableSingletons {

    /**
     * Shows the centered claim label in the primary-on-opposite color; as a RowScope lambda it can
     * fill a Row-based content slot such as a button's.
     */
    val rowButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.buttons_label_claim),
            color = colorResource(R.color.primary_on_opposite),
            textAlign = TextAlign.Center,
            style = AppTypography.BodyM5M.textStyle
        )
    }

    // Draws nothing.
    val boxLambda: @Composable BoxScope.(Int) -> Unit = { }
}
