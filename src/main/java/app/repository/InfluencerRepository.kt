package app.repository

import api.ApiService
import com.lorvavio.android.vaib.http.model.GenerateBooleanResponse
import com.lorvavio.android.vaib.http.model.UserPointPrizeResponse
import com.lorvavio.android.vaib.http.response.Result

/** Influencers and what the user has with them (prizes from relationship levels). */
class InfluencerRepository(private val api: ApiService) {

    suspend fun getPendingPrizes(): Result<UserPointPrizeResponse> = api.getPendingPrizes()

    suspend fun claimPrize(prizeId: String): Result<GenerateBooleanResponse> = api.claimPrize(prizeId)
}
