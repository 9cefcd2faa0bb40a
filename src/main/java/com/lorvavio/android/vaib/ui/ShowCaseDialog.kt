package com.lorvavio.android.vaib.ui

import android.graphics.PointF
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.ixdetra.AppTypography
import app.ui.compose.ImmutableHolder

/** A hint pointing at one place on the screen, shown once over the page and closed by a tap. */
object ShowCaseDialog {
    /**
     * The hint's bubble: [width] dp wide, [gap] dp from [anchor] (a point in dp from the root's
     * corner), below the anchor when [below], above it otherwise.
     */
    data class Coordinate(val width: Int, val gap: Int, val anchor: PointF, val below: Boolean)

    data class Args(val coordinate: Coordinate, @StringRes val text: Int)

    fun createArgs(coordinate: Coordinate, @StringRes text: Int) = Args(coordinate, text)
}

/** Shows [hint] while [visible] holds true; a tap anywhere runs [onDismiss]. Nothing without a hint. */
@Composable
fun ShowCaseDialogHost(
    visible: MutableState<Boolean>,
    hint: ImmutableHolder<ShowCaseDialog.Args>?,
    onDismiss: () -> Unit,
) {
    val args = hint?.data ?: return
    if (!visible.value) return
    val coordinate = args.coordinate
    Popup(onDismissRequest = onDismiss, properties = PopupProperties(focusable = true)) {
        Box(Modifier.fillMaxSize().background(Color(0x66000000)).clickable(onClick = onDismiss)) {
            val x = (coordinate.anchor.x - coordinate.width).coerceAtLeast(0f)
            val y = if (coordinate.below) coordinate.anchor.y + coordinate.gap else coordinate.anchor.y - coordinate.gap - 48
            Text(
                text = stringResource(args.text),
                style = AppTypography.BodyM5M.textStyle,
                color = Color.Black,
                modifier = Modifier.offset(x.dp, y.dp).width(coordinate.width.dp)
                    .background(Color.White, RoundedCornerShape(8.dp)).padding(12.dp),
            )
        }
    }
}
