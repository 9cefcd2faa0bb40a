/*
 * Wraps any value in a holder that Compose treats as stable.
 */
package app.ui.compose

import androidx.compose.runtime.Immutable

@Immutable
data class ImmutableHolder<T>(val data: T) {
    override fun toString(): String {
        return "ComposeImmutable(data=$data)"
    }
}
