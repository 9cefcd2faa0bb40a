package app.capture

import java.text.NumberFormat
import java.util.Locale

/** Whole numbers with grouping, in the locale numbers are formatted with (see localeForCategory). */
class NumberFormatter private constructor() {
    fun numberFormat(): NumberFormat = NumberFormat.getIntegerInstance(localeForCategory(Locale.Category.FORMAT))

    companion object {
        val instance = NumberFormatter()

        /** 12345 gives "12,345". */
        fun formatXp(xp: Long): String = instance.numberFormat().format(xp)
    }
}
