/*
 * Forwards each influencer list as a map keyed by influencerId; a repeated id keeps only the last
 * influencer.
 */
package app.repository

import com.lorvavio.android.vaib.http.model.Influencer
import kotlinx.coroutines.flow.FlowCollector

class InfluencerIdMapEmitter(
    private val collector: FlowCollector<Map<String, Influencer>>,
) : FlowCollector<List<Influencer>> {
    override suspend fun emit(value: List<Influencer>) {
        collector.emit(value.associateBy { it.influencerId })
    }
}
