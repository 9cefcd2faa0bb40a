package com.talsano.surveys.presentation.nps

import android.os.Bundle
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

/**
 * The 0-10 scale of an NPS question; a tap on a score answers it.
 */
abstract class NpsContentFragment<T : ColorScheme> : ContentFragment<T>() {
    abstract fun setupContent(savedInstanceState: Bundle?)

    final override fun initContent(savedInstanceState: Bundle?) = setupContent(savedInstanceState)
}
