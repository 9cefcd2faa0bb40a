/*
 * Adds writing and removal to a PreferenceValue. It also exposes the value to Compose as a
 * MutableState that reads from the observed flow and writes to the store.
 */
package app.preference

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow

/** A [PreferenceValue] that can also be written and removed. */
open class PreferenceVar<T>(
    preferences: PreferenceStore,
    key: String,
    defaultValue: T,
    type: Type,
) : PreferenceValue<T>(preferences, key, defaultValue, type) {

    fun set(value: T) = preferences.put(key, value, type)

    public override fun remove() = super.remove()

    fun valueType(): Type = type

    fun existsFlow(): Flow<Boolean> = existsFlow

    /** The value as Compose state; setting it writes the preference. */
    @Composable
    fun state(): MutableState<T> {
        // Starts the state at value, so the first composition has a reading before the flow emits.
        val observed = flow.collectAsState(value)
        // The wrapper is rebuilt only when collectAsState returns a different State object.
        return remember(observed) {
            object : MutableState<T> {
                /**
                 * A write goes only to the store. The value read here changes once the flow emits
                 * the new one.
                 */
                override var value: T
                    get() = observed.value
                    set(newValue) = set(newValue)

                override fun component1() = value

                override fun component2(): (T) -> Unit = { value = it }
            }
        }
    }
}
