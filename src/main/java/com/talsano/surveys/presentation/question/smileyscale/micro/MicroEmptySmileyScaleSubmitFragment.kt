package com.talsano.surveys.presentation.question.smileyscale.micro

import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.question.smileyscale.SmileyScaleSubmitFragment

/**
 * Micro smiley scale does not need a submit button, because the answer should be sent immediately after the first tap.
 * This is why this fragment has no color scheme to apply.
 */
class MicroEmptySmileyScaleSubmitFragment : SmileyScaleSubmitFragment<MicroColorScheme>() {

    /**
     * Left as a no-op because this fragment shows no views that take colors.
     */
    override fun applyColorScheme(colorScheme: MicroColorScheme) {}
}
