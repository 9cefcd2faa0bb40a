/*
 * Function returning PreferenceManager.cache as a PreferenceStore each time it is called.
 */
package app.repository

import app.preference.PreferenceManager
import app.preference.PreferenceStore

val RepositoryProvider: () -> PreferenceStore = { PreferenceManager.cache }
