package app.preference

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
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

    @Composable
    fun state(): State<T> = flow.collectAsState(value)
}
