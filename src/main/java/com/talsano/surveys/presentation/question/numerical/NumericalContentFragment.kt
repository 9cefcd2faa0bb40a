/*
 * Shared base type for numerical-scale question content fragments of any colour scheme.
 */
package com.talsano.surveys.presentation.question.numerical

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class NumericalContentFragment<T : ColorScheme> : ContentFragment<T>()
