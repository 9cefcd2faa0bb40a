package com.lorvavio.android.vaib.ui.home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import androidx.work.WorkInfo
import androidx.work.WorkManager
import api.ApiService
import app.preference.PreferenceManager
import app.repository.InfluencerRepository
import app.ui.compose.collectAsMutableState
import app.ui.influencerintro.InfluencerCardDto
import com.lorvavio.android.vaib.http.model.PostImageWorkerInfo
import com.lorvavio.android.vaib.http.model.WhatsNewEntity
import com.lorvavio.android.vaib.http.response.bodyOrNull
import com.lorvavio.android.vaib.ui.adapter.ListItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * The home influencers tab: the carousel (what's new and the followed influencers), the lists of
 * the pager, what's new once per version, and the post the user is having made.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeInfluencerViewModel(
    private val context: Context,
    private val repository: InfluencerRepository,
    private val api: ApiService,
) : ViewModel() {

    private val whatsNew: StateFlow<WhatsNewEntity?> = flow { emit(api.getWhatsNew().bodyOrNull()?.whatsNew) }
        .map { it?.takeIf { entity -> !entity.content.isNullOrEmpty() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val feedSource = FeedSource()
    private val influencerSource = InfluencerSource()

    init {
        viewModelScope.launch { repository.refreshFollowedInfluencers() }
    }

    /** What's new, once: the entity when this version's notes weren't shown yet, else null. */
    fun whatsNewFlow(): Flow<WhatsNewEntity?> = whatsNew.filterNotNull().take(1).map { entity ->
        val store = PreferenceManager.user
        entity.takeIf { store.getString(KEY_WHATS_NEW_SHOWN, null) != it.versionText }
            ?.also { store.putString(KEY_WHATS_NEW_SHOWN, it.versionText.orEmpty()) }
    }

    fun feedSource() = feedSource

    fun influencerSource() = influencerSource

    fun postImageWorker() = PostImageWorker

    /** The work of the post being made, while there is one. */
    fun workInfoFlow(): Flow<WorkInfo?> = PostImageWorker.info.flatMapLatest { info ->
        if (info == null) flowOf(null) else WorkManager.getInstance(context).getWorkInfoByIdFlow(info.uuid)
    }

    /** The carousel: what's new first, then the influencers the user follows. */
    inner class FeedSource {
        private val items = combine(whatsNew, repository.cacheRepository.getFollowedInfluencerListFlow()) { news, followed ->
            PagingData.from(listOfNotNull<ListItem>(news?.let(ListItem::WhatsNewItem)) + followed.map(ListItem::InfluencerItem))
        }.cachedIn(viewModelScope)

        fun pagingFlow(): Flow<PagingData<ListItem>> = items
    }

    /** The pager's lists, one per [InfluencerParam], each paged from the server through the database. */
    inner class InfluencerSource {
        private val params = MutableStateFlow<ImmutableList<InfluencerParam>>(persistentListOf(InfluencerParam.All))
        private val pages = mutableMapOf<InfluencerParam, Flow<PagingData<InfluencerCardDto>>>()

        fun paramState(): StateFlow<ImmutableList<InfluencerParam>> = params

        fun getInfluencerPagingFlow(param: InfluencerParam): Flow<PagingData<InfluencerCardDto>> = pages.getOrPut(param) {
            repository.getInfluencersPaged(param.influencerRequest(), PagingConfig(param.pageSize))
                .map { data -> data.map(::InfluencerCardDto) }
                .cachedIn(viewModelScope)
        }
    }

    /** The post the user started making last (set where its worker is enqueued), until it ends. */
    object PostImageWorker {
        val info = MutableStateFlow<PostImageWorkerInfo?>(null)

        @Composable
        fun collectInfoAsState(): MutableState<PostImageWorkerInfo?> = info.collectAsMutableState()
    }

    private companion object {
        const val KEY_WHATS_NEW_SHOWN = "whats_new_shown_version"
    }
}
