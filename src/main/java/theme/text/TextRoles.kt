package theme.text

import androidx.compose.ui.text.TextStyle
import app.ixdetra.AppTypography

/** Body text: regular and strong weight. */
object BodyText {
    val regular: TextStyle get() = AppTypography.BodyM5R.textStyle
    val strong: TextStyle get() = AppTypography.BodyM5M.textStyle
}

/** Titles of sections. */
object TitleText {
    val strong: TextStyle get() = AppTypography.HeadingM3S.textStyle
}

/** Small labels such as badges. */
object LabelText {
    val compact: TextStyle get() = AppTypography.BodyM6S.textStyle
}
