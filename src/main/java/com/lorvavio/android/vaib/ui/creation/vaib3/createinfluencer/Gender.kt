/*
 * Two gender options, each tying a backend string to display resources and an enabled flag, plus a
 * lookup from the backend string back to its entry.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.annotation.StringRes

import com.lorvavio.android.vaib.R

enum class Gender(
    @StringRes val backendValue: String, @StringRes val eventValue: String = backendValue,
    @StringRes val nameRes: Int, @StringRes val emojiRes: Int,
    val enabled: Boolean = true,
) {
    Male("Male", nameRes = R.string.male, emojiRes = R.string.boy_emoji_unicode),
    Female("Female", nameRes = R.string.female, emojiRes = R.string.girl_emoji_unicode);

    companion object {
        /**
         * The keys are "Male" and "Female", and any other string returns null.
         */
        val byBackendValue = entries.associateBy { it.backendValue }
    }
}
