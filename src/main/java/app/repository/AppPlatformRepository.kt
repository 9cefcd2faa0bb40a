/*
 * Serves influencer profile lookups as a process-wide singleton. Its InfluencerRepository comes
 * from Koin only when first read, so nothing is resolved until a lookup runs. getStarProfile
 * forwards to getInfluencer and may show a toast on a miss, and isInfluencerExisting turns that
 * lookup into a yes or no with fixed flags.
 */
package app.repository

import api.ApiService
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.http.model.InfCategoryModel
import com.lorvavio.android.vaib.http.model.InfSortByModel
import com.lorvavio.android.vaib.http.model.Influencer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatformTools

object AppPlatformRepository: KoinComponent {

    // Dependencies are resolved from the root scope on first access
    private val chatApiLazy = lazy(KoinPlatformTools.defaultLazyMode()) { getKoin().get<ApiService>(ApiService::class, null, null) }

    /**
     * Resolved with no qualifier and no parameters; the delegate below triggers this resolution on
     * first use.
     */
    private val infRepositoryLazy = lazy(KoinPlatformTools.defaultLazyMode()) { getKoin().get<InfluencerRepository>(InfluencerRepository::class, null, null) }
    private val infRepository by infRepositoryLazy

    private val starProfileLazy = lazy { infRepository.influencerRepository }

    private val mutex = Mutex()

    private val influencersState = MutableStateFlow<List<Influencer>>(emptyList())
    private val influencersFlow = influencersState.asStateFlow()

    private var categories: List<InfCategoryModel> = emptyList()

    private val sortByModels =
        listOf(
            InfSortByModel.primarySortOption(),
            InfSortByModel.secondarySortOption(),
            InfSortByModel.tertiarySortOption(),
        )

    @JvmStatic
    suspend fun getStarProfile(
        id: String?,
        slug : String?,
        useCache: Boolean,
        allowBlocked: Boolean,
        showErrorToast: Boolean
    ): Influencer? {
        val sp = infRepository.getInfluencer(id,slug, useCache, allowBlocked)
        // The toast is only a side effect; the null result is still returned, so callers decide
        // how to proceed.
        if (sp == null && showErrorToast) FnfApp.showToast("Influencer not found")
        return sp
    }

    suspend fun isInfluencerExisting(
        id: String?,
        slug : String?,
        showErrorToast: Boolean
    ): Boolean {
        // Passes false for both useCache and allowBlocked, and answers true only for a non-null
        // profile.
        return getStarProfile(id,slug, false, false, showErrorToast) != null
    }
}
