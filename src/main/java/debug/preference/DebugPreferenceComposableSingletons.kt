/*
 * Stores the debug preference screen's icon content as composable lambdas held in one object, so
 * callers passing them into slot parameters get the same lambda instance on every recomposition.
 * Most draw a Material vector icon with a content description that accessibility services read
 * out.
 */
package debug.preference

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.KeyboardDoubleArrowUp
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.Icon
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.lorvavio.android.vaib.R

object DebugPreferenceComposableSingletons {
    /**
     * Double arrow for jumping to the start of the whole list, unlike the single arrow in the next
     * property.
     */
    val scrollToTopIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.KeyboardDoubleArrowUp,
            contentDescription = "Scroll to top"
        )
    }

    /**
     * Single arrow for returning to the top of the item currently in view.
     */
    val scrollToTopOfItemIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.KeyboardArrowUp,
            contentDescription = "Scroll to top of current item"
        )
    }

    /**
     * Loads a drawable from the app's resources instead of a built-in Material vector.
     */
    val clearSearchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "clear search query"
        )
    }

    val searchBarContent: @Composable ColumnScope.() -> Unit = { }

    val logPreferenceIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Print,
            contentDescription = "Log preference"
        )
    }

    val removePreferenceIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "remove preference"
        )
    }

    /**
     * A null description marks the check as decorative, and its size matches the icon size
     * Material 3 defines for a switch thumb.
     */
    val switchCheckIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(SwitchDefaults.IconSize)
        )
    }
}
