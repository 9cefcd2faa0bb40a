/*
 * Shared base type for NPS submit parts of any colour scheme.
 */
package com.talsano.surveys.presentation.nps

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.SubmitFragment

abstract class NpsSubmitFragment<T : ColorScheme> : SubmitFragment<T>()
