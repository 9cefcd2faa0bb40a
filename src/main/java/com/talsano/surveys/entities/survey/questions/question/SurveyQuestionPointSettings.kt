package com.talsano.surveys.entities.survey.questions.question

import android.os.Parcelable

/**
 * Settings of one question kind; the JSON key "type" picks it (smiley_scale).
 */
abstract class SurveyQuestionPointSettings : Parcelable
