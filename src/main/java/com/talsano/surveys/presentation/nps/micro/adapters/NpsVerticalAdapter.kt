/*
 * Lists the NPS options as full-width rows; the first and last rows add the settings' left and
 * right texts after the score.
 */
package com.talsano.surveys.presentation.nps.micro.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsPointSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.AnswerViewHolder

/**
 * The scores 0-10 as a full-width list; the lowest and highest carry the scale's side texts.
 */
internal class NpsVerticalAdapter(
    colorScheme: MicroColorScheme,
    private val settings: SurveyNpsPointSettings?,
) : BaseNpsAdapter<AnswerViewHolder>(colorScheme) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AnswerViewHolder(parent, colorScheme).apply {
        text.layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val option = answerOptions[position]
        // Only position 0 and the last index get a side text. With 11 options, 0 takes
        // textOnTheLeft and 10 takes textOnTheRight. With a single option the 0 branch matches
        // first, so that row gets only the left text.
        val sideText = when (position) {
            0 -> settings?.textOnTheLeft
            answerOptions.lastIndex -> settings?.textOnTheRight
            else -> null
        }
        // A null or blank side text adds nothing. For example, score 0 with the left text
        // "Unlikely" reads "0 - Unlikely".
        val label = option.value.toString() + (sideText?.takeIf { it.isNotBlank() }?.let { " - $it" } ?: "")
        holder.bind(label, false) { listener?.invoke(option) }
    }
}
