package com.talsano.surveys.entities.survey.questions.cta

import com.talsano.surveys.entities.survey.SurveyPoint
import kotlinx.parcelize.Parcelize

/**
 * A call to action: a button that goes on (next), ends the survey (close) or opens a link.
 */
@Parcelize
data class SurveyCtaSurveyPoint(
    override val id: Long,
    override val title: String,
    val ctaSettings: SurveyCtaSettings? = null,
) : SurveyPoint()
