package app.repository

import app.preference.PreferenceItem
import app.preference.PreferenceManager

/**
 * Each call builds a new item bound to the user store.
 */
val ShowEditPersonaHintVarFactory: () -> PreferenceItem<Boolean> =
    { PreferenceItem(PreferenceManager.user, "showEditPersonaHintVar", true, BooleanTypeToken().type) }
