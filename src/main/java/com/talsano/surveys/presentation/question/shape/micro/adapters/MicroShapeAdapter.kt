/*
 * Draws every answer as the same star glyph in a cell itemWidth pixels wide, uses the answer's
 * text as its content description, and reports a tapped answer to listener.
 */
package com.talsano.surveys.presentation.question.shape.micro.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.AnswerViewHolder

/**
 * A rating in shapes (stars), one per possible answer, each itemWidth pixels wide; a tap on the n-th
 * answers with it.
 */
class MicroShapeAdapter internal constructor(
    private val answers: List<QuestionPointAnswer>,
    private val colorScheme: MicroColorScheme,
    private val itemWidth: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read when a tap happens, so a listener set after binding still gets taps; while it is null,
     * taps are dropped.
     */
    var listener: OnShapeItemClickListener? = null

    interface OnShapeItemClickListener {
        fun onShapeItemClick(answer: QuestionPointAnswer)
    }

    override fun getItemCount() = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AnswerViewHolder(parent, colorScheme).apply { text.layoutParams.width = itemWidth }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val answer = answers[position]
        (holder as AnswerViewHolder).bind("\u2605", false) { listener?.onShapeItemClick(answer) }
        // Every cell shows the same visible label, so this description is what tells the answers
        // apart for accessibility services.
        holder.text.contentDescription = answer.possibleAnswer
    }
}
