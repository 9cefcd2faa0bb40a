/*
 * Binds one store key to a typed default; value reads the store on every access, while the flows
 * are built lazily once per instance.
 */
package app.preference

import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retry
import logging.AppLog

open class PreferenceValue<T>(
    protected val preferences: PreferenceStore,
    val key: String,
    protected val defaultValue: T,
    val type: Type
) : PreferenceFlowState<T> {
    protected open fun remove() {
        preferences.remove(key)
    }

    open fun exists(): Boolean = preferences.contains(key)

    // A value that fails to load is removed and the flow is retried
    override val flow by lazy {
        preferences.observe(key, defaultValue, type)
            .retry {
                AppLog.warn(it, "Failed to get \"$key\" from cache, clear the cache")
                remove()
                true
            }
    }

    open val existsFlow: Flow<Boolean> by lazy {
        preferences.observeBoolean(key)
    }

    override val value: T
        get() = preferences.get(key, defaultValue, type)
}
