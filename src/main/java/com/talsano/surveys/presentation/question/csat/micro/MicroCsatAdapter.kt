/*
 * Shows each satisfaction answer's possibleAnswer text as a full-width row and reports a tapped
 * answer to the single Listener given through setListener. Rows are never drawn as selected.
 */
package com.talsano.surveys.presentation.question.csat.micro

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.AnswerViewHolder

/**
 * The satisfaction answers as a list; a tap selects one.
 */
internal class MicroCsatAdapter(
    private val answers: List<QuestionPointAnswer>,
    private val colorScheme: MicroColorScheme,
) : RecyclerView.Adapter<AnswerViewHolder>() {
    /**
     * Stays null until setListener is called, and taps are dropped while it is null.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onAnswerSelected(answer: QuestionPointAnswer)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun getItemCount() = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AnswerViewHolder(parent, colorScheme).apply {
        text.layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val answer = answers[position]
        // The click lambda captures this bind's answer, so a recycled holder reports the answer it
        // was last bound to.
        holder.bind(answer.possibleAnswer, false) { listener?.onAnswerSelected(answer) }
    }
}
