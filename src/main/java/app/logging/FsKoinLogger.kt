package app.logging

import org.koin.core.logger.Level as b_2
import org.koin.core.logger.Logger as c
import com.fullstory.FS

class FsKoinLogger(level: b_2) : c(level) {
    /**
     * Koin levels not listed above still reach FS, logged as errors.
     */
    override fun display(level: b_2, msg: String) {
        when (level) {
            b_2.DEBUG -> FS.log_d("[Koin]", msg)
            b_2.INFO -> FS.log_i("[Koin]", msg)
            b_2.WARNING -> FS.log_w("[Koin]", msg)
            b_2.ERROR -> FS.log_e("[Koin]", msg)
            else -> FS.log_e("[Koin]", msg)
        }
    }
}
