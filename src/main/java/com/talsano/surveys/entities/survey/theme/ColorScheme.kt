package com.talsano.surveys.entities.survey.theme

/**
 * The colours a survey's fragments are drawn in; each look (theme) has its own scheme type.
 */
interface ColorScheme
