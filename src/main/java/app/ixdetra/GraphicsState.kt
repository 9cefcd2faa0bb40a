package app.ixdetra

import androidx.compose.ui.geometry.Offset
import app.capture.rotateBy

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
        // The pan delta is scaled by the updated zoom and rotated by the updated angle. With scale
        // 2 and zoomChange 1.5, a pan of (10, 0) becomes (30, 0) before rotation.
        val rotatedOffset = offsetChange.times(newScale).rotateBy(newRotation)
        return GraphicsState(
            scale = newScale,
            rotationDegree = newRotation,
            offset = offset + rotatedOffset
        )
    }
}
