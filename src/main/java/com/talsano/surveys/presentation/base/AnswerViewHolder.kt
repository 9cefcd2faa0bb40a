/*
 * Builds a bare TextView row in code and pads and centres it once; each bind then sets its label,
 * selected state, tint and click handler, with the answer colour serving as both text colour and
 * ground tint.
 */
package com.talsano.surveys.presentation.base

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import colors.ColorOpacity
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * One tappable answer of a list in the micro look: its text on a tinted ground, darker while
 * selected.
 */
internal class AnswerViewHolder(parent: ViewGroup, private val colorScheme: MicroColorScheme) :
    RecyclerView.ViewHolder(TextView(parent.context)) {
    val text = itemView as TextView

    init {
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.gravity = Gravity.CENTER
        text.setTextColor(colorScheme.answer)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(label: String, selected: Boolean, onClick: () -> Unit) {
        text.text = label
        text.isSelected = selected
        // The ground is the answer colour at 30% opacity when selected and 8% otherwise, so
        // rebinding after a selection change restyles the row.
        text.setBackgroundColor(ColorOpacity.withOpacity(colorScheme.answer, if (selected) 0.3f else 0.08f))
        text.setOnClickListener { onClick() }
    }
}
