/*
 * Sizes each score cell and spaces the cells of a grid filled column by column, with two cells per
 * column.
 */
package com.talsano.surveys.presentation.nps.micro

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the scores of the two-row portrait scale: spacing between cells, sideMargin before the
 * first column and after the last.
 */
internal class PortraitHorizontalNpsItemDecoration(
    private val cellSize: Int,
    private val spacing: Int,
    private val sideMargin: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position / 2
        // With 11 scores, positions 0-10 fall in columns 0-5, and the last column holds only
        // position 10. A missing adapter counts as one item, which makes the last column 0.
        val lastColumn = ((parent.adapter?.itemCount ?: 1) - 1) / 2
        view.layoutParams.width = cellSize
        view.layoutParams.height = cellSize
        outRect.left = if (column == 0) sideMargin else spacing / 2
        outRect.right = if (column == lastColumn) sideMargin else spacing / 2
        // Even positions form the top row and get half the spacing below; odd positions get half
        // above, so the rows are one full spacing apart.
        outRect.top = if (position % 2 == 0) 0 else spacing / 2
        outRect.bottom = if (position % 2 == 0) spacing / 2 else 0
    }
}
