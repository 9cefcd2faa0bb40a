/*
 * A recycler that lists a numerical question's answers. render picks the layout and builds a fresh
 * adapter, and the click listener is kept in a field so it carries over to each new adapter.
 */
package com.talsano.surveys.presentation.question.numerical.micro

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * A numerical scale: one row on a wide screen, rows of five on a narrow one.
 */
class MicroNumericalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    /**
     * Set by applyColorScheme, which must run before render; otherwise render fails on this
     * uninitialised lateinit.
     */
    private lateinit var colorScheme: MicroColorScheme
    private var clickListener: MicroNumericalAdapter.OnNumericalItemClickListener? = null

    fun applyColorScheme(colorScheme: MicroColorScheme) {
        this.colorScheme = colorScheme
    }

    fun render(isRegularWidth: Boolean, point: SurveyQuestionSurveyPoint?) {
        // On a narrow screen, 10 answers fill two rows of five; on a wide one they all sit in one
        // horizontal row.
        layoutManager = if (isRegularWidth) LinearLayoutManager(context, HORIZONTAL, false) else GridLayoutManager(context, 5)
        adapter = MicroNumericalAdapter(point?.answers.orEmpty(), colorScheme).also { it.listener = clickListener }
    }

    fun setOnNumericalItemClickListener(listener: MicroNumericalAdapter.OnNumericalItemClickListener?) {
        clickListener = listener
        (adapter as? MicroNumericalAdapter)?.listener = listener
    }
}
