/*
 * Shows each NPS option's value in a wrap-content cell. No cell is ever drawn as selected, and a
 * tap passes the option to listener if one is set.
 */
package com.talsano.surveys.presentation.nps.micro.adapters

import android.view.ViewGroup
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.AnswerViewHolder

/**
 * The scores 0-10 in one row.
 */
internal class NpsHorizontalAdapter(colorScheme: MicroColorScheme) : BaseNpsAdapter<AnswerViewHolder>(colorScheme) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AnswerViewHolder(parent, colorScheme)

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val option = answerOptions[position]
        holder.bind(option.value.toString(), false) { listener?.invoke(option) }
    }
}
