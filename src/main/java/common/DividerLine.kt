package common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A plain line of color across the space it is given; its thickness comes from modifier. */
@Composable
fun DividerLine(color: Color, vertical: Boolean, modifier: Modifier = Modifier) {
    Box(modifier.then(if (vertical) Modifier.fillMaxHeight() else Modifier.fillMaxWidth()).background(color))
}
