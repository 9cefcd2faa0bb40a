package com.lorvavio.android.vaib.ui.gamification

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import api.ApiService
import app.repository.InfluencerRepository
import com.lorvavio.android.vaib.base.BaseViewModel
import com.lorvavio.android.vaib.http.model.LevelExplanation
import com.lorvavio.android.vaib.http.model.gamification.LeaderboardResponse
import com.lorvavio.android.vaib.http.model.gamification.LeaderboardTimeSpan
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.repository.LeaderboardPagingSource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.AppLog
import org.koin.core.component.inject

/** The user's level with each influencer, how levels work, and the leaderboard of the chosen period. */
internal class MyLevelsViewModel : BaseViewModel() {
    private val api: ApiService by inject()
    private val infRepository: InfluencerRepository by inject()

    val relationships = MutableStateFlow<List<InfluencerRelationshipDto>>(emptyList())
    val levels = MutableStateFlow<List<Relationship.LevelDetails>>(emptyList())
    val explanation = MutableStateFlow<LevelExplanation?>(null)

    private val periodState = MutableStateFlow(LeaderboardPeriod.Weekly)
    val period: StateFlow<LeaderboardPeriod> get() = periodState

    /** The last leaderboard page's answer: the user's own rank and when the period ends. */
    val leaderboard = MutableStateFlow<LeaderboardResponse?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val ranks: Flow<PagingData<UserRankDto>> = periodState.flatMapLatest { period ->
        leaderboard.value = null
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE)) {
            LeaderboardPagingSource(infRepository, period.timeSpan()) { leaderboard.value = it }
        }.flow.map { page -> page.map(::UserRankDto) }
    }.cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            when (val result = api.searchInfluencers(null, null, null, PAGE_SIZE, 1, null, null, null)) {
                is ApiResult.SuccessResponse -> relationships.value = result.body.map(::InfluencerRelationshipDto)
                else -> AppLog.warn("relationships not loaded: $result")
            }
            (api.getInfluencerLevels() as? ApiResult.SuccessResponse)?.let { levels.value = it.body.levels.map(Relationship::LevelDetails) }
            (api.getHowItWorks() as? ApiResult.SuccessResponse)?.let { explanation.value = it.body }
        }
    }

    fun selectPeriod(period: LeaderboardPeriod) {
        periodState.value = period
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}

/** The server's name for the period. */
internal fun LeaderboardPeriod.timeSpan() = when (this) {
    LeaderboardPeriod.Weekly -> LeaderboardTimeSpan.WEEKLY
    LeaderboardPeriod.AllTime -> LeaderboardTimeSpan.ALL_TIME
}
