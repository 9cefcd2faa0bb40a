/*
 * Exposes an influencer-list flow as id-keyed maps, routing every upstream list through
 * InfluencerIdMapEmitter on each collection.
 */
package app.repository

import com.lorvavio.android.vaib.http.model.Influencer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InfluencerIdMapFlow(
    private val flow: Flow<List<Influencer>>,
) : Flow<Map<String, Influencer>> {

    override suspend fun collect(collector: FlowCollector<Map<String, Influencer>>) {
        flow.collect(InfluencerIdMapEmitter(collector))
    }
}
