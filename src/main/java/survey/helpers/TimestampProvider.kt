package survey.helpers

/**
 * The clock the rules read.
 */
open class TimestampProvider {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
