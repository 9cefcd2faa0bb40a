/*
 * Declares a key-value preference store made of typed getters, setters and change listeners. The
 * default methods turn these into a generic API: get and put pick a primitive accessor by the type
 * or the value's class, and store any other type as a JSON string through Gson. observe and
 * observeBoolean turn the listener callbacks into flows through observeKey, which registers a
 * listener and removes it when collection ends.
 */
package app.preference

import app.capture.JsonHolder
import java.lang.reflect.Type
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A key-value store of one [PreferenceCategory]. Typed values other than the primitive ones are
 * kept as JSON strings.
 */
interface PreferenceStore {
    fun interface Listener {
        /**
         * A null key means the change is not tied to one key; observeKey treats it as a change of
         * every key.
         */
        fun onChanged(store: PreferenceStore, key: String?)
    }

    fun getString(key: String, defValue: String?): String?
    fun getLong(key: String, defValue: Long): Long
    fun getInt(key: String, defValue: Int): Int
    fun getFloat(key: String, defValue: Float): Float
    fun getBoolean(key: String, defValue: Boolean): Boolean
    fun getStringSet(key: String, defValue: Set<String>?): Set<String>?
    fun putString(key: String, value: String)
    fun putLong(key: String, value: Long)
    fun putInt(key: String, value: Int)
    fun putFloat(key: String, value: Float)
    fun putBoolean(key: String, value: Boolean)
    fun putStringSet(key: String, value: Set<String>)
    fun remove(key: String)
    fun clear()
    fun contains(key: String): Boolean
    fun registerListener(listener: PreferenceStore.Listener)
    fun unregisterListener(listener: PreferenceStore.Listener)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, defaultValue: T, type: Type): T {
        // A missing key returns defaultValue without calling any getter.
        if (!contains(key)) return defaultValue
        // Matches on the requested Type; any type other than String and the four primitives is
        // parsed from a JSON string, and a missing string gives defaultValue.
        return when (type) {
            String::class.java -> getString(key, defaultValue as String?)
            // Both the boxed and the primitive class match, since a Kotlin Boolean's Type may be
            // either.
            java.lang.Boolean::class.java, java.lang.Boolean.TYPE -> getBoolean(key, defaultValue as Boolean)
            java.lang.Integer::class.java, java.lang.Integer.TYPE -> getInt(key, defaultValue as Int)
            java.lang.Long::class.java, java.lang.Long.TYPE -> getLong(key, defaultValue as Long)
            java.lang.Float::class.java, java.lang.Float.TYPE -> getFloat(key, defaultValue as Float)
            else -> getString(key, null)?.let { JsonHolder.gson().fromJson<T>(it, type) } ?: defaultValue
        } as T
    }

    fun <T> put(key: String, value: T, type: Type) {
        // Branches on the value's runtime class, so type is used only for the JSON case.
        when (value) {
            // Writing null removes the key, so a later get returns the default.
            null -> remove(key)
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> putString(key, JsonHolder.gson().toJson(value, type))
        }
    }

    /** The value under [key] now and after each change of it. */
    fun <T> observe(key: String, defaultValue: T, type: Type): Flow<T> = observeKey(key) { get(key, defaultValue, type) }

    /** Whether [key] is held, now and after each change of it. */
    fun observeBoolean(key: String): Flow<Boolean> = observeKey(key) { contains(key) }

    private fun <T> observeKey(key: String, read: () -> T): Flow<T> = callbackFlow {
        // Uses trySend because the listener callback cannot suspend.
        val listener = Listener { _, changed -> if (changed == null || changed == key) trySend(read()) }
        registerListener(listener)
        // The listener is registered before the first read, so a change between the two steps is
        // still emitted. distinctUntilChanged drops repeated equal readings.
        send(read())
        // The listener is removed when the collector stops.
        awaitClose { unregisterListener(listener) }
    }.distinctUntilChanged()
}
