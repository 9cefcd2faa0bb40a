package colors

import android.graphics.Color
import androidx.annotation.ColorInt

object ColorOpacity {
    /**
     * The colour with its alpha set to opacity (0-1).
     */
    @ColorInt
    fun withOpacity(@ColorInt color: Int, opacity: Float): Int =
        Color.argb((opacity * 255).toInt(), Color.red(color), Color.green(color), Color.blue(color))

    @ColorInt
    fun opaque(@ColorInt color: Int): Int = withOpacity(color, 1f)
}
