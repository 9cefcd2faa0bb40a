package com.talsano.surveys.entities.survey

import android.os.Parcelable

/**
 * One question or call to action of a survey. The JSON key "type" picks the kind: nps, form, cta or
 * question.
 */
abstract class SurveyPoint : Parcelable {
    abstract val id: Long
    abstract val title: String
}
