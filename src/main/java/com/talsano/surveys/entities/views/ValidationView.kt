package com.talsano.surveys.entities.views

/**
 * An input that checks its value on submit and shows its error message when the check fails.
 */
interface ValidationView {
    fun validate(): Boolean
}
