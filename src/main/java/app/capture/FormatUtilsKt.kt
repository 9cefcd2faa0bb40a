/*
 * Turns numbers, durations and epoch-millisecond timestamps into display strings. Decimal output
 * goes through formatDecimal, which builds a DecimalFormat pattern from a scale and a locale
 * chosen by localeForCategory, and it always rounds down. The relative-time helpers compare the
 * gap between now and the timestamp against fixed millisecond thresholds. For future timestamps
 * they show a date or an empty string.
 */
package app.capture

import android.content.Context

import com.lorvavio.android.vaib.R
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Unparseable or negative input gives defaultValue. Other input gets at most four decimals,
 * rounded down, with trailing zeros dropped: "1234.56789" gives "1,234.5678", and "0" gives "0".
 */
fun String.formatNumberOrDefault(defaultValue: String = "0.0000"): String {
    return toBigDecimalOrNull()
        ?.takeIf { it.signum() >= 0 }
        ?.formatDecimal(newScale = 4)
        ?: defaultValue
}

fun formatInteger(value: Int): String = NumberFormatter.instance.numberFormat().format(value)

/** Formats with the locale for [numberCategory], rounding down */
public fun BigDecimal.formatDecimal(
    numberCategory: Locale.Category = Locale.Category.FORMAT,
    newScale: Int = -1,
    keepScaleTrailingZero: Boolean = false // Keeps scale as defined
): String {
    val symbols = DecimalFormatSymbols(localeForCategory(numberCategory))
    // A negative newScale keeps the value's own scale. For example, 2.50 has scale 2, which builds
    // the pattern #,##0.## and shows "2.5", or "2.50" with keepScaleTrailingZero.
    val scale = if (newScale < 0) scale() else newScale
    val decimals =
        if (scale > 0) ".${(if (keepScaleTrailingZero) "0" else "#").repeat(scale)}" else ""
    val format = DecimalFormat("#,##0$decimals", symbols)
    // Truncates instead of using DecimalFormat's default half-even rounding, so 1.999 at scale 2
    // shows 1.99.
    format.roundingMode = RoundingMode.DOWN
    return format.format(this)
}

fun localeForCategory(category: Locale.Category): Locale {
    return when (category) {
        // FORMAT is pinned to US symbols, giving comma grouping and a dot decimal separator
        // whatever the device locale.
        Locale.Category.FORMAT -> Locale.US
        Locale.Category.DISPLAY -> Locale.getDefault(category)
    }
}

fun Long.formatDuration(): String {
    // Hours appear only when nonzero: 3,725,000 ms gives "01:02:05", and 65,000 ms gives "01:05".
    if (this < 0) return "--:--"
    return TimeUnit.MILLISECONDS.run {
        val hours = toHours(this@formatDuration)
        val minutes = toMinutes(this@formatDuration - TimeUnit.HOURS.toMillis(hours))
        val seconds = toSeconds(
            this@formatDuration - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(
                minutes
            )
        )
        StringBuilder(64)
            .apply {
                if (hours > 0) {
                    append(String.format("%02d", hours))
                    append(":")
                }
                append(String.format("%02d", minutes))
                append(":")
                append(String.format("%02d", seconds))
            }
            .toString()
    }
}

/** Returns Now, a time of day, Yesterday, or the days, weeks, months or years ago */
fun Long.formatTimeAgo(): String {
    val diff = System.currentTimeMillis() - this

    return when {
        // Future timestamps show their date. Later bands use integer division by their unit, with
        // 30-day months and 360-day years, so a 10-day gap gives "1w ago".
        diff < 0 -> String.format("%tF", this) // ISO_LOCAL_DATE
        diff < 60000 -> "Now"
        // Within a day, shows the timestamp's own clock time as hours and minutes.
        diff < 86400000 -> String.format(String.format("%tR", this)) // ISO_LOCAL_TIME
        diff < 172800000 -> "Yesterday"
        diff < 604800000 -> String.format(
            String.format(Locale.getDefault(), "%dd ago", diff / 86400000)
        )

        diff < 2592000000 -> String.format(
            String.format(Locale.getDefault(), "%dw ago", diff / 604800000)
        )

        diff < 31104000000 -> String.format(
            String.format(Locale.getDefault(), "%dm ago", diff / 2592000000)
        )

        else -> String.format(String.format(Locale.getDefault(), "%dy ago", diff / 31104000000))
    }
}

/** Returns the number of: weeks, days, hours, minutes or seconds elapsed */
fun Long.formatTimeElapsedShort(): String {
    val diff = System.currentTimeMillis() - this
    if (diff < 0) return ""
    val duration = Duration.ofMillis(diff)
    val days = duration.toDays()
    val weeks = days / 7
    // Checks the largest unit first, using integer division: 9 days gives "1w", 90 minutes gives
    // "1h", and under a minute gives seconds.
    return when {
        weeks >= 1 -> "${weeks}w"
        days >= 1 -> "${days}d"
        else -> {
            val hours = duration.toHours()
            when {
                hours >= 1 -> "${hours}h"
                else -> {

                    val minutes = duration.toMinutes()
                    if (minutes >= 1) {
                        "${minutes}m"
                    } else {
                        "${duration.seconds}s"
                    }
                }
            }
        }
    }
}

/** Returns the date for times over a week ago, otherwise the elapsed days, hours, minutes or seconds from plural resources */
fun Long.formatRelativeTime(context: Context): String {
    val diff = System.currentTimeMillis() - this
    if (diff < 0) return ""
    // These Int products stay in range, since a week is 604,800,000 ms. The comparisons are
    // strict, so exactly one day falls into hours.
    return if (diff > 1000 * 60 * 60 * 24 * 7) SimpleDateFormat("d MMMM yyyy", Locale.US).format(
        Date(
            this
        )
    ) else {
        val (resId, count) = when {
            diff > 1000 * 60 * 60 * 24 -> Pair(
                R.plurals.x_days_ago,
                (diff / (1000 * 60 * 60 * 24))
            )

            diff > 1000 * 60 * 60 -> Pair(
                R.plurals.x_hours_ago,
                (diff / (1000 * 60 * 60))
            )

            diff > 1000 * 60 -> Pair(
                R.plurals.x_minutes_ago,
                (diff / (1000 * 60))
            )

            else -> Pair(
                R.plurals.x_seconds_ago,
                (diff / 1000)
            )
        }
        // Under one second the count is 0, so it is raised to 1. The same number picks the plural
        // form and fills its placeholder.
        val quantity = if (count > 0) count.toInt() else 1
        context.resources.getQuantityString(resId, quantity, quantity)
    }
}


fun String.wrapInBrackets() = "[$this]"
