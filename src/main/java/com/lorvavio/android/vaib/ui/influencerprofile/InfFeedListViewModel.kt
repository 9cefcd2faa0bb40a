package com.lorvavio.android.vaib.ui.influencerprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.repository.InfluencerRepository
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.ui.home.FeedRoomPagingViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * One influencer's posts as cards, opened at [startFeedId] when given; [text] is the influencer's
 * name for the top bar, [refreshing] while the influencer is read from the server.
 */
class InfFeedListViewModel(
    val influencerId: String,
    startFeedId: String?,
    private val repository: InfluencerRepository,
) : FeedRoomPagingViewModel("influencer_feed:$influencerId", FeedRequest(influencerId, startFeedId)) {
    val influencer: LiveData<Influencer?> = repository.influencerRepository.getInfluencerFlow(influencerId).asLiveData()

    val text: LiveData<String> = repository.influencerRepository.getInfluencerFlow(influencerId)
        .map { it?.name.orEmpty() }
        .asLiveData()

    val refreshing = MutableLiveData(false)

    init {
        viewModelScope.launch {
            refreshing.value = true
            repository.getInfluencer(influencerId, null, useCache = true, allowBlocked = true)
            refreshing.value = false
        }
    }
}
