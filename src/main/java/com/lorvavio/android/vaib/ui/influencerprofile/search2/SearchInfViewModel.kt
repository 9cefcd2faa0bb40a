/*
 * Keeps three pieces of state: the tag list, the picked tag keys and the current request. The
 * paged results are derived from the request. Tags are loaded once when the view model is created.
 * Every search builds a new request from the trimmed name and the sorted picked keys, and that
 * request drives the paged list. `toggleTag` flips one key and then searches again, so callers
 * must pass the text currently in the search box, or that name is lost from the request.
 */
package com.lorvavio.android.vaib.ui.influencerprofile.search2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.repository.InfluencerRepository
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.InfluencerRequest
import com.lorvavio.android.vaib.ui.influencerprofile.search.InfluencerTags
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * Searching influencers by name and by tags: nothing is shown until a search is made; each search
 * (a name, the tags picked, or both) is one paged list from the server.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchInfViewModel(private val repository: InfluencerRepository) : ViewModel() {
    /**
     * Filled once, by `init`. It stays empty until that call returns.
     */
    private val tagsState = MutableStateFlow<List<InfluencerTags.Tag>>(emptyList())
    val tags: StateFlow<List<InfluencerTags.Tag>> = tagsState.asStateFlow()

    /**
     * Holds the tags' key strings (`Tag.key.value`), not the tag objects.
     */
    private val selectedState = MutableStateFlow<Set<String>>(emptySet())
    val selectedTags: StateFlow<Set<String>> = selectedState.asStateFlow()

    private val requestState = MutableStateFlow<InfluencerRequest?>(null)
    val request: StateFlow<InfluencerRequest?> = requestState.asStateFlow()

    /**
     * `flatMapLatest` drops the previous request's paging as soon as a new request arrives, and a
     * null request gives an empty list. `cachedIn` lets collectors share the loaded pages instead
     * of fetching again.
     */
    val results: Flow<PagingData<Influencer>> = requestState.flatMapLatest { request ->
        if (request == null) flowOf(PagingData.empty<Influencer>()) else repository.getInfluencersPaged(request, PagingConfig(pageSize = 20))
    }.cachedIn(viewModelScope)

    init {
        // Flattens the tags of every search attribute into one list.
        viewModelScope.launch { tagsState.value = repository.getSearchAttributes().flatMap { it.tags } }
    }

    /** Searches [name] within the picked tags; a blank name with no tags clears the results. */
    fun search(name: String) {
        val searchName = name.trim().takeIf { it.isNotEmpty() }
        // Sorted, so the same picks made in any tap order give the same tag list. For example,
        // tapping "b" then "a" gives ["a", "b"].
        val tags = selectedState.value.sorted().takeIf { it.isNotEmpty() }
        // For example, "   " with no tags picked gives a null request, which empties the results.
        requestState.value = if (searchName == null && tags == null) null else InfluencerRequest(searchName = searchName, tags = tags)
    }

    fun toggleTag(tag: InfluencerTags.Tag, name: String) {
        val key = tag.key.value
        // A key that is already picked is removed, and any other key is added.
        selectedState.value = selectedState.value.let { if (key in it) it - key else it + key }
        search(name)
    }
}
