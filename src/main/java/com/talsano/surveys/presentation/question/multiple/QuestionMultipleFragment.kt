/*
 * Shared base type for multiple-choice question content fragments of any colour scheme.
 */
package com.talsano.surveys.presentation.question.multiple

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class QuestionMultipleFragment<T : ColorScheme> : ContentFragment<T>()
