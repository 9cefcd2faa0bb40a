/*
 * Shared base type for satisfaction-question content fragments of any colour scheme.
 */
package com.talsano.surveys.presentation.question.csat

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class CsatContentFragment<T : ColorScheme> : ContentFragment<T>()
