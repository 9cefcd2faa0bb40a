/*
 * A vertical LinearLayout stacks an optional label, an EditText and, once bindValidation runs, an
 * error view below them. Callers fill it with setValue or bind, which attach the change listener
 * only after writing the text, so that write is not reported. Every later edit hides the error
 * view and forwards the text. validate runs the bound check and shows or hides the error view;
 * isInitiallyValid runs a separate check without touching any view, and with no check bound both
 * count the answer as valid.
 */
package com.talsano.surveys.widgets

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import colors.ColorOpacity
import com.talsano.surveys.entities.attributes.MicroTalsanoTextInputStyle
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.entities.views.AnswerableView
import com.talsano.surveys.entities.views.InitialValidationView
import com.talsano.surveys.entities.views.ValidationView

/**
 * A labelled text field of the micro look. With a validation bound, a failed check on submit shows
 * the error view under the field until the text changes.
 */
class MicroTalsanoTextInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), AnswerableView, ValidationView, InitialValidationView {
    private val label = TextView(context)
    private val input = EditText(context)
    private var errorView: TextView? = null
    private var validation: ((String) -> Boolean)? = null
    private var initialValidation: ((String) -> Boolean)? = null
    private var onChange: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        // The label stays hidden until setInputLabel gives it text, so an unlabelled field takes
        // no space.
        label.visibility = GONE
        addView(label)
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Fires on every text change, including the setText inside setValue; onChange is null at
        // that moment, so only the error view is hidden.
        input.doAfterTextChanged { text ->
            errorView?.visibility = GONE
            onChange?.invoke(text.toString())
        }
        // Starts in the ANSWER look: a wrapping field at least three lines tall.
        setInputStyle(MicroTalsanoTextInputStyle.ANSWER)
    }

    fun setInputStyle(style: MicroTalsanoTextInputStyle) {
        // FORM gives a single-line field with one minimum line; any other style wraps and shows at
        // least three lines.
        input.isSingleLine = style == MicroTalsanoTextInputStyle.FORM
        input.minLines = if (style == MicroTalsanoTextInputStyle.FORM) 1 else 3
    }

    fun setInputType(inputType: Int) {
        // TYPE_CLASS_TEXT is always OR-ed in, so passing 0 still yields a plain text field.
        input.inputType = InputType.TYPE_CLASS_TEXT or inputType
    }

    fun setInputLabel(text: String) {
        label.text = text
        label.visibility = VISIBLE
    }

    fun setColorScheme(colorScheme: MicroColorScheme) {
        label.setTextColor(colorScheme.question)
        input.setTextColor(colorScheme.answer)
        input.setHintTextColor(ColorOpacity.withOpacity(colorScheme.answer, 0.5f))
    }

    fun applyColorScheme(colorScheme: MicroColorScheme) = setColorScheme(colorScheme)

    /**
     * Sets the text, then calls onChange on each change (and at once when notify).
     */
    fun setValue(value: String, notify: Boolean, onChange: (String) -> Unit) {
        // Clearing the listener first keeps setText's change event from reaching the old or the
        // new callback; the new one hears the value only when notify is true.
        this.onChange = null
        input.setText(value)
        this.onChange = onChange
        if (notify) onChange(value)
    }

    fun bind(value: String, notify: Boolean, onChange: (String) -> Unit) = setValue(value, notify, onChange)

    fun bindValidation(errorView: TextView, validation: (String) -> Boolean) {
        // Removes an earlier error view before adding the new one, so rebinding never leaves two
        // error views in the layout.
        this.errorView?.let(::removeView)
        this.errorView = errorView
        this.validation = validation
        addView(errorView)
    }

    fun bindInitialValidation(validation: (String) -> Boolean) {
        initialValidation = validation
    }

    override fun getAnswer(): String = input.text.toString()

    override fun validate(): Boolean {
        val valid = validation?.invoke(getAnswer()) ?: true
        errorView?.visibility = if (valid) GONE else VISIBLE
        return valid
    }

    override fun isInitiallyValid(): Boolean = initialValidation?.invoke(getAnswer()) ?: true
}
