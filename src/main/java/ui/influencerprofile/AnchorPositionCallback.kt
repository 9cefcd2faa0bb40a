/*
 * Converts a layout's root-relative bottom-center position from pixels to dp and stores it,
 * shifted down, in a shared PointF state.
 */
package ui.influencerprofile

import android.graphics.PointF

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.Density

private class AnchorPositionCallback(
    private val density: Density,
    private val state: MutableState<PointF>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // For example, at density 2 a bottom center of (200px, 300px) becomes (100, 156).
        val bottomCenter = it.boundsInRoot().bottomCenter
        // 锚点取元素底部中心（单位 dp），纵向再下移 6
        state.value = (
            PointF(
                with(density) { bottomCenter.x.toDp().value },
                with(density) { bottomCenter.y.toDp().value } + 6f,
            )
        )
    }
}
