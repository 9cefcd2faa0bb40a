/*
 * Wraps the Material 2 circular and linear progress indicators behind a Material 3 style
 * signature, with default colors, stroke width and stroke caps taken from Material 3's
 * ProgressIndicatorDefaults. A null progress lambda selects the indeterminate, animating form, and
 * a non-null one selects the determinate form. The track color is passed to Material 2 as
 * backgroundColor.
 */
package app.ixdetra

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.material.CircularProgressIndicator as MaterialCircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator as MaterialLinearProgressIndicator

@Composable
internal fun CircularProgressIndicator(
    progress: (() -> Float)?,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = if (progress == null) {
        ProgressIndicatorDefaults.circularIndeterminateTrackColor
    } else {
        ProgressIndicatorDefaults.circularDeterminateTrackColor
    },
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularDeterminateStrokeCap,
) {
    if (progress == null) {
        MaterialCircularProgressIndicator(
            modifier = modifier,
            color = color,
            strokeWidth = strokeWidth,
            backgroundColor = trackColor,
            strokeCap = strokeCap,
        )
    } else {
        // The lambda is invoked here during composition, so any state it reads recomposes this
        // whole wrapper on each change.
        MaterialCircularProgressIndicator(
            progress = progress(),
            modifier = modifier,
            color = color,
            strokeWidth = strokeWidth,
            backgroundColor = trackColor,
            strokeCap = strokeCap,
        )
    }
}

@Composable
internal fun LinearProgressIndicator(
    progress: (() -> Float)?,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
) {
    // Unlike the circular variant, the linear track color default does not depend on whether
    // progress is null.
    if (progress == null) {
        MaterialLinearProgressIndicator(
            modifier = modifier,
            color = color,
            backgroundColor = trackColor,
            strokeCap = strokeCap,
        )
    } else {
        MaterialLinearProgressIndicator(
            progress = progress(),
            modifier = modifier,
            color = color,
            backgroundColor = trackColor,
            strokeCap = strokeCap,
        )
    }
}
