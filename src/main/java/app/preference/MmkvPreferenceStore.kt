/*
 * Keeps key-value preferences in one MMKV instance per id (default, user, cache) and tells
 * registered listeners after each write, removal or clear. Each instance is opened lazily on first
 * read or write, so init must have run before any store is first used.
 */
package app.preference

import android.content.Context
import com.tencent.mmkv.MMKV
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A [PreferenceStore] on MMKV. [init] loads MMKV's native library; where that fails,
 * PreferenceManager falls back to SharedPreferenceStore.
 */
class MmkvPreferenceStore private constructor(private val id: String) : PreferenceStore {
    private val mmkv: MMKV by lazy { MMKV.mmkvWithID(id) }
    /**
     * Copy-on-write, so a listener can register or unregister while a change is being dispatched;
     * adding the same listener twice keeps one copy.
     */
    private val listeners = CopyOnWriteArraySet<PreferenceStore.Listener>()

    /**
     * A null key, sent by clear, means every key may have changed.
     */
    private fun changed(key: String?) = listeners.forEach { it.onChanged(this, key) }

    override fun getString(key: String, defValue: String?): String? = mmkv.decodeString(key, defValue)
    override fun getLong(key: String, defValue: Long): Long = mmkv.decodeLong(key, defValue)
    override fun getInt(key: String, defValue: Int): Int = mmkv.decodeInt(key, defValue)
    override fun getFloat(key: String, defValue: Float): Float = mmkv.decodeFloat(key, defValue)
    override fun getBoolean(key: String, defValue: Boolean): Boolean = mmkv.decodeBool(key, defValue)
    override fun getStringSet(key: String, defValue: Set<String>?): Set<String>? = mmkv.decodeStringSet(key, defValue)

    /**
     * Listeners are called after the value is written, so one that reads the key back sees the new
     * value.
     */
    override fun putString(key: String, value: String) { mmkv.encode(key, value); changed(key) }
    override fun putLong(key: String, value: Long) { mmkv.encode(key, value); changed(key) }
    override fun putInt(key: String, value: Int) { mmkv.encode(key, value); changed(key) }
    override fun putFloat(key: String, value: Float) { mmkv.encode(key, value); changed(key) }
    override fun putBoolean(key: String, value: Boolean) { mmkv.encode(key, value); changed(key) }
    override fun putStringSet(key: String, value: Set<String>) { mmkv.encode(key, value); changed(key) }
    override fun remove(key: String) { mmkv.removeValueForKey(key); changed(key) }
    override fun clear() { mmkv.clearAll(); changed(null) }
    /**
     * A read only, so no listener is called.
     */
    override fun contains(key: String): Boolean = mmkv.containsKey(key)

    override fun registerListener(listener: PreferenceStore.Listener) {
        listeners += listener
    }

    override fun unregisterListener(listener: PreferenceStore.Listener) {
        listeners -= listener
    }

    companion object {
        /**
         * The three stores exist from class load but open their MMKV files only on first use.
         */
        val Default = MmkvPreferenceStore("default")
        val User = MmkvPreferenceStore("user")
        val Cache = MmkvPreferenceStore("cache")

        fun init(context: Context) {
            // Must run before any store is first used, since each opens its MMKV instance then.
            MMKV.initialize(context)
        }
    }
}
