/*
 * One possible answer of a question point, with an optional comment.
 */
package com.talsano.surveys.entities.survey.questions.question

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionPointAnswer(
    val id: Long,
    val possibleAnswer: String,
    val comment: String? = null,
) : Parcelable
