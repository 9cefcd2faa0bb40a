package app.capture

import java.text.NumberFormat

/** Whole numbers as the app shows them: grouped, with the format locale's marks (see localeForCategory). */
class NumberFormatter private constructor() {
    fun numberFormat(): NumberFormat = NumberFormat.getIntegerInstance(localeForCategory(java.util.Locale.Category.FORMAT))

    companion object {
        val instance = NumberFormatter()

        fun formatCount(count: Int): String = instance.numberFormat().format(count)

        fun formatXp(points: Long): String = instance.numberFormat().format(points)
    }
}
