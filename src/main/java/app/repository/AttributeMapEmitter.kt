/*
 * Turns each emitted attribute list into a map keyed by attribute key and forwards it; for
 * duplicate keys, associateBy keeps the last attribute.
 */
package app.repository

import com.lorvavio.android.vaib.ui.influencerprofile.search.InfluencerTags
import kotlinx.coroutines.flow.FlowCollector

class AttributeMapEmitter(
    private val collector: FlowCollector<Map<InfluencerTags.Attribute.Key?, InfluencerTags.Attribute>>,
) : FlowCollector<List<InfluencerTags.Attribute>> {
    override suspend fun emit(value: List<InfluencerTags.Attribute>) {
        collector.emit(value.associateBy { it.key })
    }
}
