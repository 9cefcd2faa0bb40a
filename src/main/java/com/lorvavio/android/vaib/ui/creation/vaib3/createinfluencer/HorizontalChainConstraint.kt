/*
 * Builds a horizontal chain that is anchored between the parent's start and end edges, with a 32
 * dp margin on each side.
 */
package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.HorizontalChainScope

// ----- Horizontal chain item: basic -----
internal object HorizontalChainConstraint :
    Function1<HorizontalChainScope, Unit> {
    override fun invoke(scope: HorizontalChainScope) {

        scope.start.linkTo(
            scope.parent.start,
            margin = 32.dp
        )
        scope.end.linkTo(
            scope.parent.end,
            margin = 32.dp
        )
    }
}
