/*
 * A date picker that can be set from a Date and read back as a Calendar at midnight of the picked
 * day.
 */
package com.talsano.surveys.presentation.question.date.micro

import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import java.util.Calendar
import java.util.Date

/**
 * The date answer of a question; today until the user picks another.
 */
class MicroDateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DatePicker(context, attrs) {

    /**
     * The picked day.
     */
    val calendar: Calendar
        get() = Calendar.getInstance().apply {
            // clear drops the time of day and other fields, so only the picked year, month and day
            // remain set.
            clear()
            set(year, month, dayOfMonth)
        }

    fun setup(date: Date?) {
        // A null date leaves the Calendar at the current time, so the picker shows today.
        val picked = Calendar.getInstance().apply { date?.let { time = it } }
        updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
    }

    fun applyColorScheme(colorScheme: MicroColorScheme) {
        setBackgroundColor(colorScheme.background)
    }
}
