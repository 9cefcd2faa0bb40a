package app.ui.compose

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/** Shared pieces of the app's bottom sheets. */
object StepsState {
    /** The bar at the top of a sheet that shows it can be dragged. */
    @OptIn(ExperimentalMaterial3Api::class)
    val dragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
}
