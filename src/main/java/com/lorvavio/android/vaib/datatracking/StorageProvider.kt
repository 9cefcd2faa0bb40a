package com.lorvavio.android.vaib.datatracking

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The in-app survey hooks: a tracked page whose kind goes to surveys reports here when it starts
 * and ends, under its survey name. The survey SDK watches [activePages] to show a survey for the
 * page in front.
 */
object StorageProvider {
    private val pages = MutableStateFlow<List<String>>(emptyList())

    /** The survey names of the pages now open, oldest first. */
    val activePages: StateFlow<List<String>> = pages.asStateFlow()

    fun start(surveyName: String) = pages.update { it + surveyName }

    fun end(surveyName: String) = pages.update { list ->
        val i = list.lastIndexOf(surveyName)
        if (i < 0) list else list.toMutableList().apply { removeAt(i) }
    }
}
