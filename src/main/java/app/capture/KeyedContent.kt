/*
 * Pairs composable content with a key; equals and hashCode use only the key, so instances with the
 * same key compare equal whatever their content.
 */
package app.capture

import androidx.compose.runtime.Composable

public class KeyedContent(
    private val key: Any,
    public val content: @Composable () -> Unit,
) {
    override fun equals(other: Any?): Boolean =
        other is KeyedContent && other.key == this.key

    override fun hashCode(): Int =
        this.key.hashCode()
}
