/*
 * Places an item 4 dp below a reference, ties its bottom to the parent's bottom, and centers it
 * horizontally on that reference.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrain the current reference below another reference.
 */
internal class ReferenceBelowConstraint
    (private val refs: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            anchor = refs.bottom, margin = 4.dp
        )
        // Because both top and bottom are linked, the item sits within the space between the
        // reference and the parent's bottom.
        scope.bottom.linkTo(
            anchor = scope.parent.bottom,
            margin = 0.dp
        )
        scope.centerHorizontallyTo(
            other = refs, bias = 0.5f
        )
    }
}
