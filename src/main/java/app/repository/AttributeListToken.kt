/*
 * Gson type token for a List of InfluencerTags.Attribute, the same type as
 * AttributeFilterListToken.
 */
package app.repository

import com.lorvavio.android.vaib.ui.influencerprofile.search.InfluencerTags
import com.google.gson.reflect.TypeToken

class AttributeListToken : TypeToken<List<InfluencerTags.Attribute>>()
