/*
 * A form point, which holds its ordered fields and its jump logic and is parcelled whole.
 */
package com.talsano.surveys.entities.survey.questions.form

import android.os.Parcelable
import com.talsano.surveys.entities.survey.SurveyPoint
import com.talsano.surveys.entities.survey.SurveyPointLogic
import kotlinx.parcelize.Parcelize

/**
 * A contact form: one input per field, in order.
 */
@Parcelize
data class SurveyFormSurveyPoint(
    override val id: Long,
    override val title: String,
    val fields: List<SurveyFormField>,
    val settings: Settings = Settings(),
) : SurveyPoint() {

    /**
     * Returns the fields as given, required or not, in JSON order.
     */
    fun getAllFields(): List<SurveyFormField> = fields

    /**
     * With no settings in the JSON, logic is null rather than an empty list.
     */
    @Parcelize
    data class Settings(val logic: List<SurveyPointLogic>? = null) : Parcelable
}
