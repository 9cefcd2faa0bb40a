/*
 * Shows each possible answer as a full-width row. A tap moves the answer into or out of a
 * selection set and redraws the row; getSelectedAnswers reads the set back in the question's
 * order.
 */
package com.talsano.surveys.presentation.question.multiple.micro

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.AnswerViewHolder

/**
 * The possible answers of a multiple-choice question; a tap selects an answer or drops it again.
 */
internal class MicroQuestionMultipleAdapter(
    private val answers: List<QuestionPointAnswer>,
    private val colorScheme: MicroColorScheme,
) : RecyclerView.Adapter<AnswerViewHolder>() {
    /**
     * Lives only in this adapter, so building a new adapter starts with nothing selected;
     * membership depends on QuestionPointAnswer's equality.
     */
    private val selected = mutableSetOf<QuestionPointAnswer>()

    /**
     * The selected answers, in the question's order.
     */
    fun getSelectedAnswers(): List<QuestionPointAnswer> = answers.filter { it in selected }

    override fun getItemCount() = answers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AnswerViewHolder(parent, colorScheme).apply {
        text.layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val answer = answers[position]
        holder.bind(answer.possibleAnswer, answer in selected) {
            // remove returns false when the answer was not selected, and only then is it added, so
            // each tap flips its membership.
            if (!selected.remove(answer)) selected.add(answer)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
