/*
 * Displays a small-print note as plain, non-editable text: setDisclaimerLabel puts the string in,
 * and setColorScheme tints it from the scheme's answer color.
 */
package com.talsano.surveys.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import colors.ColorOpacity
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * A form's small print (how the answers are kept), no input.
 */
class MicroTalsanoDisclaimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setDisclaimerLabel(text: String) {
        this.text = text
    }

    fun setColorScheme(colorScheme: MicroColorScheme) {
        // Derives the text color from the answer color through ColorOpacity.withOpacity at 0.7f
        // rather than using it as is.
        setTextColor(ColorOpacity.withOpacity(colorScheme.answer, 0.7f))
    }
}
