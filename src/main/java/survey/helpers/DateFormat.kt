/*
 * Formats a Date as an ISO-8601 timestamp in the given zone, turning an offset such as +0300 into
 * +03:00.
 */
package survey.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.formatWithOffset(timeZone: TimeZone = TimeZone.getDefault()): String {
    val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply { this.timeZone = timeZone }
    val raw = fmt.format(this)
    return raw.dropLast(2) + ":" + raw.takeLast(2)
}
