/*
 * Replaces the cached followed-influencer ids with those from a fresh response, then stores the
 * influencers themselves.
 */
package app.repository

import com.lorvavio.android.vaib.http.model.FollowedInfluencerEntity
import com.lorvavio.android.vaib.http.model.InfluencersResponse

class RefreshFollowedInfluencersBlock(
    private val repository: InfluencerRepository,
    private val response: InfluencersResponse,
) {

    suspend operator fun invoke() {
        // Clearing first drops followed ids that the new response no longer contains.
        repository.cacheRepository.deleteAllFollowed()
        repository.cacheRepository.insertList(response.map { FollowedInfluencerEntity(influencerId = it.influencerId) })
        repository.influencerRepository.insertList(response)
    }
}
