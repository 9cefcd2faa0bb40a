package com.talsano.surveys.entities.models

/**
 * How a submit button follows its answer's validity: HIDDEN shows it only while valid, DISABLED
 * enables it only while valid.
 */
enum class SubmitValidationType {
    HIDDEN,
    DISABLED,
}
