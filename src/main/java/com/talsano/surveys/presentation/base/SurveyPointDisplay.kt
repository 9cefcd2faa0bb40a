package com.talsano.surveys.presentation.base

/**
 * How the host shows a survey point.
 */
class SurveyPointDisplay(
    val fullScreen: Boolean,
    val validatesContent: Boolean,
    val showsTitle: Boolean,
    val hasSubmitButton: Boolean,
    val showsDescription: Boolean,
    val submitsOnAnswer: Boolean,
    val submitStartsDisabled: Boolean,
)
