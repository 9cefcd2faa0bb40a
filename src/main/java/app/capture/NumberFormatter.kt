package app.capture

import java.text.NumberFormat
import java.util.Locale

/** Counts as the app shows them: grouped digits in the default locale ("1,234,567"). */
class NumberFormatter private constructor() {
    fun numberFormat(): NumberFormat = NumberFormat.getIntegerInstance(Locale.getDefault())

    companion object {
        val instance = NumberFormatter()

        @JvmStatic
        fun formatCount(count: Int): String = instance.numberFormat().format(count)

        @JvmStatic
        fun formatXp(points: Number): String = instance.numberFormat().format(points)
    }
}
