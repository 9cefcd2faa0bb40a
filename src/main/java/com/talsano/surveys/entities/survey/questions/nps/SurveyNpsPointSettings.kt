/*
 * An NPS point's display texts and jump logic. Every field has a default, so an empty JSON object
 * gives the default layout and no logic.
 */
package com.talsano.surveys.entities.survey.questions.nps

import android.os.Parcelable
import com.talsano.surveys.entities.survey.SurveyPointLogic
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyNpsPointSettings(
    val answersLayout: AnswerLayout = AnswerLayout.Default,
    val textOnTheLeft: String? = null,
    val textOnTheRight: String? = null,
    val logic: List<SurveyPointLogic>? = null,
) : Parcelable
