/*
 * Binds each NPS option's value into a cell that is set to cellSize by cellSize pixels at
 * creation, replacing the holder's wrap-content size. A tap passes the option to listener if one
 * is set.
 */
package com.talsano.surveys.presentation.nps.micro.adapters

import android.view.ViewGroup
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.presentation.base.AnswerViewHolder

/**
 * The scores 0-10 in square cells of cellSize pixels, laid out in two rows.
 */
internal class NpsPortraitHorizontalAdapter(
    colorScheme: MicroColorScheme,
    private val cellSize: Int,
) : BaseNpsAdapter<AnswerViewHolder>(colorScheme) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AnswerViewHolder(parent, colorScheme).apply {
        text.layoutParams.width = cellSize
        text.layoutParams.height = cellSize
    }

    /**
     * Cells are never shown as selected; a tap on a score answers instead.
     */
    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val option = answerOptions[position]
        holder.bind(option.value.toString(), false) { listener?.invoke(option) }
    }
}
