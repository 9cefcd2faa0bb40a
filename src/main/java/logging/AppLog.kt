package logging

import android.util.Log

/**
 * The app's log: every message goes to logcat under [TAG] (or the tag given to [tag]).
 */
object AppLog {
    private const val TAG = "Vaib"

    fun tag(tag: String): Tagged = Tagged(tag)

    fun log(priority: Int, message: String, t: Throwable? = null) = Tagged(TAG).log(priority, message, t)

    fun log(message: String) = debug(message)

    fun d(message: String) = debug(message)

    fun debug(message: String) = log(Log.DEBUG, message)

    fun i(message: String) = info(message)

    fun info(message: String) = log(Log.INFO, message)

    fun warn(message: String) = log(Log.WARN, message)

    fun warn(t: Throwable, message: String = "") = log(Log.WARN, message, t)

    fun e(t: Throwable?, message: String = "") = error(t, message)

    fun error(t: Throwable?, message: String = "") = log(Log.ERROR, message, t)

    class Tagged(private val tag: String) {
        fun log(priority: Int, message: String, t: Throwable? = null) {
            Log.println(priority, tag, if (t == null) message else "$message\n${Log.getStackTraceString(t)}")
        }

        fun verbose(message: String) = log(Log.VERBOSE, message)

        fun error(t: Throwable?, message: String = "") = log(Log.ERROR, message, t)
    }
}

fun log(message: String) = AppLog.log(message)

fun logD(message: String) = AppLog.debug(message)

@JvmName("logString")
fun String.log() = AppLog.log(this)

fun Throwable.logger(message: String) = AppLog.error(this, message)
