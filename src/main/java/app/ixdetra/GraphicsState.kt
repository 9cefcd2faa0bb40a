package app.ixdetra

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Immutable: every gesture step yields a new instance through transform.
 */
private data class GraphicsState(
    val scale: Float = 1f,
    val rotationDegree: Float = 0f,
    val offset: Offset = Offset.Zero
) {
    /**
     * Apply delta transformation and return new GraphicsState with updated values.
     */
    fun transform(zoomChange: Float, rotationChange: Float, offsetChange: Offset): GraphicsState {
        val newScale = scale * zoomChange
        val newRotation = rotationDegree + rotationChange
        // The pan delta is already in parent coordinates, so it is added without scaling or
        // rotation. With scale 2 and zoomChange 1.5, a pan of (10, 0) stays (10, 0).
        return GraphicsState(
            scale = newScale,
            rotationDegree = newRotation,
            offset = offset + offsetChange
        )
    }
}

/** Shows [content], filling the space it is given, so that pinching zooms and turns it and dragging moves it. */
@Composable
fun SimpleTransformable(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    var state by remember { mutableStateOf(GraphicsState()) }
    Box(modifier.pointerInput(Unit) {
        detectTransformGestures { _, pan, zoom, rotation -> state = state.transform(zoom, rotation, pan) }
    }) {
        Box(
            Modifier.fillMaxSize().graphicsLayer {
                scaleX = state.scale
                scaleY = state.scale
                rotationZ = state.rotationDegree
                translationX = state.offset.x
                translationY = state.offset.y
            },
            content = content,
        )
    }
}
