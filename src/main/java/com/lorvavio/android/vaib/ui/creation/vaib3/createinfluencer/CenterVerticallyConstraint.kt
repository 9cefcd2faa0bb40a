/*
 * Pins the first item's top to the parent's top and centers each later item vertically on the
 * first reference in refs.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CenterVerticallyConstraint
    (private val isFirst: Boolean, private val refs: List<ConstrainedLayoutReference>) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // When isFirst is false, refs must be non-empty, because first() throws on an empty list.
        if (isFirst) {
            scope.top.linkTo(
                anchor = scope.parent.top
            )
        } else scope.centerVerticallyTo(
            other = refs.first()
        )
    }
}
