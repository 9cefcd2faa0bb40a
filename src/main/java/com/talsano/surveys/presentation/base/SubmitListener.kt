package com.talsano.surveys.presentation.base

import com.talsano.surveys.infrastructure.network.SurveyAnswer

/**
 * Takes a submit button's press: answer is null for a plain submit (the content's answers count)
 * and set when the button is the answer (a call to action).
 */
interface SubmitListener {
    fun onSubmit(answer: SurveyAnswer?)
}
