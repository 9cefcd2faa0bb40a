package app.capture

import androidx.compose.ui.geometry.Offset
import kotlin.math.cos
import kotlin.math.sin

/** This offset turned by [degrees] around the origin. */
fun Offset.rotateBy(degrees: Float): Offset {
    val radians = Math.toRadians(degrees.toDouble())
    val cos = cos(radians).toFloat()
    val sin = sin(radians).toFloat()
    return Offset(x * cos - y * sin, x * sin + y * cos)
}
