/*
 * Shared base type for numerical-scale question submit parts of any colour scheme.
 */
package com.talsano.surveys.presentation.question.numerical

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.SubmitFragment

abstract class NumericalSubmitFragment<T : ColorScheme> : SubmitFragment<T>()
