/*
 * Shared base type for shape-rating question content fragments of any colour scheme.
 */
package com.talsano.surveys.presentation.question.shape

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class ShapeContentFragment<T : ColorScheme> : ContentFragment<T>()
