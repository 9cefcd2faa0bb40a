/*
 * Shared base type for call-to-action content fragments of any colour scheme.
 */
package com.talsano.surveys.presentation.cta

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

internal abstract class CtaContentFragment<T : ColorScheme> : ContentFragment<T>()
