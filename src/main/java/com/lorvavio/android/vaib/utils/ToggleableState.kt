package com.lorvavio.android.vaib.utils

/**
 * A like or hot toggle as stored with its comment or gift event: what the screen shows (count and
 * state, changed at once on a tap) and the state the server last confirmed.
 */
data class ToggleableState(
    val displayedCount: Int,
    val displayedState: Boolean,
    val actualState: Boolean,
) {
    fun displayedState(): Boolean = displayedState

    fun displayedCount(): Int = displayedCount

    fun remoteState(): Boolean = actualState
}
