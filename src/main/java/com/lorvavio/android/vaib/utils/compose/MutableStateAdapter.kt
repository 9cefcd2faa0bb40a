package com.lorvavio.android.vaib.utils.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** [state] as a MutableState whose writes go to [onSet]. */
class MutableStateAdapter<T>(private val state: State<T>, private val onSet: (T) -> Unit) : MutableState<T> {
    override var value: T
        get() = state.value
        set(value) = onSet(value)

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = { value = it }
}
