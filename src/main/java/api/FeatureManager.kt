package api

import com.lorvavio.android.vaib.http.model.FeaturesResponse
import com.lorvavio.android.vaib.http.response.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The server's feature settings for this app (GET /auth/app-features/android), read once at creation. */
class FeatureManager(
    private val api: ApiService,
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) {
    private val features = MutableStateFlow<FeaturesResponse?>(null)

    init {
        scope.launch { refresh() }
    }

    suspend fun refresh() {
        (api.getAppFeatures() as? ApiResult.SuccessResponse)?.let { features.value = it.body }
    }

    /** Null until the features have loaded. */
    fun influencerUpdate(): FeaturesResponse.InfluencerUpdate? = features.value?.influencerUpdate
}
