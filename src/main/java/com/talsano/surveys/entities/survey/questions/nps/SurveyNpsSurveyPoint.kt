package com.talsano.surveys.entities.survey.questions.nps

import com.talsano.surveys.entities.survey.SurveyPoint
import kotlinx.parcelize.Parcelize

/**
 * A 0-10 "how likely are you to recommend" question.
 */
@Parcelize
data class SurveyNpsSurveyPoint(
    override val id: Long,
    override val title: String,
    val settings: SurveyNpsPointSettings = SurveyNpsPointSettings(),
) : SurveyPoint()
