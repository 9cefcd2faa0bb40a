/*
 * Holds one influencer's profile keyed by an id flow, which starts from the arguments or stays
 * null until a profile loaded by name supplies it. The influencer and the posts grid both switch
 * on that id: the influencer comes from the stored record in the repository, and the posts come
 * from a Pager over FeedPagingSource. refresh, run once at start and again on pull, loads the
 * profile from the server, fixes the id, then reads the gift feed for the banner while toggling
 * refreshing. toggleFollow writes the opposite follow state through the repository.
 */
package com.lorvavio.android.vaib.ui.influencerprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.home.influencer.FeedGridDto
import app.repository.AppPlatformRepository
import app.repository.FeedRepository
import app.repository.InfluencerRepository
import app.repository.ShopRepository
import com.lorvavio.android.vaib.http.model.GiftFeedEntity
import com.lorvavio.android.vaib.http.model.GiftFeedRequest
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.ui.home.FeedPagingSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * One influencer's profile: the influencer as stored (so a follow shows at once) after loading it
 * from the server, and its posts as a grid.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class InfluencerProfileViewModel(
    private val args: InfluencerProfileFragmentArgs,
    private val repository: InfluencerRepository,
    private val feedRepository: FeedRepository,
    private val shopRepository: ShopRepository,
) : ViewModel() {
    /**
     * Null when the profile was opened by name; refresh fills it once the server has resolved the
     * name.
     */
    private val influencerId = MutableStateFlow(args.influencerId)
    private val refreshingState = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = refreshingState.asStateFlow()
    private val latestGift = MutableStateFlow<GiftFeedEntity?>(null)

    /** The newest event of the influencer's gift feed, for the profile's gift-feed banner. */
    val rizzFeed: StateFlow<GiftFeedEntity?> = latestGift.asStateFlow()

    /**
     * Nothing is emitted until an id is known; flatMapLatest switches to the stored record of the
     * newest id, and Eagerly keeps value current for toggleFollow and the grid click fallback.
     */
    val influencer: StateFlow<Influencer?> = influencerId.filterNotNull()
        .flatMapLatest { repository.influencerRepository.getInfluencerFlow(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The influencer's posts, once its id is known. */
    val posts: Flow<PagingData<FeedGridDto>> = influencerId.flatMapLatest { id ->
        if (id == null) emptyFlow() else {
            // The same config is handed to the paging source as well as to the Pager.
            val config = PagingConfig(pageSize = 18)
            Pager(config) { FeedPagingSource(feedRepository, FeedRequest(id, null), config) }.flow
                .map { data -> data.map(FeedGridDto::fromEntity) }
        }
    }.cachedIn(viewModelScope)

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            refreshingState.value = true
            // useCache is false, so every refresh reads the profile from the server, by id or else
            // by name.
            val loaded = AppPlatformRepository.getStarProfile(
                influencerId.value, args.influencerName, useCache = false, allowBlocked = false, showErrorToast = true,
            )
            // For a profile opened by name this is what first sets the id and starts the
            // influencer and posts flows.
            if (loaded != null) influencerId.value = loaded.influencerId
            // With no id even after loading, the gift feed is skipped and the banner keeps its
            // value.
            influencerId.value?.let { id ->
                val gifts = shopRepository.fetchGiftFeed(GiftFeedRequest(id), null, 1)
                // Only a success response with at least one item sets the banner; any other result
                // clears it to null.
                latestGift.value = (gifts as? ApiResult.SuccessResponse)?.body?.items?.firstOrNull()?.toEntity()
            }
            refreshingState.value = false
        }
    }

    fun toggleFollow() {
        // Does nothing until the influencer is loaded; the stored record the repository updates
        // flows back into influencer.
        val current = influencer.value ?: return
        viewModelScope.launch { repository.setFollowed(current.influencerId, !current.followed) }
    }
}
