package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import api.ApiService
import app.collections.immutable.ImmutableSet
import app.preference.PreferenceManager
import com.lorvavio.android.vaib.db.VaibDatabase
import com.lorvavio.android.vaib.http.model.FollowInfluencerRequest
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.InfluencerRequest
import com.lorvavio.android.vaib.http.model.InfluencersResponse
import com.lorvavio.android.vaib.http.model.ModerationResponse
import com.lorvavio.android.vaib.http.model.ModerationTextRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.CreateInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.EditInfluencerRequest
import com.lorvavio.android.vaib.http.model.createinfluencer.GeneratePersona
import com.lorvavio.android.vaib.http.model.gamification.LeaderboardTimeSpan
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.http.response.bodyOrNull
import com.lorvavio.android.vaib.repository.InfRemoteMediator
import com.lorvavio.android.vaib.ui.creation.vaib3.createinfluencer.Gender
import com.lorvavio.android.vaib.ui.influencerprofile.search.InfluencerTags
import database.FeedItem
import database.FollowedInfluencerDao
import database.StorageProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import org.koin.core.component.KoinComponent

/**
 * Influencers: the server's lists and lookups, kept in the database (influencer rows, the keys of
 * each list's pages, the followed set), following, tags, moderation of influencer texts, the
 * leaderboard and relationship prizes.
 */
class InfluencerRepository : KoinComponent {
    private val database: VaibDatabase by lazy(DatabaseInjector(this, null, null))
    private val api: ApiService by lazy(PreferenceInjector(this, null, null))

    /** The stored influencer rows. */
    val influencerRepository: FeedItem get() = database.influencerDao()

    /** The stored keys of each list's pages. */
    val influencerCacheDaoTwo: StorageProvider get() = database.influencerRemoteKeyDao()

    /** The ids the user follows. */
    val cacheRepository: FollowedInfluencerDao get() = database.followedInfluencerDao()

    private val userTags by lazy {
        MutableStateFlow(StringListToFlowMapper(PreferenceManager.cache.get(KEY_USER_TAGS, emptyList(), StringListToken().type)))
    }

    /** The tags an influencer can be given, as last fetched by [fetchAllTags]. */
    val userTagsFlow: StateFlow<ImmutableSet<String>> get() = userTags.asStateFlow()

    private val moderations = MutableSharedFlow<Pair<ModerationTextRequest, ApiResult<ModerationResponse, ErrorEntity>>>(extraBufferCapacity = 8)

    suspend fun runInTransaction(block: suspend () -> Unit) = database.withTransaction { DbTransactionBlock(block)() }

    /** One page of the list [request] names; [offset] is the page number in pages of [limit]. */
    suspend fun fetchInfluencers(request: InfluencerRequest, limit: Int, offset: Int): ApiResult<InfluencersResponse, ErrorEntity> =
        if (request.rawPath != null) {
            api.getInfluencersByUrl(request.rawPath, limit, offset)
        } else with(request) {
            api.searchInfluencers(searchName, category, sortBy, limit, offset, tags, searchAll, relationshipLevel)
        }

    /** The list [request] names, read from the database and filled from the server as it is scrolled. */
    @OptIn(ExperimentalPagingApi::class)
    fun getInfluencersPaged(request: InfluencerRequest, pagingConfig: PagingConfig): Flow<PagingData<Influencer>> =
        Pager(pagingConfig, remoteMediator = InfRemoteMediator(this, request)) {
            influencerRepository.getInfluencerPagingSource(request)
        }.flow

    /**
     * One influencer by id or else slug: the stored row when [useCache] allows and there is one,
     * otherwise the server's, which is then stored. Blocked ones count as not found unless
     * [allowBlocked].
     */
    suspend fun getInfluencer(id: String?, slug: String?, useCache: Boolean, allowBlocked: Boolean): Influencer? {
        val influencer = id?.takeIf { useCache }?.let { influencerRepository.getInfluencer(it) } ?: when {
            id != null -> api.getInfluencerById(id)
            slug != null -> api.getInfluencerBySlug(slug)
            else -> return null
        }.bodyOrNull()?.also { influencerRepository.insertList(listOf(it)) }
        return influencer?.takeIf(UnblockedOrAllFilter(allowBlocked))
    }

    suspend fun fetchInfluencer(influencerId: String, useCache: Boolean, forceRefresh: Boolean): Influencer? =
        getInfluencer(influencerId, null, useCache && !forceRefresh, allowBlocked = true)

