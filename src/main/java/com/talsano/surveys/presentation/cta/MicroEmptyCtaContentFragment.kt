/*
 * Micro-themed CTA content fragment that accepts a colour scheme and applies none of it.
 */
package com.talsano.surveys.presentation.cta

import com.talsano.surveys.entities.survey.theme.MicroColorScheme

internal class MicroEmptyCtaContentFragment : CtaContentFragment<MicroColorScheme>() {
    override fun applyColorScheme(colorScheme: MicroColorScheme) {
        // nothing to do here
    }
}
