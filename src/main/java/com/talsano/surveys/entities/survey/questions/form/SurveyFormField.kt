package com.talsano.surveys.entities.survey.questions.form

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * type: first_name, last_name, email, phone, website, confirmation, security_info or any other
 * (plain text, the default).
 */
@Parcelize
data class SurveyFormField(
    val id: Long,
    val label: String,
    val type: String? = null,
    val required: Boolean = false,
) : Parcelable {
    fun getFieldType(): String = type ?: "text"
}
