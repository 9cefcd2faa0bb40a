package com.talsano.surveys.presentation.base

import com.talsano.surveys.infrastructure.network.SurveyAnswer

/**
 * Takes an answer that a content fragment submits on its own (a tap on a score or a face).
 */
interface AnswerListener {
    fun onAnswer(answer: SurveyAnswer)
}
