package theme

import androidx.compose.ui.text.TextStyle
import app.ixdetra.AppTypography

/** Text styles by role and emphasis, from the app's typography. */
object TextStyles {
    object Heading {
        val primary: TextStyle get() = AppTypography.HeadingM2S.textStyle
    }

    object Title {
        val primary: TextStyle get() = AppTypography.HeadingM3S.textStyle
    }

    object Body {
        val primary: TextStyle get() = AppTypography.BodyM4M.textStyle
        val secondary: TextStyle get() = AppTypography.BodyM5R.textStyle
    }
}
