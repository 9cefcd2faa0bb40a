/*
 * Wraps an attribute-list flow as a flow of key-to-attribute maps; each collect subscribes to the
 * source again and routes every list through AttributeMapEmitter.
 */
package app.repository

import com.lorvavio.android.vaib.ui.influencerprofile.search.InfluencerTags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AttributeMapFlow(
    private val flow: Flow<List<InfluencerTags.Attribute>>,
) : Flow<Map<InfluencerTags.Attribute.Key?, InfluencerTags.Attribute>> {

    override suspend fun collect(
        collector: FlowCollector<Map<InfluencerTags.Attribute.Key?, InfluencerTags.Attribute>>,
    ) {
        flow.collect(AttributeMapEmitter(collector))
    }
}
