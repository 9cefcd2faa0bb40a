/*
 * Creates a user Boolean preference under key showEditPersonaHintVar, defaulting to true.
 */
package app.repository

import app.preference.PreferenceVar
import app.preference.PreferenceManager

val ShowEditPersonaHintVarFactory: () -> PreferenceVar<Boolean> =
    { PreferenceVar(PreferenceManager.user, "showEditPersonaHintVar", true, BooleanTypeToken().type) }
