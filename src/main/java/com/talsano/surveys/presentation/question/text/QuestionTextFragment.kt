/*
 * Sends content setup to bindData, which each text question content fragment must supply.
 */
package com.talsano.surveys.presentation.question.text

import android.os.Bundle
import com.talsano.surveys.entities.survey.theme.ColorScheme
import com.talsano.surveys.presentation.base.ContentFragment

abstract class QuestionTextFragment<T : ColorScheme> : ContentFragment<T>() {
    abstract fun bindData(savedInstanceState: Bundle?)

    /**
     * This is final, so subclasses can only hook in through bindData.
     */
    final override fun initContent(savedInstanceState: Bundle?) = bindData(savedInstanceState)
}
