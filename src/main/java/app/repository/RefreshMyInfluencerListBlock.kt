/*
 * Writes a fetched influencer list into local storage: the request goes to influencerCacheDaoTwo
 * through insert, then the remote keys, then the response's influencers into influencerRepository.
 */
package app.repository

import com.lorvavio.android.vaib.http.model.InfluencerRemoteKey
import com.lorvavio.android.vaib.http.model.InfluencerRequest
import com.lorvavio.android.vaib.http.model.InfluencersResponse
import database.insert

class RefreshMyInfluencerListBlock(
    private val repository: InfluencerRepository,
    private val request: InfluencerRequest,
    private val list: List<InfluencerRemoteKey>,
    private val response: InfluencersResponse,
) {

    suspend operator fun invoke() {
        with(repository) {
            influencerCacheDaoTwo.insert(request)
            influencerCacheDaoTwo.insertList(list)
            influencerRepository.insertList(response)
        }
    }
}
