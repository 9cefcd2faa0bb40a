/*
 * Submit step for numerical questions in the micro theme; it takes a color scheme but ignores it.
 */
package com.talsano.surveys.presentation.question.numerical.micro

import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.question.numerical.NumericalSubmitFragment

class MicroEmptyNumericalSubmitFragment : NumericalSubmitFragment<MicroColorScheme>() {
    override fun applyColorScheme(colorScheme: MicroColorScheme) = Unit
}
