/*
 * Chooses the backing store for each preference category: MmkvPreferenceStore objects normally, or
 * SharedPreferences files once MMKV has failed to start. init should run first, since it sets the
 * fallback flag that getPreferences reads on every call; the flag is kept in the DEFAULT
 * SharedPreferences file so later launches skip MMKV.
 */
package app.preference

import android.content.Context
import com.lorvavio.android.vaib.base.FnfApp
import logging.AppLog

object PreferenceManager {
    val default: PreferenceStore
        get() = getPreferences(PreferenceCategory.DEFAULT)
    val user: PreferenceStore
        get() = getPreferences(PreferenceCategory.USER)
    val cache: PreferenceStore
        get() = getPreferences(PreferenceCategory.CACHE)

    fun init(context: Context) {
        // A stored true skips the MMKV attempt entirely; nothing here ever sets the flag back to
        // false.
        fallbackEnabled = SharedPreferenceStore.getInstance(context, PreferenceCategory.DEFAULT).getBoolean(KEY_FALLBACK_PREFERENCE, false)
        if (!fallbackEnabled) {
            // Try mmkv preference
            runCatching { MmkvPreferenceStore.init(context) }.exceptionOrNull()?.let {
                AppLog.error(it, "init mmkv failed, fallback SharedPreferences")
                fallbackEnabled = true
                SharedPreferenceStore.getInstance(context, PreferenceCategory.DEFAULT).putBoolean(KEY_FALLBACK_PREFERENCE, fallbackEnabled)
            }
        }
        AppLog.info("Preference manager init, isFallback: $fallbackEnabled")
    }

    /**
     * The default, user and cache getters call this on each access, so they follow the flag rather
     * than holding a store.
     */
    fun getPreferences(category: PreferenceCategory): PreferenceStore {
        return if (fallbackEnabled) {
            SharedPreferenceStore.getInstance(FnfApp.ActivityTracker.getContext(), category)
        } else {
            when (category) {
                PreferenceCategory.DEFAULT -> MmkvPreferenceStore.Default
               PreferenceCategory.USER -> MmkvPreferenceStore.User
                PreferenceCategory.CACHE -> MmkvPreferenceStore.Cache
            }
        }
    }

    fun clearCache() {
        cache.clear()
    }

    private var fallbackEnabled = false

    private const val KEY_FALLBACK_PREFERENCE = "key_fallback_preference"
}
