/*
 * Base adapter for NPS answer options: item count follows answerOptions, which defaults to every
 * TalsanoNpsAnswerOption value in declaration order and subclasses may narrow, while the nested
 * enum turns a layout setting and screen orientation into one of three arrangements.
 */
package com.talsano.surveys.presentation.nps.micro.adapters

import androidx.recyclerview.widget.RecyclerView
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.questions.nps.AnswerLayout
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

internal abstract class BaseNpsAdapter<T : RecyclerView.ViewHolder>(
    protected val colorScheme: MicroColorScheme
) : RecyclerView.Adapter<T>() {

    var listener: ((TalsanoNpsAnswerOption) -> Unit)? = null

    protected open val answerOptions: List<TalsanoNpsAnswerOption> =
        TalsanoNpsAnswerOption.values().toList()

    override fun getItemCount() = answerOptions.size

    internal enum class AnswerOrientation {
        Horizontal, Vertical, PortraitHorizontal;

        companion object OrientationFactory {
            /**
             * Landscape always gives Horizontal; in portrait, Default gives Vertical but
             * Horizontal gives PortraitHorizontal, so a Horizontal layout keeps a row shape on a
             * tall screen.
             */
            fun resolve(layout: AnswerLayout, isLandscape: Boolean): AnswerOrientation = when (layout) {
                AnswerLayout.Default -> if (isLandscape) Horizontal else Vertical
                AnswerLayout.Horizontal -> if (isLandscape) Horizontal else PortraitHorizontal
            }
        }
    }
}
