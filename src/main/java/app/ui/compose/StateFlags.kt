package app.ui.compose

import androidx.compose.runtime.State

/** The current value of a Boolean state, such as a button's pressed state. */
fun getFlag(state: State<Boolean>): Boolean = state.value
