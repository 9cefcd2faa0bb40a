/*
 * Wraps the Material 3 progress indicator, choosing its determinate or indeterminate overload by
 * whether progressProvider is null.
 */
package designsystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.CircularProgressIndicator as MaterialProgress

/** A progress ring: determinate while progressProvider is given, spinning without one. */
@Composable
fun CircularProgressIndicator(
    progressProvider: (() -> Float)?,
    color: Color,
    modifier: Modifier,
    strokeWidth: Dp,
    trackColor: Color,
    strokeCap: StrokeCap,
) {
    if (progressProvider != null) {
        // Handing progress on as a lambda lets the indicator read the value itself, so changing
        // progress need not recompose this function.
        MaterialProgress({ progressProvider() }, modifier, color, strokeWidth, trackColor, strokeCap)
    } else {
        MaterialProgress(modifier, color, strokeWidth, trackColor, strokeCap)
    }
}
