/*
 * Submit step for shape questions in the micro theme; beyond its base class it only overrides
 * applyColorScheme, which does nothing.
 */
package com.talsano.surveys.presentation.question.shape.micro

import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.question.shape.ShapeSubmitFragment

class MicroEmptyShapeSubmitFragment : ShapeSubmitFragment<MicroColorScheme>() {
    /**
     * Ignores the scheme, so defaults stay.
     */
    override fun applyColorScheme(colorScheme: MicroColorScheme) = Unit
}
