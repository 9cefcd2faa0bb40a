package app.capture

import android.content.Context
import android.widget.Toast
import com.lorvavio.android.vaib.utils.UiText
import logging.AppLog

/**
 * Thrown (or reported) when a value declared non-null turns out to be null, which shows when its
 * hashCode() fails.
 */
class IllegalNullabilityException(value: Any, cause: Throwable) :
    IllegalStateException("Illegal nullability in ${value::class.java.name}", cause)

/**
 * Records a non-fatal error. Returns null: no outside crash reporter takes it, so callers that
 * need the error seen log it themselves.
 */
fun report(t: Throwable): Unit? {
    AppLog.warn(t, "non-fatal")
    return null
}

/** Reports [t] and hands back [fallback], so a caller can go on with a default. */
fun <T> reportError(t: Throwable, fallback: T): T {
    AppLog.error(t, "reportError")
    return fallback
}

/** Reports [t]; the result is null, for `value ?: reportError(...)`. */
fun reportError(t: Throwable): Nothing? = reportError(t, null)

fun <T> reportNonFatal(t: Throwable, fallback: T): T = reportError(t, fallback)

fun <T> logAndReturn(t: Throwable, value: T): T = reportError(t, value)

fun <T> orDefault(t: Throwable, default: T): T = reportError(t, default)

fun <T> failOrDefault(t: Throwable, default: T): T = reportError(t, default)

fun <T> failOrNull(t: Throwable): T? = reportError(t, null)

/** A false [condition] is reported, never thrown. */
fun softAssert(condition: Boolean) {
    if (!condition) reportError(AssertionError("softAssert failed"))
}

/** A null receiver is reported and replaced by [default]. */
fun <T : Any> T?.getOrThrowIfDev(default: T): T =
    this ?: reportError(NullPointerException("Unexpected null, using default: $default"), default)

fun <T : Any> T?.valueOrDefault(default: T): T = this ?: default

@JvmName("valueOrDefaultOf")
fun <T : Any> valueOrDefault(value: T?, default: T): T = value ?: default

fun Map<*, *>.toLogString(): String = entries.joinToString(prefix = "{", postfix = "}") { "${it.key}=${it.value}" }

/** Lists the arguments with their classes when [withTypes] is set. */
fun Collection<*>.formatArgs(withTypes: Boolean): String =
    joinToString(prefix = "[", postfix = "]") { if (withTypes && it != null) "$it:${it::class.java.simpleName}" else "$it" }

/** Shows [msg] as a toast; [devMsg], a developer's detail, only goes to the log. */
fun displayToast(context: Context, msg: CharSequence, devMsg: String? = null) {
    if (devMsg != null) AppLog.debug("toast: $msg ($devMsg)")
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}

fun showUiText(context: Context, text: UiText, devText: UiText? = null) =
    displayToast(context, text.asString(context), devText?.asString(context))
