/*
 * Loads leaderboard ranks for one time span page by page from the repository, passing each
 * successful response to onResponse before its ranks go to the Paging library. Pages are numbered
 * from 1, and a refresh always restarts there.
 */
package com.lorvavio.android.vaib.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorvavio.android.vaib.http.model.gamification.LeaderboardResponse
import com.lorvavio.android.vaib.http.model.gamification.LeaderboardTimeSpan
import com.lorvavio.android.vaib.http.model.gamification.UserRankResponse
import com.lorvavio.android.vaib.http.response.toApiError
import com.lorvavio.android.vaib.http.response.ApiResult
import app.repository.InfluencerRepository

class LeaderboardPagingSource(
  private val infRepository: InfluencerRepository,
  private val timeSpan: LeaderboardTimeSpan,
  private val onResponse: (LeaderboardResponse) -> Unit,
) : PagingSource<Int, UserRankResponse>() {

  override fun getRefreshKey(state: PagingState<Int, UserRankResponse>): Int? {
    // No refresh key: a refresh starts again from the first page.
    return null
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserRankResponse> {
    // The first load has no key, so it asks for page 1.
    val page = params.key ?: 1
    val pageSize = params.loadSize
    val result = infRepository.fetchLeaderboard(timeSpan = timeSpan, limit = pageSize, offset = page)
    return when (result) {
      is ApiResult.SuccessResponse -> {
        val leaderboard = result.body
        // onResponse is called for every successful response, even one with no ranks.
        onResponse(leaderboard)
        val ranks = leaderboard.ranks ?: emptyList()
        // Only a full page gets a next key: with loadSize 20, 20 ranks give page + 1, while 15
        // ranks or a null list end paging.
        LoadResult.Page(
          ranks, if (page == 1) null else page - 1, if (ranks.size >= pageSize) page + 1 else null
        )
      }

      is ApiResult.EmptyResponse, is ApiResult.ApiErrorResponse, is ApiResult.UnknownResponse -> LoadResult.Error(
        result.toApiError()
      )

    }
  }

}
