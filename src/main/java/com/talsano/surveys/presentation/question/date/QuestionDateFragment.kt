/*
 * Base for date question fragments, exposing the fixed yyyy-MM-dd pattern to subclasses through a
 * protected getter over a private constant.
 */
package com.talsano.surveys.presentation.question.date

import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class QuestionDateFragment<T : ColorScheme> : ContentFragment<T>() {

    companion object {

        private val DATE_PATTERN = "yyyy-MM-dd"

        @JvmStatic
        protected val datePattern: String
            get() = DATE_PATTERN
    }
}
