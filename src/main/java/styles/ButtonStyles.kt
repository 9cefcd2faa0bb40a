package styles

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

object ButtonStyles {
    /**
     * Black or white, whichever reads better on the button colour.
     */
    @ColorInt
    fun textColor(colorScheme: MicroColorScheme): Int =
        if (ColorUtils.calculateLuminance(colorScheme.button) > 0.5) Color.BLACK else Color.WHITE

    /**
     * A rounded rectangle in the button colour; grey while the button is disabled.
     */
    fun background(context: Context?, colorScheme: MicroColorScheme): Drawable {
        val radius = 8 * (context?.resources?.displayMetrics?.density ?: 1f)
        fun shape(@ColorInt color: Int) = GradientDrawable().apply { cornerRadius = radius; setColor(color) }
        return android.graphics.drawable.StateListDrawable().apply {
            addState(intArrayOf(-android.R.attr.state_enabled), shape(Color.LTGRAY))
            addState(intArrayOf(), shape(colorScheme.button))
        }
    }
}
