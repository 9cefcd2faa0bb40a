/*
 * Two composables build a scratch-off reveal. Each drag step adds a circle to a remembered Path,
 * and the content is drawn only outside that path, so dragging erases the top layer.
 * IxdetraBlurredContent puts a sharp copy of mainContent beneath a blurred copy wrapped in
 * Ixdetra, so scratching reveals the sharp copy.
 */
package app.ixdetra

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Ixdetra(
    modifier: Modifier = Modifier,
    radius: Float = 50f,
    content: @Composable BoxScope.() -> Unit
) {
    // The path is remembered and never reset, so holes build up across drags and recompositions.
    val path = remember { Path() }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Reading the offset here makes every drag recompose and redraw the scratched path
    @Suppress("UNUSED_EXPRESSION")
    offset

    Box(
        modifier = modifier
            .drawWithContent {
                // ClipOp.Difference keeps drawing only outside the path, leaving scratched areas
                // transparent.
                clipPath(path, clipOp = ClipOp.Difference) {
                    this@drawWithContent.drawContent()
                }
            }
            .pointerInput(true) {
                // Only onDrag adds ovals. With radius 50 at (100, 200), the bounds run from 50 to
                // 150 across and 150 to 250 down: a circle 100 px wide.
                detectDragGestures(
                    onDrag = { change, _ ->
                        path.addOval(
                            Rect(
                                center = change.position,
                                radius = radius
                            )
                        )
                        offset = change.position
                    }
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Composable
fun IxdetraBlurredContent(
    modifier: Modifier = Modifier,
    radius: Float = 50f,
    blurRadius: Dp = 10.dp,
    mainContent: @Composable BoxScope.(Modifier) -> Unit,
    content: @Composable (BoxScope.() -> Unit)? = null
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The sharp layer is drawn first, so it sits beneath the scratchable layer.
        mainContent(Modifier.matchParentSize())
        Ixdetra(
            modifier = Modifier.matchParentSize(),
            radius = radius
        ) {
            // The blurred copy and any overlay content are erased together wherever the user
            // drags.
            mainContent(Modifier
                .matchParentSize()
                .blur(radius = blurRadius)
            )
            content?.invoke(this)
        }
    }
}
