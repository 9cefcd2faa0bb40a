/*
 * Exposes the followed influencers for a screen. The search text drives a cache query whose
 * results feed followed and emptyState, while followedCount reads the cached list without any
 * search. Creating the model starts a server refresh, and refreshing is true while that refresh
 * runs. Follow changes are sent to the repository in the model's scope.
 */
package com.lorvavio.android.vaib.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.repository.InfluencerRepository
import com.lorvavio.android.vaib.http.model.Influencer
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The influencers the user follows, as stored and refreshed from the server; in search mode
 * narrowed to those whose name or username holds [searchText].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FollowedInfViewModel(private val repository: InfluencerRepository) : ViewModel() {
    val searchText = MutableLiveData("")

    private val searchModeState = MutableLiveData(false)
    val searchMode: LiveData<Boolean> get() = searchModeState

    /**
     * flatMapLatest cancels the previous query's flow whenever searchText changes, so only results
     * for the newest text reach followed; orEmpty turns a null LiveData value into an empty query.
     */
    val followed: LiveData<List<Influencer>> = searchText.asFlow()
        .flatMapLatest { repository.cacheRepository.getFollowedInfluencerListFlow(it.orEmpty()) }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Counts the cached list without the search text, so the number stays the same while a search
     * narrows followed.
     */
    val followedCount: LiveData<Int> = repository.cacheRepository.getFollowedInfluencerListFlow()
        .map { it.size }
        .asLiveData(viewModelScope.coroutineContext)

    val emptyState: LiveData<Boolean> = followed.map { it.isEmpty() }

    val refreshing = MutableLiveData(false)

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            refreshing.value = true
            repository.refreshFollowedInfluencers()
            refreshing.value = false
        }
    }

    /** Search mode shows the search field; leaving it clears the search. */
    fun setSearchMode(enabled: Boolean) {
        searchModeState.value = enabled
        // Setting the text to empty makes flatMapLatest start a new query with it.
        if (!enabled) searchText.value = ""
    }

    fun setFollowed(influencer: Influencer, followed: Boolean) {
        viewModelScope.launch { repository.setFollowed(influencer.influencerId, followed) }
    }
}
