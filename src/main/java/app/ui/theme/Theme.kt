/*
 * Defines the app palette and its composition local, derives button colours from whichever palette
 * is current, and maps text-style names onto AppTypography entries. Screens read colours through
 * AppColors.current or AppTheme.colors. Both resolve AppColors.Local and fall back to the dark
 * palette where no value is provided. ButtonStyle.buttonColors and ButtonType.colors must run
 * inside composition, because they read that local. Theme sets up MaterialTheme with a light or
 * dark Material scheme that takes only its primary colour from AppColors.Primary.
 */
package app.ui.theme

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ixdetra.AppTypography

/**
 * The app's palette. OvAppTheme provides the light or dark one through [Local].
 */
@Immutable
data class AppColors(
    val background: Color,
    val surface: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val primary: Color,
    val accent: Color,
    val highlight: Color,
    val border: Color,
    val borderDisabled: Color,
    val divider: Color,
    val badgeBackground: Color,
    val cardBackground: Color,
    val cardPressedBackground: Color,
    val tagBackground: Color,
    val tagPrimary: Color,
    val tagSecondary: Color,
    val tagSelected: Color,
    val tagUnselected: Color,
    val progress: Color,
    val progressTrack: Color,
    val sheetColor: Color,
) {
    // The same colours under the names the screens read them by.
    val text: Color get() = textPrimary
    /**
     * Each alias returns a stored field, so changing one field changes every alias built on it.
     * For example, textPrimary also feeds text, textColor, iconTint, contentColor() and
     * iconColor().
     */
    val textColor: Color get() = textPrimary
    val selectedTextColor: Color get() = primary
    val metricsTextColor: Color get() = textSecondary
    val iconTint: Color get() = textPrimary
    val borderColor: Color get() = border
    val buttonBorder: Color get() = border
    val outline: Color get() = border
    val progressColor: Color get() = progress
    val trackColor: Color get() = progressTrack
    fun contentColor(): Color = textPrimary
    fun outlineColor(): Color = border
    fun iconColor(): Color = textPrimary

    companion object {
        /**
         * This is a static local: providing a new palette recomposes everything under the
         * provider, not only the readers. dark() is the value used where nothing is provided.
         */
        val Local: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { dark() }

        fun local(): ProvidableCompositionLocal<AppColors> = Local

        val current: AppColors
            @Composable @ReadOnlyComposable get() = Local.current

        @Composable
        @ReadOnlyComposable
        fun current(): AppColors = Local.current

        /**
         * Primary is shared by both palettes and by the Material scheme in Theme, so changing it
         * changes all three. Surface and OnSurface feed only dark().
         */
        val Primary = Color(0xFF8B5CF6)
        val Surface = Color(0xFF1E1B2E)
        val OnSurface = Color(0xFFF4F2FA)
        val contrast = Color(0xFFFFFFFF)

        /**
         * Several fields share a value here: tagPrimary, tagSelected and progress are all Primary,
         * and sheetColor equals surface.
         */
        fun dark() = AppColors(
            background = Color(0xFF12101C), surface = Surface, textPrimary = OnSurface,
            textSecondary = Color(0xFFA9A3BD), primary = Primary, accent = Color(0xFFEC4899),
            highlight = Color(0xFFFBBF24), border = Color(0xFF3F3A55), borderDisabled = Color(0xFF2A2638),
            divider = Color(0xFF2A2638), badgeBackground = Color(0xFFEF4444), cardBackground = Color(0xFF221E33),
            cardPressedBackground = Color(0xFF2E2944), tagBackground = Color(0xFF2E2944), tagPrimary = Primary,
            tagSecondary = Color(0xFF3F3A55), tagSelected = Primary, tagUnselected = Color(0xFF2E2944),
            progress = Primary, progressTrack = Color(0xFF3F3A55), sheetColor = Surface,
        )

        /**
         * Apart from the shared Primary, this palette has its own values; background and
         * sheetColor hold the same colour.
         */
        fun light() = AppColors(
            background = Color(0xFFFFFFFF), surface = Color(0xFFF6F4FB), textPrimary = Color(0xFF17142A),
            textSecondary = Color(0xFF6B6680), primary = Primary, accent = Color(0xFFDB2777),
            highlight = Color(0xFFD97706), border = Color(0xFFD6D2E3), borderDisabled = Color(0xFFECEAF2),
            divider = Color(0xFFECEAF2), badgeBackground = Color(0xFFDC2626), cardBackground = Color(0xFFF6F4FB),
            cardPressedBackground = Color(0xFFE9E5F5), tagBackground = Color(0xFFECEAF2), tagPrimary = Primary,
            tagSecondary = Color(0xFFD6D2E3), tagSelected = Primary, tagUnselected = Color(0xFFECEAF2),
            progress = Primary, progressTrack = Color(0xFFD6D2E3), sheetColor = Color(0xFFFFFFFF),
        )
    }
}

