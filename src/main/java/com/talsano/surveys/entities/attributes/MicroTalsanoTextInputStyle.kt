package com.talsano.surveys.entities.attributes

/**
 * FORM: a one-line field of a form; ANSWER: the several-line answer of a text question.
 */
enum class MicroTalsanoTextInputStyle {
    FORM,
    ANSWER,
}
