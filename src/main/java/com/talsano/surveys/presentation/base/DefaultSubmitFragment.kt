package com.talsano.surveys.presentation.base

import com.talsano.surveys.entities.survey.theme.ColorScheme

/**
 * A plain submit button whose press submits the content's answers.
 */
abstract class DefaultSubmitFragment<T : ColorScheme> : SubmitFragment<T>()
