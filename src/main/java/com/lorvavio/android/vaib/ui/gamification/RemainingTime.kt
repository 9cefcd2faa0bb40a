/*
 * Splits the time left until an end timestamp into days, hours, minutes and seconds for a
 * countdown. `fromEndTimeMs` measures against the current clock and returns null once the end has
 * passed. `toPairs` turns the parts into label-resource and value pairs for display.
 */
package com.lorvavio.android.vaib.ui.gamification

import com.lorvavio.android.vaib.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

internal class RemainingTime(
    val days: Int,
    val hours: Int,
    val minutes: Int,
    val seconds: Int,
) {
    companion object {
        /**
         * A single shared instance is returned by `zero()`, so no new object is created for each
         * call.
         */
        private val ZERO = RemainingTime(0, 0, 0, 0)

        fun zero(): RemainingTime = ZERO

        /**
         * Milliseconds below a whole second are dropped. For example, 90,061,000 ms gives 90,061
         * s, which is 1 day, 1 hour, 1 minute and 1 second.
         */
        private fun fromDurationMs(durationMs: Long): RemainingTime {
            val totalSeconds = (durationMs / 1000).toInt()
            val seconds = totalSeconds % 60
            val minutes = totalSeconds % (60 * 60) / 60
            val hours = totalSeconds % (60 * 60 * 24) / (60 * 60)
            val days = totalSeconds / (60 * 60 * 24)
            return RemainingTime(days = days, hours = hours, minutes = minutes, seconds = seconds)
        }

        /**
         * Returns null when the end time is now or in the past, never a zero value; callers that
         * want a zero display use `zero()`.
         */
        fun fromEndTimeMs(endTimeMs: Long): RemainingTime? {
            return (endTimeMs - System.currentTimeMillis())
                .takeIf { it > 0 }
                ?.let(::fromDurationMs)
        }
    }

    /**
     * Pairs are ordered from largest unit to smallest, each as a string resource id followed by
     * its count.
     */
    fun toPairs(): ImmutableList<Pair<Int, Int>> {
        return persistentListOf(
            R.string.days to days,
            R.string.hours to hours,
            R.string.minutes to minutes,
            R.string.seconds to seconds,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemainingTime) return false

        if (days != other.days) return false
        if (hours != other.hours) return false
        if (minutes != other.minutes) return false
        if (seconds != other.seconds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = days.hashCode()
        result = 31 * result + hours.hashCode()
        result = 31 * result + minutes.hashCode()
        result = 31 * result + seconds.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemainingTime(days=$days, hours=$hours, minutes=$minutes, seconds=$seconds)"
    }
}
