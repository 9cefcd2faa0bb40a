/*
 * Holds the app's text styles as enum constants, each turning its size, weight and line height
 * into one TextStyle when the constant is made. Every accessor and the Headline, Title and Body
 * groups hand back that same object, so no call builds a new style.
 */
package app.ixdetra

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The app's text styles: size, weight and line height of each named style.
 */
enum class AppTypography(size: TextUnit, weight: FontWeight, lineHeight: TextUnit) {
    HeadingM1E(28.sp, FontWeight.ExtraBold, 34.sp),
    HeadingM1S(28.sp, FontWeight.SemiBold, 34.sp),
    HeadingM2S(22.sp, FontWeight.SemiBold, 28.sp),
    HeadingM3S(18.sp, FontWeight.SemiBold, 24.sp),
    CtaM2S(16.sp, FontWeight.SemiBold, 20.sp),
    VaibTextmdSemibold(16.sp, FontWeight.SemiBold, 22.sp),
    BodyM4B(16.sp, FontWeight.Bold, 22.sp),
    BodyM4M(16.sp, FontWeight.Medium, 22.sp),
    BodyM4R(16.sp, FontWeight.Normal, 22.sp),
    BodyM5M(14.sp, FontWeight.Medium, 20.sp),
    BodyM5R(14.sp, FontWeight.Normal, 20.sp),
    BodyM6S(12.sp, FontWeight.SemiBold, 16.sp),
    BodyS2(12.sp, FontWeight.Normal, 16.sp);

    /**
     * The constructor parameters aren't kept as properties, so this style is the only place they
     * can be read; BodyM5R, for example, gives 14sp Normal with a 20sp line height.
     */
    val textStyle: TextStyle = TextStyle(fontSize = size, fontWeight = weight, lineHeight = lineHeight)

    // The same style under the other names the screens read it by.
    val style: TextStyle get() = textStyle
    val value: TextStyle get() = textStyle
    fun toTextStyle(): TextStyle = textStyle
    fun textStyle(): TextStyle = textStyle
    fun style(): TextStyle = textStyle
    @JvmName("textStyleOf") fun getTextStyle(): TextStyle = textStyle
    @JvmName("styleOf") fun getStyle(): TextStyle = textStyle
    @Composable operator fun invoke(): TextStyle = textStyle

    /** Material-like groups of the same styles. */
    object Headline {
        /**
         * Headline.small is HeadingM2S: 22sp, SemiBold, 28sp line height.
         */
        val small: TextStyle get() = HeadingM2S.textStyle
    }

    object Title {
        val medium: TextStyle get() = HeadingM3S.textStyle
    }

    object Body {
        val medium: TextStyle get() = BodyM5R.textStyle
    }
}
