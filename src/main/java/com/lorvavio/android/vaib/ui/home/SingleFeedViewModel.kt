/*
 * Shows one feed item. setFeedId supplies the start feed id, which drives two paths: the stored
 * feed with its relations is watched locally, and one item is fetched remotely and saved back to
 * the repository, so the UI updates from the local store. uiState and followed are derived from
 * the watched entity. The remote fetch runs again whenever the request, the current user id or
 * refreshEvents emits, with loading set to true for the duration of each fetch.
 */
package com.lorvavio.android.vaib.ui.home

import androidx.lifecycle.viewModelScope
import app.extension.handleFailure
import app.extension.startWith
import app.home.influencer.FeedItemUiState
import app.repository.UserSession
import com.lorvavio.android.vaib.http.model.CommentPageKind
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.http.onFailure
import com.lorvavio.android.vaib.http.onSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class SingleFeedViewModel : BaseFeedActionViewModel() {
    // 当前user
    private val meState = UserSession.meState()

    // 当前feed请求
    private val feedRequest = MutableStateFlow<FeedRequest?>(null)
    fun setFeedId(feedId: String) {
        // Keeps any other fields of an existing request and builds an empty request only when none
        // has been set yet.
        val current = feedRequest.value ?: FeedRequest(null, null)
        feedRequest.value = current.copy(startFeedId = feedId)
    }

    // 刷新触发器
    val refreshEvents = MutableSharedFlow<Unit>()

    // 加载态
    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    // 根据feedId监听单feed
    private val feedEntity = feedRequest
        .map { it?.startFeedId }
        .filterNotNull()
        .flatMapLatest { feedId ->
            feedRepository.getFeedWithRelations(feedId)
        }.map { it?.mergeRelationData() }

    /**
     * Stays null until the stored feed exists. The current user is read from meState.value only
     * when the feed emits, so a later user change is picked up only on the next feed emission.
     */
    val uiState = feedEntity
        .map { feed ->
            feed?.let {
                FeedItemUiState(
                    it,
                    null, false,
                    false, false,
                    // 推荐影响者的显示和等级显示都必须显示
                    true, true,
                    it.influencerBrief?.isMyInfluencer(meState.value?.userId) == true
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Falls back to false when the feed or its influencer brief is missing.
     */
    val followed = feedEntity
        .map { it?.influencerBrief?.isFollowed ?: false }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // 远程refresh
    init {
        // combine emits only after all three sources have emitted; startWith(Unit) lets the first
        // fetch run without an explicit refresh event.
        combine(
            feedRequest.filterNotNull(),
            meState.map { it?.userId }.filterNotNull(),
            refreshEvents.startWith(Unit)
        ) { req, userId, _ ->
            loadingState.value = true
            try {
                feedRepository.fetchFeedList(req, 1, 1)
                    .onSuccess { body ->
                        body.data.firstOrNull()?.let {
                            // Only the first returned item is saved, with hasNext false; an empty
                            // result saves nothing.
                            feedRepository.saveFeedPage(
                                data = listOf(it), belong = "SingleFeed",
                                feedId = null, request = null,
                                userId = userId, pageKind = CommentPageKind.SINGLE_FEED,
                                hasNext = false)
                        }
                    }
                    .onFailure { it.handleFailure() }
            } finally {
                // Resets loading even when the fetch throws or the collection is cancelled.
                loadingState.value = false
            }
        }.launchIn(viewModelScope)
    }
}
