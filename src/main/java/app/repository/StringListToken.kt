/*
 * Gson type token preserving the List of String generic type for deserialization.
 */
package app.repository

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<List<String>>()
