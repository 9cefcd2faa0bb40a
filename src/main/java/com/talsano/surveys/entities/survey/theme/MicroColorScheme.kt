package com.talsano.surveys.entities.survey.theme

import androidx.annotation.ColorInt

/**
 * The micro look: a background, the question text, the answers and the buttons.
 */
data class MicroColorScheme(
    @ColorInt val background: Int,
    @ColorInt val question: Int,
    @ColorInt val answer: Int,
    @ColorInt val button: Int,
) : ColorScheme
