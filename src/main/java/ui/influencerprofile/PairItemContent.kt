/*
 * Draws the pair at an index as a MetricItem, with the String as value and the Int as resId; an
 * index out of range throws.
 */
package ui.influencerprofile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class PairItemContent(
    private val list: List<Pair<String, Int>>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val (label, count) = list[index]
        MetricItem(
            value = label,
            resId = count,
        )
    }
}
