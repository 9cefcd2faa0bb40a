package survey.helpers

import android.content.Context
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint

/**
 * The checks of a form's fields. The initial check (no message) decides whether the submit button
 * is enabled; the full check runs on submit and shows the field's error view when it fails.
 */
object FormValidator {
    private const val CONFIRMATION = "confirmation"
    private const val DISCLAIMER = "security_info"
    private const val EMAIL = "email"

    /**
     * True when the form, with every field still empty, passes its initial checks: it has no
     * required text field.
     */
    fun isValid(point: SurveyFormSurveyPoint): Boolean =
        point.getAllFields().none { it.required && it.getFieldType() !in setOf(CONFIRMATION, DISCLAIMER) }

    fun initialValidation(fieldType: String): (String) -> Boolean = { it.isNotBlank() }

    fun textValidation(fieldType: String): (String) -> Boolean = when (fieldType) {
        EMAIL -> { value -> Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches() }
        else -> { value -> value.isNotBlank() }
    }

    /**
     * A confirmation must be ticked.
     */
    fun checkboxValidation(fieldType: String): (Boolean) -> Boolean = { checked -> checked }

    /**
     * The message a field shows when its check fails; hidden until then.
     */
    fun errorView(context: Context, fieldType: String): TextView = TextView(context).apply {
        setText(
            when (fieldType) {
                EMAIL -> R.string.survey_error_email
                CONFIRMATION -> R.string.survey_error_confirmation
                else -> R.string.survey_error_required
            }
        )
        setTextColor(context.getColor(R.color.survey_error))
        visibility = View.GONE
    }
}
