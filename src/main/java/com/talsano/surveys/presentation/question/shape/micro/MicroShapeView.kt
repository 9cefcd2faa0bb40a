/*
 * A horizontal row of shape answers. render gets an item width and side padding from
 * LayoutCalculator using the screen width, then builds an adapter with that width and the kept
 * click listener.
 */
package com.talsano.surveys.presentation.question.shape.micro

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.question.shape.micro.adapters.MicroShapeAdapter
import survey.helpers.LayoutCalculator

/**
 * A row of shapes sized to fit the screen width, centred.
 */
class MicroShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    /**
     * applyColorScheme must run before render, which reads this lateinit.
     */
    private lateinit var colorScheme: MicroColorScheme
    private var clickListener: MicroShapeAdapter.OnShapeItemClickListener? = null

    fun applyColorScheme(colorScheme: MicroColorScheme) {
        this.colorScheme = colorScheme
    }

    fun render(isRegularWidth: Boolean, point: SurveyQuestionSurveyPoint?, screenWidth: Int, padding: Int) {
        val answers = point?.answers.orEmpty()
        val density = resources.displayMetrics.density
        // Items are capped at 64 dp on a wide screen and 48 dp on a narrow one, converted to
        // pixels; at density 2 that gives 128 px or 96 px.
        val maxItemWidth = ((if (isRegularWidth) 64 else 48) * density).toInt()
        // The item count is raised to at least one, so an empty answer list never reaches the
        // helper as zero, while the adapter still shows no items.
        val metrics = LayoutCalculator.calculateLayout(screenWidth, padding, (8 * density).toInt(), maxItemWidth, answers.size.coerceAtLeast(1))
        setPadding(metrics.sidePadding, 0, metrics.sidePadding, 0)
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = MicroShapeAdapter(answers, colorScheme, metrics.itemWidth).also { it.listener = clickListener }
    }

    fun setOnShapeItemClickListener(listener: MicroShapeAdapter.OnShapeItemClickListener?) {
        clickListener = listener
        (adapter as? MicroShapeAdapter)?.listener = listener
    }
}
