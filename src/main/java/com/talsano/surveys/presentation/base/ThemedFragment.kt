package com.talsano.surveys.presentation.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.talsano.surveys.entities.survey.theme.ColorScheme

/**
 * Base of a survey point's fragments. The host hands in the colour scheme; once the view exists its
 * views are bound, the scheme is applied, then the fragment sets itself up.
 */
abstract class ThemedFragment<T : ColorScheme> : Fragment() {
    internal var scheme: ColorScheme? = null

    open fun bindViews(view: View) {}

    abstract fun applyColorScheme(colorScheme: T)

    protected abstract fun setup(savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        @Suppress("UNCHECKED_CAST")
        (scheme as T?)?.let { applyColorScheme(it) }
        setup(savedInstanceState)
    }
}
