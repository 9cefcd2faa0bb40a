/*
 * Base for a preferences migration tagged with its target schema version.
 */
package app.survey

import android.content.SharedPreferences

internal abstract class SharedPrefsMigration(val targetSchemaVersion: Int) {
    abstract fun migrate(sharedPrefs: SharedPreferences)
}
