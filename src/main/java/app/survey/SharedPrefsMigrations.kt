/*
 * Defines the schema-version-2 migration, which copies the stored last-presentation-times string
 * into the first-presentation-times key.
 */
package app.survey

import android.content.SharedPreferences

internal val migration: SharedPrefsMigration = object : SharedPrefsMigration(targetSchemaVersion = 2) {
    override fun migrate(sharedPrefs: SharedPreferences) {
        // The apply block also runs when the key is absent, so null is passed to putString.
        sharedPrefs.getString(PREFS_KEY_LAST_PRESENTATION_TIMES, null)
            .apply {
                sharedPrefs.edit()
                    .putString(PREFS_KEY_FIRST_PRESENTATION_TIMES, this)
                    .apply()
            }
    }
}

private const val PREFS_KEY_LAST_PRESENTATION_TIMES = "lastPresentationTimesKey"
private const val PREFS_KEY_FIRST_PRESENTATION_TIMES = "firstPresentationTimesKey"
