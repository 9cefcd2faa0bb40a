/*
 * Supplies the chat screen with a paged influencer list, previous conversations and the current
 * user's name. The selected InfluencerParam in paramState drives paging: selectParam swaps the
 * repository query, and influencerParams picks the first parameter automatically once parameters
 * arrive and nothing is selected yet. Conversations and the profile come from StorageProvider, and
 * clearState resets that storage.
 */
package com.lorvavio.android.vaib.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.manager.billing.FnfOrder
import com.lorvavio.android.vaib.ui.adapter.ListItem
import com.lorvavio.android.vaib.ui.adapter.PreviousChat
import com.lorvavio.android.vaib.ui.home.InfluencerParam
import telsalia.ProfileRepository
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject
import app.repository.InfluencerRepository
import repository.StorageProvider

@OptIn(ExperimentalCoroutinesApi::class)
class MyChatsViewModel : BaseViewModel() {
    private val chatRepo: InfluencerRepository by inject()
    private val profileRepo: ProfileRepository by inject()

    val orderType = MutableLiveData<FnfOrder.Type>()

    val userProfile = StorageProvider.userProfileLiveData()
    val username = userProfile.map {it?.username}

    val influencerParams = profileRepo.getRawInfluencers()
        .map { list ->
            val params = list?.map { InfluencerParam.General(it) }?.also {
                // Select the first parameter when nothing has been selected yet
                if (paramState.value == null) {
                    selectParam(it.first())
                }
            } ?: emptyList()
            params.toImmutableList()
        }

    /**
     * Starts as null, so the paging flow emits empty PagingData until a parameter is chosen.
     */
    private val paramState = MutableStateFlow<InfluencerParam?>(null)
    val paramFlow = paramState.asStateFlow()

    /**
     * flatMapLatest cancels the previous query's paging stream whenever a new parameter is
     * selected, so only the latest selection loads pages. Setting initialLoadSize to pageSize
     * makes the first load a single page rather than Paging's default of three pages.
     */
    private val influencerPagingFlow = paramFlow
        .flatMapLatest { param ->
            if (param == null) flowOf(PagingData.empty<Influencer>())
            else chatRepo.getInfluencersPaged(
                request = param.influencerRequest(),
                pagingConfig = PagingConfig(pageSize = param.pageSize, initialLoadSize = param.pageSize)
            )
        }
        .cachedIn(viewModelScope)

    /**
     * Caching after the mapping lets collectors share one paged stream within viewModelScope
     * instead of re-running the query.
     */
    val chatItemsPaging: Flow<PagingData<ListItem>> = influencerPagingFlow
        .map { pagingData -> pagingData.map<Influencer, ListItem> { ListItem.InfluencerItem(it) } }
        .cachedIn(viewModelScope)

    /**
     * Rebuilds the whole PreviousChat list each time the stored conversations LiveData emits.
     */
    val conversationItems = StorageProvider.conversationsLiveData().asFlow().map { list ->
        list.map { conversation ->
            PreviousChat(conversation)
        }
    }

    fun selectParam(param: InfluencerParam) {
        paramState.value = param
    }

    fun clearState() {
        StorageProvider.clear()
    }
}
