/*
 * Maps each named button style to a Material 3 ButtonColors built from Android color resources.
 * Each enum constant stores a composable lambda that delegates to a private object's createColors,
 * and getColors runs that lambda. The colors are therefore looked up at the call site during
 * composition rather than once when the enum is created. Callers must invoke getColors from a
 * composable context. Six styles fade the disabled background, five keep disabled colors identical
 * to enabled, and one swaps to separate disabled colors.
 */
package app.ixdetra

import com.lorvavio.android.vaib.R
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

enum class ButtonColorScheme(
    private val colorsProvider: @Composable () -> ButtonColors
) {
    AccentPurple({
        AccentPurpleColors.createColors()
    }),
    DarkPurple({
        DarkPurpleColors.createColors()
    }),
    DarkPurple2({
        DarkPurple2Colors.createColors()
    }),
    MidPurple({
        MidPurpleColors.createColors()
    }),
    LightPurple({
        LightPurpleColors.createColors()
    }),
    OppositeToTheme({
        OppositeToThemeColors.createColors()
    }),
    Highlight({
        HighlightColors.createColors()
    }),
    Lowlight({
        LowlightColors.createColors()
    }),
    Secondary({
        SecondaryColors.createColors()
    }),

    /**
     * Constants with underscores use a light grey background and take their content color from a
     * purple resource, except AccentPurple_MidPurple, which changes colors when disabled.
     */
    DarkPurple_LightGrey({
        DarkPurpleLightGreyColors.createColors()
    }),
    MidPurple_LightGrey({
        MidPurpleLightGreyColors.createColors()
    }),
    AccentPurple_MidPurple({
        AccentPurpleMidPurpleColors.createColors()
    });

    /**
     * Each call builds a new ButtonColors from the current resources, so a configuration-dependent
     * color resource resolves to the value for the active configuration.
     */
    @Composable
    fun getColors(): ButtonColors = colorsProvider()

    /**
     * Disabled buttons keep the enabled content color, and only the container fades.
     */
    private object AccentPurpleColors {
        @Composable
        fun createColors(): ButtonColors {
            val background = colorResource(R.color.accentPurple)
            val content = colorResource(R.color.toggleIconButtonContentAccentPurple)
            // copy(alpha = 0.3f) replaces the alpha channel rather than scaling it, so an opaque
            // accentPurple becomes 30% opaque and a half-transparent one also ends at 30%.
            return ButtonDefaults.buttonColors(
                containerColor = background,
                contentColor = content,
                disabledContainerColor = background.copy(alpha = 0.3f),
                disabledContentColor = content
            )
        }
    }

    private object DarkPurpleColors {
        @Composable
        fun createColors(): ButtonColors {
            val background = colorResource(R.color.darkPurple)
            val content = colorResource(R.color.toggleIconButtonContentAccentDark)
            return ButtonDefaults.buttonColors(
                containerColor = background,
                contentColor = content,
                disabledContainerColor = background.copy(alpha = 0.3f),
                disabledContentColor = content
            )
        }
    }

    /**
     * Uses the same darkPurple background as DarkPurpleColors but pairs it with the theme content
     * color instead of the dark accent one.
     */
    private object DarkPurple2Colors {
        @Composable
        fun createColors(): ButtonColors {
            val background = colorResource(R.color.darkPurple)
            val content = colorResource(R.color.toggleIconButtonContentTheme)
            return ButtonDefaults.buttonColors(
                containerColor = background,
                contentColor = content,
                disabledContainerColor = background.copy(alpha = 0.3f),
                disabledContentColor = content
            )
        }
    }

    /**
     * The background fades to 30% alpha when disabled while the theme content color stays fully
     * opaque.
     */
    private object MidPurpleColors {
        @Composable
        fun createColors(): ButtonColors {
            val background = colorResource(R.color.midPurple)
            val content = colorResource(R.color.toggleIconButtonContentTheme)
            return ButtonDefaults.buttonColors(
                containerColor = background,
                contentColor = content,
                disabledContainerColor = background.copy(alpha = 0.3f),
                disabledContentColor = content
            )
        }
    }

    private object LightPurpleColors {
        @Composable
        fun createColors(): ButtonColors {
            val background = colorResource(R.color.lightPurple)
            val content = colorResource(R.color.toggleIconButtonContentAccentLight)
            return ButtonDefaults.buttonColors(
                containerColor = background,
                contentColor = content,
                disabledContainerColor = background.copy(alpha = 0.3f),
                disabledContentColor = content
            )
        }
    }

    /**
     * Pairs the oppositeToTheme background with the lavender accent content color, and disabled
     * buttons use the same 30% fade as the purple styles.
     */
    private object OppositeToThemeColors {
        @Composable
        fun createColors(): ButtonColors {
            val background = colorResource(R.color.oppositeToTheme)
            val content = colorResource(R.color.toggleIconButtonContentAccentLavender)
            return ButtonDefaults.buttonColors(
                containerColor = background,
                contentColor = content,
                disabledContainerColor = background.copy(alpha = 0.3f),
                disabledContentColor = content
            )
        }
    }

    /**
     * Disabled colors equal the enabled ones, so the colors alone do not show whether the button
     * is disabled.
     */
    private object HighlightColors {
        @Composable
        fun createColors(): ButtonColors {
            val background = colorResource(R.color.highlight)
            val content = colorResource(R.color.textHighContrast)
            return ButtonDefaults.buttonColors(
                containerColor = background,
                contentColor = content,
                disabledContainerColor = background,
                disabledContentColor = content
            )
        }
    }

    /**
     * Like Highlight, no separate disabled appearance is defined, so both states share lowlight
     * and the special-light content color.
     */
    private object LowlightColors {
        @Composable
        fun createColors(): ButtonColors {
            val background = colorResource(R.color.lowlight)
            val content = colorResource(R.color.toggleIconButtonContentAccentSpecialLight)
            return ButtonDefaults.buttonColors(
                containerColor = background,
                contentColor = content,
                disabledContainerColor = background,
                disabledContentColor = content
            )
        }
    }

    /**
     * Content is resolved before background here, and the order makes no difference because each
     * colorResource call is independent.
     */
    private object SecondaryColors {
        @Composable
        fun createColors(): ButtonColors {
            val content = colorResource(R.color.textHighContrast)
            val background = colorResource(R.color.secondary)
            return ButtonDefaults.buttonColors(
                containerColor = background,
                contentColor = content,
                disabledContainerColor = background,
                disabledContentColor = content
            )
        }
    }

    /**
     * Here darkPurple serves as the content color on a lightGrey container, the reverse of its
     * role as a background in DarkPurpleColors.
     */
    private object DarkPurpleLightGreyColors {
        @Composable
        fun createColors(): ButtonColors {
            val content = colorResource(R.color.darkPurple)
            val background = colorResource(R.color.lightGrey)
            return ButtonDefaults.buttonColors(
                containerColor = background,
                contentColor = content,
                disabledContainerColor = background,
                disabledContentColor = content
            )
        }
    }

    /**
     * Uses midPurpleVariant rather than midPurple for the content, drawn on the same lightGrey
     * container as DarkPurpleLightGreyColors.
     */
    private object MidPurpleLightGreyColors {
        @Composable
        fun createColors(): ButtonColors {
            val content = colorResource(R.color.midPurpleVariant)
            val background = colorResource(R.color.lightGrey)
            return ButtonDefaults.buttonColors(
                containerColor = background,
                contentColor = content,
                disabledContainerColor = background,
                disabledContentColor = content
            )
        }
    }

    // Enabled != Disabled.
    // Buttons with different enabled/disabled colors for background and content
    private object AccentPurpleMidPurpleColors {
        @Composable
        fun createColors(): ButtonColors {
            // Unlike the faded styles, the disabled container is the opaque midPurpleVariant, and
            // the content changes from the special-light accent color to the theme content color.
            return ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.accentPurple),
                contentColor = colorResource(R.color.toggleIconButtonContentAccentSpecialLight),
                disabledContainerColor = colorResource(R.color.midPurpleVariant),
                disabledContentColor = colorResource(R.color.toggleIconButtonContentTheme)
                )
        }
    }
}
