/*
 * Implements PreferenceStore on an Android SharedPreferences file, one file per category. Reads go
 * straight to the file, each write opens its own edit, and change listeners are wrapped in
 * platform listeners kept in a map so they can be unregistered later. Instances are cached per
 * category in the companion, so getInstance returns the same store for a category for the life of
 * the process.
 */
package app.preference

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPreferenceStore(context: Context, name: String) : PreferenceStore {

    /**
     * Lazy so the file is not opened until the first read or write.
     */
    private val sharedPreferences by lazy {
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Holds strong references to the wrappers; Android keeps registered change listeners only
     * weakly, so without this map they could be collected and stop firing.
     */
    private val listeners = mutableMapOf<PreferenceStore.Listener,SharedPreferences.OnSharedPreferenceChangeListener>()

    override fun getString(key: String, defValue: String?): String? = sharedPreferences.getString(key, defValue)

    override fun getLong(key: String, defValue: Long): Long = sharedPreferences.getLong(key, defValue)

    override fun getInt(key: String, defValue: Int): Int = sharedPreferences.getInt(key, defValue)

    override fun getFloat(key: String, defValue: Float): Float = sharedPreferences.getFloat(key, defValue)

    override fun getBoolean(key: String, defValue: Boolean): Boolean = sharedPreferences.getBoolean(key, defValue)

    override fun getStringSet(key: String, defValue: Set<String>?): Set<String>? = sharedPreferences.getStringSet(key, defValue)

    /**
     * The core-ktx edit block applies by default, so a read right after sees the new value in
     * memory while the disk write may still be pending.
     */
    override fun putString(key: String, value: String) {
        sharedPreferences.edit { putString(key, value) }
    }

    override fun putLong(key: String, value: Long) {
        sharedPreferences.edit { putLong(key, value) }
    }

    override fun putInt(key: String, value: Int) {
        sharedPreferences.edit { putInt(key, value) }
    }

    override fun putFloat(key: String, value: Float) {
        sharedPreferences.edit { putFloat(key, value) }
    }

    override fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit { putBoolean(key, value) }
    }

    override fun putStringSet(key: String, value: Set<String>) {
        sharedPreferences.edit { putStringSet(key, value) }
    }

    override fun remove(key: String) {
        sharedPreferences.edit { remove(key) }
    }

    override fun clear() {
        sharedPreferences.edit { clear() }
    }

    override fun contains(key: String): Boolean = sharedPreferences.contains(key)

    override fun registerListener(listener: PreferenceStore.Listener) {
        val onSharedPreferenceChangeListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
            override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
                // The key may be null, which the platform passes when the file is cleared on newer
                // Android versions.
                listener.onChanged(this@SharedPreferenceStore, key)
            }
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener)
        listeners[listener] = onSharedPreferenceChangeListener
    }

    override fun unregisterListener(listener: PreferenceStore.Listener) {
        listeners.remove(listener)?.let {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(it)
        }
    }

    companion object {
        private val instances = mutableMapOf<PreferenceCategory, PreferenceStore>()

        /**
         * The context of the first call for a category is the one kept; contexts passed later are
         * ignored.
         */
        fun getInstance(context: Context, category: PreferenceCategory): PreferenceStore =
                instances.getOrPut(category) { createStore(context, category) }

        private fun createStore(context: Context, category: PreferenceCategory): PreferenceStore {
            val name = when (category) {
                PreferenceCategory.DEFAULT -> "com.vaib.chat.PREF_DEFAULT"
                PreferenceCategory.USER -> "com.vaib.chat.PREF_USER"
                PreferenceCategory.CACHE -> "com.vaib.chat.PREF_CACHE"
            }
            return SharedPreferenceStore(context, name)
        }
    }
}
