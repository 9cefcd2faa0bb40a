/*
 * Callback with no arguments that sets the shared visibility flag to false.
 */
package ui.influencerprofile

import androidx.compose.runtime.MutableState

private class HideAnchorAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
