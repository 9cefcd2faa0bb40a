package com.talsano.surveys.entities.views

/**
 * An input that tells, without showing any error, whether its value is enough to submit.
 */
interface InitialValidationView {
    fun isInitiallyValid(): Boolean
}
