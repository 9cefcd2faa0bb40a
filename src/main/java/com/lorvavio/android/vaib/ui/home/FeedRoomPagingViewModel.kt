/*
 * Builds a paged feed from the feed repository and reshapes it for display. The owner, the request
 * and an optional paging config are held in three state flows, and a change to any of them
 * restarts paging with the latest values. Entity pages are mapped to ad or content items, with an
 * optional header on top. Both stages are cached in viewModelScope, and the entities of each
 * loaded page are also re-emitted on feedResults.
 */
package com.lorvavio.android.vaib.ui.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.lorvavio.android.vaib.http.model.InfluencerBrief
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import app.home.influencer.FeedItemUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLog
import app.capture.CaptureSource
import app.repository.ResultCallback

open class FeedRoomPagingViewModel(
    initRequestOwner: String,
    initFeedRequest: FeedRequest,
    initPagingConfig: PagingConfig? = null,
    headerItem: FeedItem? = null,
) : BaseFeedActionViewModel() {
    protected val requestOwnerState = MutableStateFlow<String>(initRequestOwner)
    protected val feedRequestState = MutableStateFlow(initFeedRequest)
    private val pagingConfigState = MutableStateFlow(initPagingConfig)

    /**
     * combine emits whenever one of the three states changes, and flatMapLatest cancels the
     * previous paging flow, so a new request loads from scratch instead of appending.
     */
    protected val feedEntityFlow: Flow<PagingData<FeedEntity>> =
        combine(requestOwnerState, feedRequestState, pagingConfigState) { requestOwner, feedRequest, pagingConfig ->
            Triple(requestOwner, feedRequest, pagingConfig)
        }.flatMapLatest { (owner, request, config) ->
            AppLog.log(
                "feedEntityFlow, $request, ${config?.initialLoadSize}, ${config?.pageSize}"
            )

            // A null config uses the repository overload without a paging config; after
            // setPagingConfig, the explicit overload is used.
            if (config == null) {
                feedRepository.pagingFlow(
                    feedRequestOwner = owner,
                    feedRequest = request,
                    resultCallback = onFeedPageResult,
                )
            } else {
                feedRepository.pagingFlow(
                    feedRequestOwner = owner,
                    feedRequest = request,
                    pagingConfig = config,
                    resultCallback = onFeedPageResult,
                )
            }
        }.cachedIn(viewModelScope)

    /**
     * Launches a coroutine to emit each reported list of entities; the Int? argument is ignored.
     */
    private val onFeedPageResult =
        ResultCallback<Int?, FeedEntity> { _, result ->
            viewModelScope.launch {
                feedResultChannel.emit(result)
            }
        }

    /**
     * With no replay, results emitted while nothing collects feedResults are dropped.
     */
    private val feedResultChannel = MutableSharedFlow<List<FeedEntity>>()
    val feedResults = feedResultChannel.asSharedFlow()

    val feedEntityPagingDataFlow: Flow<PagingData<FeedItem>> =
        feedEntityFlow.map { pagingData ->
            var pagedItems =
                pagingData.map { entity ->
                    if (entity.isAd) {
                        FeedItem.AdItem(entity)
                    } else {
                        FeedItem.Content(
                            FeedItemUiState(entity, null, false, false, false, false, false, false),
                        )
                    }
                }
            // The header is inserted before the first item of each new PagingData, so it reappears
            // after every reload.
            headerItem?.let { header ->
                pagedItems = pagedItems.insertHeaderItem(item = header)
            }
            pagedItems
        }.cachedIn(viewModelScope)

    fun setPagingConfig(config: PagingConfig) {
        // The StateFlow ignores an equal config, so only a different config restarts paging.
        pagingConfigState.value = config
    }

    // Returns true only when the request differs from the current one.
    fun updateRequest(request: FeedRequest): Boolean {
        // Assigning an equal value would be a no-op anyway; the check tells the caller whether a
        // reload starts.
        if (feedRequestState.value != request) {
            feedRequestState.update { request }
            return true
        }
        return false
    }

    sealed interface FeedAction {
        data class ShowComments(val feedEntity: FeedEntity, val isViewAll: Boolean) :
            FeedAction

        data class OnFeedDeleted(val feedEntity: FeedEntity) : FeedAction

        data class RequestNotificationPermission(val entry: CaptureSource.FeedActionSource) : FeedAction

        data object ShowLogin : FeedAction

        data class SendGift(val influencerBrief: InfluencerBrief) : FeedAction
    }
}
