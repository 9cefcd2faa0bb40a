package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * An avatar's size: the picture's [size] and the progress ring's width around it. The large
 * variant keeps room for the ring outside the picture.
 */
enum class AvatarSize(val size: Dp, private val stroke: Dp) {
    Dp80(80.dp, 4.dp),
    Dp72(72.dp, 4.dp),
    Dp64(64.dp, 3.dp),
    Dp56(56.dp, 3.dp),
    Dp48(48.dp, 2.dp),
    Dp32(32.dp, 2.dp);

    fun diameter(isLarge: Boolean): Dp = if (isLarge) size + stroke * 4 else size

    fun strokeWidth(): Dp = stroke

    fun ringModifier(scope: BoxScope): Modifier = with(scope) { Modifier.matchParentSize() }

    fun imageModifier(scope: BoxScope): Modifier = with(scope) { Modifier.matchParentSize().padding(stroke * 2) }

    fun contentModifier(scope: BoxScope, isLarge: Boolean): Modifier =
        with(scope) { Modifier.align(Alignment.BottomEnd).padding(if (isLarge) stroke else 0.dp) }
}
