package com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constrain the current layout center vertical to the given reference,
 * then let it fill the space between the end of the previous layout in the
 * given horizontal chain layouts and the start of the given reference.
 */
internal class ChainItemConstraint
    (private val refs: ConstrainedLayoutReference, private val horizontalChainRefs: List<ConstrainedLayoutReference>, private val index: Int) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {

        scope.centerVerticallyTo(
            other = refs
        )
        // index must be at least 1 and within horizontalChainRefs; an index of 0 reads index -1
        // and throws.
        scope.start.linkTo(
            anchor = horizontalChainRefs[index - 1].end, margin = 0.dp
        )
        scope.end.linkTo(
            anchor = refs.start, margin = 0.dp
        )
        // Width stretches from the previous chain item's end to refs.start, with no margin on
        // either side.
        scope.width = Dimension.fillToConstraints
    }
}
