/*
 * Builds a survey form screen from a form survey point and turns its inputs into answers. The
 * point travels in the fragment arguments from the factory and is read back in initContent, which
 * adds one view per field to the form container: a checkbox, a disclaimer or a text input. The
 * colour scheme and container must be set before initContent runs. Text input changes re-evaluate
 * the enabled state of ButtonState. isValid and getAnswers then pair each field with the container
 * child at the same index.
 */
package com.talsano.surveys.presentation.form.micro

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.talsano.surveys.R
import com.talsano.surveys.entities.attributes.MicroTalsanoTextInputStyle
import com.talsano.surveys.entities.survey.questions.form.SurveyFormField
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.entities.views.AnswerableView
import com.talsano.surveys.entities.views.InitialValidationView
import com.talsano.surveys.entities.views.ValidationView
import com.talsano.surveys.infrastructure.network.SurveyAnswer
import com.talsano.surveys.presentation.form.FormFragment
import com.talsano.surveys.widgets.MicroTalsanoCheckboxInput
import com.talsano.surveys.widgets.MicroTalsanoDisclaimerView
import com.talsano.surveys.widgets.MicroTalsanoTextInput
import survey.helpers.FormValidator

/**
 * Container children are matched to fields by position, so child i is read as the view for field i
 * of getAllFields.
 */
internal class MicroFormFragment : FormFragment<MicroColorScheme>() {

    private lateinit var formContainer: LinearLayout
    private lateinit var colorScheme: MicroColorScheme
    /**
     * Stays null when the arguments hold no point or hold another type; every reader then treats
     * the form as having no fields.
     */
    private var surveyPoint: SurveyFormSurveyPoint? = null

    companion object {
        private const val SURVEY_POINT = "SURVEY_POINT"
    }

    object Factory {
        @JvmStatic
        fun newInstance(formPoint: SurveyFormSurveyPoint): MicroFormFragment {
            val fragment = MicroFormFragment()
            val bundle = Bundle()
            bundle.putParcelable(SURVEY_POINT, formPoint)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun createDisclaimerView(formField: SurveyFormField): MicroTalsanoDisclaimerView? {
        // Returns null when the fragment has no context, and the caller then adds no view for this
        // field.
        context?.let {
            val disclaimerInput = MicroTalsanoDisclaimerView(it)
            disclaimerInput.setColorScheme(colorScheme)
            disclaimerInput.setDisclaimerLabel(formField.label)
            return disclaimerInput
        }
        return null
    }

    private fun createCheckboxInput(formField: SurveyFormField): MicroTalsanoCheckboxInput? {
        context?.let {
            val checkboxInput = MicroTalsanoCheckboxInput(it)
            checkboxInput.setInputLabel(formField.label)
            checkboxInput.setColorScheme(colorScheme)
            // The validator and error view are chosen from the field type and bound on every
            // checkbox, whether or not the field is required.
            val validator = FormValidator.checkboxValidation(formField.getFieldType())
            checkboxInput.bindValidation(
                FormValidator.errorView(it, formField.getFieldType()),
                validator
            )
            return checkboxInput
        }
        return null
    }

    private fun createTextInput(formField: SurveyFormField): MicroTalsanoTextInput? {
        context?.let {
            val textInput = MicroTalsanoTextInput(it)
            textInput.setInputStyle(MicroTalsanoTextInputStyle.FORM)
            textInput.setInputType(mapFieldTypeToInputType(formField.getFieldType()))
            textInput.setColorScheme(colorScheme)
            // Starts the input empty and registers a callback that re-runs updateButtonState on
            // each value change.
            textInput.setValue("", false) {
                updateButtonState()
            }
            // Required fields get a trailing asterisk, so a required label "Phone" is shown as
            // "Phone*".
            textInput.setInputLabel(formField.label + if (formField.required) "*" else "")

            // Optional text fields get no validator and no initial validation.
            if (formField.required) {
                val validation = FormValidator.textValidation(formField.getFieldType())
                textInput.bindValidation(
                    FormValidator.errorView(it, formField.getFieldType()),
                    validation
                )
                val initialValidation = FormValidator.initialValidation(formField.getFieldType())
                textInput.bindInitialValidation(initialValidation)
            }
            return textInput
        }
        return null
    }


    private fun createLayoutParams(): ViewGroup.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Only text inputs are added with these params. The other field views use the container's
        // default layout params, so they get no bottom margin.
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.talsano_micro_space_xs)
        return layoutParams
    }

    private fun addFieldViews(formPoint: SurveyFormSurveyPoint?) {
        // Dispatches on the field type string: "confirmation" gives a checkbox, "security_info"
        // gives a disclaimer, and any other type gives a text input.
        formPoint?.getAllFields()?.forEach { field ->
            if (field.getFieldType() == "confirmation") {
                createCheckboxInput(field)?.let { formContainer.addView(it) }
            } else if (field.getFieldType() == "security_info") {
                createDisclaimerView(field)?.let { formContainer.addView(it) }
            } else {
                val input = createTextInput(field)
                val layoutParams = createLayoutParams()
                input?.let { formContainer.addView(it, layoutParams) }
            }
        }
    }

    private fun updateButtonState() {
        // Child views that are not InitialValidationView are left out of the check. With no point,
        // or with no such views, the result is true, because all on an empty list is true.
        val allInputValid = surveyPoint?.getAllFields()?.mapIndexedNotNull { index, field ->
            formContainer.getChildAt(index)
        }?.filterIsInstance<InitialValidationView>()?.map { it.isInitiallyValid() }?.all { it } ?: true

        ButtonState.setEnabled(allInputValid)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        surveyPoint = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed getParcelable; older versions use the untyped
                // call with a safe cast.
                args.getParcelable(SURVEY_POINT, SurveyFormSurveyPoint::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(SURVEY_POINT) as? SurveyFormSurveyPoint
            }
        }
        // colorScheme and formContainer are lateinit, so applyColorScheme and bindViews must have
        // run before this or the access throws.
        addFieldViews(surveyPoint)
    }

    override fun bindViews(view: View) {
        formContainer = view.findViewById(R.id.fragment_micro_form_forms)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_micro_form, container, false)
    }

    override fun getAnswers(): List<SurveyAnswer> {
        val answers = ArrayList<SurveyAnswer>()
        surveyPoint?.getAllFields()?.forEachIndexed { index, field ->
            formContainer.getChildAt(index)?.let {
                // Only children that implement AnswerableView produce an answer, so a disclaimer
                // view adds nothing unless it is answerable.
                if (it is AnswerableView) {
                    SurveyAnswer().apply {
                        // Each answer takes its type from the field type, its content from the
                        // view and its id from the field id.
                        answerType = field.getFieldType()
                        content = it.getAnswer()
                        answerId = field.id
                        answers.add(this)
                    }
                }
            }
        }
        return answers
    }

    override fun isValid(): Boolean {
        // Every field is validated, not only up to the first invalid one
        val allInputsValid = surveyPoint?.getAllFields()?.mapIndexedNotNull { index, _ ->
            formContainer.getChildAt(index)
        }?.filterIsInstance<ValidationView>()?.map { it.validate() }?.all { it } ?: true

        return allInputsValid
    }


    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        // Kept so that views created later in initContent can be styled with it.
        this.colorScheme = colorScheme
    }
}
