package com.talsano.surveys.presentation.base

import android.os.Bundle
import com.talsano.surveys.entities.survey.theme.ColorScheme

/**
 * The part of a survey point below its content: a submit button, or nothing when the content
 * submits on its own.
 */
abstract class SubmitFragment<T : ColorScheme> : ThemedFragment<T>() {
    lateinit var listener: SubmitListener

    /**
     * False when the button must wait for a valid answer before it can be pressed.
     */
    internal var startsEnabled = true

    open fun readArguments(savedInstanceState: Bundle?) {}

    final override fun setup(savedInstanceState: Bundle?) {
        readArguments(savedInstanceState)
        if (!startsEnabled) updateSubmitState(false)
    }

    /**
     * Told whether the content's answer is valid, so the button can follow it.
     */
    open fun updateSubmitState(isSuccess: Boolean) {}
}
