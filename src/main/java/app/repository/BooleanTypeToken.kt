/*
 * Gson type token for Boolean, used by ShowEditPersonaHintVarFactory's preference variable.
 */
package app.repository

import com.google.gson.reflect.TypeToken

class BooleanTypeToken : TypeToken<Boolean>()
