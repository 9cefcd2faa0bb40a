package com.talsano.surveys.entities.survey

/**
 * What the backend serves to the survey layer: every survey it may show.
 */
data class Workspace(val surveys: List<Survey>)
