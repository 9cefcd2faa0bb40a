package com.talsano.surveys.presentation.base

/**
 * How the host shows a survey point. a: full screen; b: the content is validated before a submit;
 * c: the point's title shows; d: it has a submit button; e: its description shows; f: an answer
 * submits at once; g: the submit button starts disabled.
 */
class a_2(
    val a: Boolean,
    val b: Boolean,
    val c: Boolean,
    val d: Boolean,
    val e: Boolean,
    val f: Boolean,
    val g: Boolean,
)
