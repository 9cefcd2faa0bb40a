/*
 * Shared base type for smiley-scale question submit parts of any colour scheme.
 */
package com.talsano.surveys.presentation.question.smileyscale

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.SubmitFragment

abstract class SmileyScaleSubmitFragment<T : ColorScheme> : SubmitFragment<T>()
