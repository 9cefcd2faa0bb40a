/*
 * The end labels of a smiley scale question, picked by the JSON type smiley_scale; either label
 * may be missing.
 */
package com.talsano.surveys.entities.survey.questions.question.smileyScale

import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyPointSmileyScaleSettings(
    val leftText: String? = null,
    val rightText: String? = null,
) : SurveyQuestionPointSettings()
