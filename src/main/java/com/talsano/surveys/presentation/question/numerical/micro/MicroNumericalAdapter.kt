/*
 * Shows each answer's possibleAnswer text in a wrap-content cell and passes the tapped answer to
 * listener. Cells are never drawn as selected.
 */
package com.talsano.surveys.presentation.question.numerical.micro

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.AnswerViewHolder

/**
 * The numbers of a numerical scale; a tap answers with one.
 */
class MicroNumericalAdapter internal constructor(
    private val answers: List<QuestionPointAnswer>,
    private val colorScheme: MicroColorScheme,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read when a tap happens, so a listener set after binding still reaches cells already bound;
     * while it is null, taps are dropped.
     */
    var listener: OnNumericalItemClickListener? = null

    interface OnNumericalItemClickListener {
        fun onNumericalItemClick(answer: QuestionPointAnswer)
    }

    override fun getItemCount() = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AnswerViewHolder(parent, colorScheme)

    /**
     * The cast holds because onCreateViewHolder only ever makes an AnswerViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val answer = answers[position]
        (holder as AnswerViewHolder).bind(answer.possibleAnswer, false) { listener?.onNumericalItemClick(answer) }
    }
}
