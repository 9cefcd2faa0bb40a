/*
 * Maps each role on the profile page to a style from the app's typography. Every value is a
 * getter, so AppTypography is read again on each access and the value is not kept in a field.
 */
package theme

import androidx.compose.ui.text.TextStyle
import app.ixdetra.AppTypography

/** The profile page's text styles by role, from the app's typography. */
object AppTextStyles {
    object Profile {
        val bold: TextStyle get() = AppTypography.HeadingM3S.textStyle
        val regular: TextStyle get() = AppTypography.BodyM5R.textStyle
    }

    /**
     * TopBar and Metric both use BodyM4M, as Caption and Tag both use BodyM6S. To give one role
     * its own look, point that role at another style.
     */
    object TopBar {
        val medium: TextStyle get() = AppTypography.BodyM4M.textStyle
    }

    object Metric {
        val medium: TextStyle get() = AppTypography.BodyM4M.textStyle
    }

    object Caption {
        val regular: TextStyle get() = AppTypography.BodyM6S.textStyle
    }

    object Tag {
        val medium: TextStyle get() = AppTypography.BodyM6S.textStyle
    }
}
