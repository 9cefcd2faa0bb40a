/*
 * Wraps content in the app Theme with edge-to-edge on, then provides composition locals beneath
 * it: app colors chosen from the system dark setting, the matching content color, no minimum
 * touch-target sizing, and no overscroll effect.
 */
package app.ixdetra

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.theme.AppColors
import app.ui.theme.Theme

/**
 * Wraps [content] in the app theme, picking dark or light app colors from the system setting.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable fun OvAppTheme(content: @Composable () -> Unit) {
    Theme(
        isEdgeToEdge = true,
    ) {
        // Dark or light is read during composition, so the palette follows the current system
        // setting.
        val appColors = if (isSystemInDarkTheme()) AppColors.dark() else AppColors.light()

        // The content color goes to both the Material and Material3 locals so components from
        // either library pick it up.
        CompositionLocalProvider(
            AppColors.local() provides appColors,
            LocalContentColor provides appColors.contentColor(),
            androidx.compose.material3.LocalContentColor provides appColors.contentColor(),
            androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement provides false,
            androidx.compose.material3.LocalMinimumInteractiveComponentSize provides androidx.compose.ui.unit.Dp.Unspecified,
            LocalOverscrollConfiguration provides null,
            content = content
        )
    }
}
