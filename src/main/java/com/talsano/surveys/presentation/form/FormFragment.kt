package com.talsano.surveys.presentation.form

import android.text.InputType
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

internal abstract class FormFragment<T: ColorScheme> : ContentFragment<T>() {


    /**
     * Map the field type to the input type used for the form's text inputs
     * @param fieldType the field type
     * @return the input type of the fields
     */
    protected fun mapFieldTypeToInputType(fieldType: String): Int {
        // First and last names share word capitalisation. Any field type not listed here,
        // including unknown ones, falls back to plain text input.
        val textCapWordsType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        return when (fieldType) {
            "first_name" -> textCapWordsType
            "last_name" -> textCapWordsType
            "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "phone" -> InputType.TYPE_CLASS_PHONE
            "website" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

}
