/*
 * Computes equal widths for a row of items across the screen, capped by a maximum item width, and
 * the side padding that centres the row.
 */
package survey.helpers

import kotlin.math.min

object LayoutCalculator {
    data class LayoutMetricsResult(
        val itemWidth: Int,
        val itemSpacing: Int,
        val sidePadding: Int
    )

    /**
     * Calculates optimal item width considering spacing and max item width.
     */
    fun calculateLayout(
        screenWidth: Int,
        pagePadding: Int,
        itemSpacing: Int,
        itemMaxWidth: Int,
        itemCount: Int
    ): LayoutMetricsResult {
        val usableWidth = screenWidth - 2 * pagePadding
        val totalSpacing = itemSpacing * (itemCount - 1)

        /**
         * Example: a screen width of 1000, padding 20, spacing 10, max 200 and three items give
         * items 200 wide and a side padding of 170.
         */
        val totalWidth = min((usableWidth - totalSpacing).toDouble(), (itemMaxWidth * itemCount).toDouble())
        val itemWidth = (totalWidth / itemCount).toInt()
        val remainingSpace = usableWidth - totalWidth - totalSpacing
        val sidePadding = (remainingSpace / 2).toInt()

        return LayoutMetricsResult(itemWidth, itemSpacing, sidePadding)
    }
}
