/*
 * A vertical layout holding a check box and, once bound, an error text below it. validate runs the
 * bound check on the tick state and shows or hides the error, and any later tick change hides it
 * again.
 */
package com.talsano.surveys.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.entities.views.AnswerableView
import com.talsano.surveys.entities.views.ValidationView

/**
 * A labelled tick box of the micro look (a form's confirmation). A failed check on submit shows the
 * error view under it until it is ticked.
 */
class MicroTalsanoCheckboxInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), AnswerableView, ValidationView {
    private val checkBox = CheckBox(context)
    private var errorView: TextView? = null
    private var validation: ((Boolean) -> Boolean)? = null

    init {
        orientation = VERTICAL
        addView(checkBox)
        // Hides the error on every change, ticked or not; errorView is read at change time, so
        // this also covers an error view bound later.
        checkBox.setOnCheckedChangeListener { _, _ -> errorView?.visibility = GONE }
    }

    fun setInputLabel(text: String) {
        checkBox.text = text
    }

    fun setColorScheme(colorScheme: MicroColorScheme) {
        checkBox.setTextColor(colorScheme.answer)
    }

    fun bindValidation(errorView: TextView, validation: (Boolean) -> Boolean) {
        // Rebinding removes the previous error view first, so at most one is attached.
        this.errorView?.let(::removeView)
        this.errorView = errorView
        this.validation = validation
        addView(errorView)
    }

    /**
     * The answer is the tick state as the text "true" or "false".
     */
    override fun getAnswer(): String = checkBox.isChecked.toString()

    override fun validate(): Boolean {
        // Without a bound validation the box always passes.
        val valid = validation?.invoke(checkBox.isChecked) ?: true
        errorView?.visibility = if (valid) GONE else VISIBLE
        return valid
    }
}
