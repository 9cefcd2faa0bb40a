package com.talsano.surveys.entities.survey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A jump: when an answer equals one of values, the survey goes on with the point nextPointId (an id
 * the survey does not hold ends it). An empty values list matches any answer.
 */
@Parcelize
data class SurveyPointLogic(
    val values: List<String> = emptyList(),
    val nextPointId: Long,
) : Parcelable