    /**
     * Follows or unfollows; after the server agrees, the stored posts of the influencer carry the new
     * state, and the influencer's row (its followed flag and counts) and the followed set are read anew.
     */
    suspend fun setFollowed(influencerId: String, followed: Boolean): ApiResult<Unit, ErrorEntity> {
        val request = FollowInfluencerRequest(influencerId)
        val result = if (followed) api.followInfluencer(request) else api.unfollowInfluencer(request)
        if (result is ApiResult.SuccessResponse) {
            database.feedDao().setInfluencerFollowed(influencerId, followed)
            getInfluencer(influencerId, null, useCache = false, allowBlocked = true)
            refreshFollowedInfluencers()
        }
        return result
    }

    /** Replaces the stored followed set with the server's. */
    suspend fun refreshFollowedInfluencers() = api.getFollowedInfluencers().onSuccess {
        runInTransaction { RefreshFollowedInfluencersBlock(this, it)() }
    }

    /** The tag groups influencers can be searched by, fetched once and then kept in the cache. */
    suspend fun getSearchAttributes(): List<InfluencerTags.Attribute> {
        val cache = PreferenceManager.cache
        api.getInfluencerTags().bodyOrNull()?.let { cache.put(KEY_ATTRIBUTES, it.attributes, AttributeListToken().type) }
        return cache.get(KEY_ATTRIBUTES, emptyList(), AttributeListToken().type)
    }

    suspend fun fetchAllTags() {
        val tags = api.getInfluencerSimpleTags().bodyOrNull()?.tags ?: return
        PreferenceManager.cache.put(KEY_USER_TAGS, tags, StringListToken().type)
        userTags.value = StringListToFlowMapper(tags)
    }

    suspend fun moderateContent(content: String, type: String?, withAutoCorrect: Boolean): ApiResult<ModerationResponse, ErrorEntity> {
        val request = ModerationTextRequest(content, type, withAutoCorrect)
        return api.moderateText(request).also { moderations.tryEmit(request to it) }
    }

    /** Each moderation request [moderateContent] sends, with the server's answer. */
    fun getModerationFlow() = moderations.asSharedFlow()

    suspend fun generatePersona(request: GeneratePersona.RawSingleRequest) = api.generatePersonaInfo(request)

    /** The stored influencer as it changes; with [skipCache] it is first read anew from the server. */
    fun getInfluencerFlow(influencerId: String, skipCache: Boolean = false): Flow<Influencer?> =
        influencerRepository.getInfluencerFlow(influencerId).onStart {
            if (skipCache) fetchInfluencer(influencerId, useCache = false, forceRefresh = true)
        }

    /** Reads the influencer into the database; [immediate] goes to the server even when it is stored. */
    suspend fun loadInfluencer(influencerId: String, immediate: Boolean) =
        fetchInfluencer(influencerId, useCache = !immediate, forceRefresh = immediate)

    /** The looks a new influencer of [gender] can be given. */
    suspend fun getGenderPortraits(gender: Gender) = api.getInfluencerVisualAttributes(gender.backendValue)

    suspend fun createOrEditInfluencer(request: CreateInfluencerRequest) = api.createInfluencer(request)

    suspend fun editInfluencer(request: EditInfluencerRequest) = api.editInfluencer(request)

    /** Moderates an influencer's name; the answer also goes to [getModerationFlow]. */
    suspend fun moderateText(content: String) = moderateContent(content, null, false)

    /** Intro, personality and tags written for the character a portrait shows. */
    suspend fun getAllPersonas(request: GeneratePersona.AllRequest) = api.generatePersona(request)

    suspend fun fetchLeaderboard(timeSpan: LeaderboardTimeSpan, limit: Int, offset: Int) =
        api.getLeaderboard(timeSpan.value, limit, offset)

    suspend fun getPendingPrizes() = api.getPendingPrizes()

    suspend fun claimPrize(prizeId: String) = api.claimPrize(prizeId)

    private companion object {
        const val KEY_USER_TAGS = "InfluencerRepository.userTags"
        const val KEY_ATTRIBUTES = "InfluencerRepository.attributes"
    }
}

/** Marks the stored influencer blocked or not; lists that hide blocked ones follow. */
suspend fun FeedItem.setBlocked(influencerId: String, isBlocked: Boolean) {
    getInfluencer(influencerId)?.let { insertList(listOf(it.copy(blocked = isBlocked))) }
}