/** Filled, outlined and text buttons. */
enum class ButtonStyle {
    Primary, Secondary, Tertiary;

    /** The button's colours; [pressed] darkens the container. */
    @Composable
    fun buttonColors(pressed: Boolean): ButtonColors {
        val colors = AppColors.current
        // Only Primary has a filled container. Secondary and Tertiary differ only in the border
        // that Vaib3Button adds for Secondary.
        val container = when (this) {
            Primary -> colors.primary
            Secondary, Tertiary -> Color.Transparent
        }
        val content = if (this == Primary) Color.White else colors.textPrimary
        // A pressed Primary keeps its container at 0.8 alpha, while other pressed styles switch to
        // cardPressedBackground. A disabled button sets container alpha to 0.3 and content alpha
        // to 0.5, so a disabled Primary shows the palette's primary at 30 percent.
        return ButtonDefaults.buttonColors(
            containerColor = if (pressed && this == Primary) container.copy(alpha = 0.8f) else if (pressed) colors.cardPressedBackground else container,
            contentColor = content,
            disabledContainerColor = container.copy(alpha = 0.3f),
            disabledContentColor = content.copy(alpha = 0.5f),
        )
    }
}

/** A dialog's main and other button. */
enum class ButtonType(private val style: ButtonStyle) {
    /**
     * Each entry maps to the style of the same name, and no type maps to Tertiary.
     */
    Primary(ButtonStyle.Primary), Secondary(ButtonStyle.Secondary);

    @Composable
    fun colors(pressed: Boolean): ButtonColors = style.buttonColors(pressed)
}

/** Text styles by role, as the screens name them. */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = AppColors.current

    /**
     * badge returns the AppTypography entry itself, while the others return its TextStyle. badge
     * and labelSmall share BodyM6S.
     */
    object Typography {
        val BodyM: TextStyle get() = AppTypography.BodyM4R.textStyle
        val badge: AppTypography get() = AppTypography.BodyM6S
        val bodySmall: TextStyle get() = AppTypography.BodyS2.textStyle
        val labelSmall: TextStyle get() = AppTypography.BodyM6S.textStyle
        val titleMedium: TextStyle get() = AppTypography.HeadingM3S.textStyle
    }

    /**
     * button and buttonLabel read the same AppTypography entry, so changing that entry changes
     * both.
     */
    object typography {
        val button: TextStyle get() = AppTypography.CtaM2S.textStyle
        val buttonLabel: TextStyle get() = AppTypography.CtaM2S.textStyle

        object textStyles {
            fun body(): TextStyle = AppTypography.BodyM5R.textStyle
            fun headline(): TextStyle = AppTypography.HeadingM3S.textStyle
        }
    }

    object ButtonTypography {
        val labelLarge: TextStyle get() = AppTypography.CtaM2S.textStyle
    }

    object button {
        val large: AppTypography get() = AppTypography.CtaM2S
    }

    val BodyText: AppTypography get() = AppTypography.BodyM4R
    val TitleText: AppTypography get() = AppTypography.HeadingM3S

    object ActionButtonText {
        val Default: AppTypography get() = AppTypography.CtaM2S
    }

    object DialogButtonText {
        val Default: AppTypography get() = AppTypography.CtaM2S
    }

    /**
     * Reads the style again on each textStyle() call. The internal constructor keeps new instances
     * inside this module.
     */
    class ButtonText internal constructor(private val typography: AppTypography) {
        fun textStyle(): TextStyle = typography.textStyle
    }

    object primary {
        val medium = ButtonText(AppTypography.CtaM2S)
    }

    object secondary {
        /**
         * Unlike the other button names here, secondary.medium uses BodyM4M rather than CtaM2S.
         */
        val medium = ButtonText(AppTypography.BodyM4M)
    }
}

/** Material 3 theme under the app; [isEdgeToEdge] draws content behind the system bars. */
@Composable
fun Theme(isEdgeToEdge: Boolean = false, content: @Composable () -> Unit) {
    // Only the Material scheme follows the system dark setting. Colours read through
    // AppColors.current come from AppColors.Local, not from this choice.
    MaterialTheme(
        colorScheme = if (isSystemInDarkTheme()) darkColorScheme(primary = AppColors.Primary) else lightColorScheme(primary = AppColors.Primary),
        content = content,
    )
}
