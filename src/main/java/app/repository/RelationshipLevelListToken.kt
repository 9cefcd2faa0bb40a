/*
 * Gson type token for decoding a JSON array into RelationshipLevelResponse items.
 */
package app.repository

import com.lorvavio.android.vaib.http.model.RelationshipLevelResponse
import com.google.gson.reflect.TypeToken

class RelationshipLevelListToken : TypeToken<List<RelationshipLevelResponse>>()
