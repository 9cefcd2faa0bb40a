/*
 * Keeps reusable Compose lambdas as properties of a single object, so each is built once when the
 * object is first used and then shared by every caller. One lambda draws the error dialog's title
 * row, three render the server, general and content-violation error dialogs, and two are empty
 * column slots.
 */
package app.chats.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ixdetra.AppTypography
import com.lorvavio.android.vaib.R

internal object ErrorDialogSingletons {



    /**
     * Runs with a ColumnScope receiver so it can fill a column slot, placing the icon and title
     * side by side, 6dp apart and vertically centered.
     */
    val titleContent: @Composable ColumnScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unspecified tint keeps the drawable's own colors, and the null description leaves
            // the icon out of accessibility announcements.
            Icon(
                painter = painterResource(id = R.drawable.simage7),
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color.Unspecified
            )
            Text(
                text = stringResource(id = R.string.error_dialog_title),
                color = colorResource(R.color.dark_purple),
                textAlign = TextAlign.Center,
                style = AppTypography.HeadingM2S.textStyle(),
            )
        }
    }

    /**
     * Each preview lambda calls its dialog composable with no arguments.
     */
    val previewContent1: @Composable () -> Unit = {
        ComposeServerErrorDialog()
    }

    val previewContent2: @Composable () -> Unit = {
        ComposeGeneralErrorDialog()
    }

    /**
     * Draws nothing, for slots that must be given a ColumnScope lambda but should stay blank.
     */
    val placeholderColumnContent1: @Composable ColumnScope.() -> Unit = {}


    val placeholderColumnContent2: @Composable ColumnScope.() -> Unit = {}


    val previewContent3: @Composable () -> Unit = {
        ComposeContentViolationDialog()
    }
}
