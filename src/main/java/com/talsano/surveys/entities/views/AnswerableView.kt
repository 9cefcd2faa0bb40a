package com.talsano.surveys.entities.views

/**
 * An input whose value is an answer.
 */
interface AnswerableView {
    fun getAnswer(): String?
}
