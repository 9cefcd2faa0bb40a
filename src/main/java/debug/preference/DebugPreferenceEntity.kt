/*
 * Wraps one stored preference with its category and a formatter, so debug UI can show its value as
 * text either once or as a stream.
 */
package debug.preference

import app.preference.PreferenceCategory
import app.preference.PreferenceManager
import app.preference.PreferenceVar
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal data class DebugPreferenceEntity<T>(
    val category: PreferenceCategory,
    val preference: PreferenceVar<T>,
    val toString: (T) -> String = { it.toString() }
) {

    // Builds the PreferenceVar from the store that PreferenceManager returns for the given
    // category.
    constructor(
        category: PreferenceCategory,
        key: String,
        defaultValue: T,
        type: Type,
        toString: (T) -> String = { it.toString() }
    ) : this(
        category,
        PreferenceVar(
            PreferenceManager.getPreferences(category),
            key,
            defaultValue,
            type
        ),
        toString
    )

    val key: String get() = preference.key

    val displayValue: String get() = toString.invoke(preference.value)

    // Created once at construction, and each emitted value is formatted as it arrives.
    val displayFlow: Flow<String> = preference.flow.map { toString.invoke(it) }
}
