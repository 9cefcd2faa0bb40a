/*
 * Date helpers that give the signed difference between two dates in a TimeUnit, parse ISO-8601
 * timestamps to epoch milliseconds, and re-render yyyy-MM-dd strings. isValidDate depends on
 * parseIsoToMillis, which returns null instead of throwing on bad input.
 */
package survey.helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {
    @JvmStatic
    fun diffIn(oldDate: Date, newDate: Date, timeUnit: TimeUnit): Long {
        // The result is negative when newDate is earlier, and convert truncates, so 90000 ms in
        // MINUTES gives 1.
        val diffInMillis = newDate.time - oldDate.time
        return timeUnit.convert(diffInMillis, TimeUnit.MILLISECONDS)
    }

    fun parseIsoToMillis(dateTimeIso: String): Long? {
        // Convert involves replacing +03:00 or Z with +0300 or +0000 and removing the colon from offset
        val normalized = dateTimeIso.replace("Z", "+00:00")
        // Dropping the last three characters and appending the last two turns an offset of +03:00
        // into +0300, the form the Z pattern reads.
        val withoutColon = normalized.dropLast(3) + normalized.takeLast(2)

        // A ParseException becomes null so that the next pattern can be tried.
        fun parseOrNull(fmt: SimpleDateFormat): Long? {
            return try {
                fmt.parse(withoutColon)?.time
            } catch (_: ParseException) {
                null
            }
        }

        // Try different formats (with/without millis)
        val formatWithMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val formatNoMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

        // The millisecond pattern is tried first, and an input without a fraction falls through to
        // formatNoMillis.
        return parseOrNull(formatWithMillis) ?: parseOrNull(formatNoMillis)
    }

    fun normalizeDate(inputDate: String): String? {
        return try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val date = inputFormat.parse(inputDate) ?: return null

            // Returns the parsed date in the same pattern and zone, or null when parsing fails.
            inputFormat.format(date)
        } catch (_: ParseException) {
            null
        }
    }

    fun isValidDate(value: String): Boolean {
        return parseIsoToMillis(value) != null
    }
}
