/*
 * Routes Koin's log output to FS, picking the log call by level and tagging each message with
 * [Koin]; any unlisted level uses the error call.
 */
package app.logging

import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import com.fullstory.FS

class FsKoinLogger(level: Level) : Logger(level) {
    override fun display(level: Level, msg: String) {
        when (level) {
            Level.DEBUG -> FS.log_d("[Koin]", msg)
            Level.INFO -> FS.log_i("[Koin]", msg)
            Level.WARNING -> FS.log_w("[Koin]", msg)
            Level.ERROR -> FS.log_e("[Koin]", msg)
            else -> FS.log_e("[Koin]", msg)
        }
    }
}
