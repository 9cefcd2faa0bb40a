package com.talsano.surveys.presentation.base

import android.os.Bundle
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.infrastructure.network.SurveyAnswer

/**
 * The part of a survey point that shows the question's answers and takes them: either at once
 * through answerListener, or through getAnswers when the submit button is pressed and isValid holds.
 */
abstract class ContentFragment<T : ColorScheme> : ThemedFragment<T>() {
    lateinit var answerListener: AnswerListener

    open fun initContent(savedInstanceState: Bundle?) {}

    final override fun setup(savedInstanceState: Bundle?) = initContent(savedInstanceState)

    open fun getAnswers(): List<SurveyAnswer> = emptyList()

    open fun isValid(): Boolean = true
}
