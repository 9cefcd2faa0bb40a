/*
 * Fills the local influencer cache page by page for one InfluencerRequest, acting as the Paging
 * library's remote mediator. load turns the load type into a page number, fetches that page
 * through the repository, then stores the influencers together with one remote key per influencer.
 * On APPEND, getLastRemoteKey reads those stored keys back to find the next page, so each append
 * depends on keys written by an earlier load.
 */
package com.lorvavio.android.vaib.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.InfluencerRemoteKey
import com.lorvavio.android.vaib.http.model.InfluencerRequest
import com.lorvavio.android.vaib.http.response.toApiError
import database.clearRemoteKeys
import database.findRemoteKey
import kotlin.math.ceil
import com.lorvavio.android.vaib.http.response.ApiResult
import app.repository.InfluencerRepository

@OptIn(ExperimentalPagingApi::class)
class InfRemoteMediator(
  private val infRepository: InfluencerRepository,
  private val request: InfluencerRequest,
) : RemoteMediator<Int, Influencer>() {

  /**
   * Takes the last item of the last non-empty loaded page and looks up its stored key for this
   * request; null when no page has items or no key exists.
   */
  private suspend fun getLastRemoteKey(state: PagingState<Int, Influencer>): InfluencerRemoteKey? {
    return state.pages
      .lastOrNull { it.data.isNotEmpty() }
      ?.data?.lastOrNull()
      ?.let { infRepository.influencerCacheDaoTwo.findRemoteKey(it.influencerId, request) }
  }

  override suspend fun load(
    loadType: LoadType,
    state: PagingState<Int, Influencer>,
  ): MediatorResult {
    val page = when (loadType) {
      LoadType.REFRESH -> DEFAULT_PAGE_INDEX
      // Only forward paging is supported, so prepend ends at once.
      LoadType.PREPEND -> {
        return MediatorResult.Success(endOfPaginationReached = true)
      }

      LoadType.APPEND -> {
        // No stored key yet: not at the end, just nothing to append from.
        val remoteKey = getLastRemoteKey(state) ?: return MediatorResult.Success(
          endOfPaginationReached = false
        )
        // A stored key with a null nextKey means no further page, so paging ends.
        remoteKey.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
      }
    }

    val pageSize = when (loadType) {
      LoadType.REFRESH -> state.config.initialLoadSize
      else -> state.config.pageSize
    }

    val offset = page
    val limit = pageSize

    val mediatorResult: MediatorResult? = when (val result = infRepository.fetchInfluencers(request, limit, offset)) {
      is ApiResult.SuccessResponse -> {
        try {
          val body = result.body
          // An empty body is the only end signal; a short but non-empty page still gets a next
          // key.
          val endOfPaginationReached = body.isEmpty()
          val prevKey = if (page > DEFAULT_PAGE_INDEX) page - 1 else null
          val nextKey = if (endOfPaginationReached) {
            null
          } else {
            // Skips ahead by as many pageSize pages as the body holds: page 1 with 60 items and
            // pageSize 20 gives 1 + 3 = 4, while 5 items give 1 + 1 = 2.
            val nextPageNumber = page + ceil(body.size.toFloat() / state.config.pageSize).toInt()
            nextPageNumber
          }
          // Every item of the page shares the same keys, so whichever item ends up last can drive
          // the next append.
          val list = body.map {
            InfluencerRemoteKey(
              influencerId = it.influencerId,
              prevKey = prevKey,
              nextKey = nextKey,
              endOfList = endOfPaginationReached,
              request = request
            )
          }
          infRepository.runInTransaction {
            val repository = infRepository.influencerRepository
            val cacheDao = infRepository.influencerCacheDaoTwo
            if (loadType == LoadType.REFRESH) {
              // Old keys for this request are dropped on refresh, so later appends cannot follow
              // keys from before it.
              cacheDao.clearRemoteKeys(request)
            }
            if (body.isNotEmpty()) {
              repository.insertList(body)
            }
            if (list.isNotEmpty()) {
              cacheDao.insertList(list)
            }
          }
          MediatorResult.Success(endOfPaginationReached)
        } catch (e: Throwable) {
          MediatorResult.Error(e)
        }
      }

      is ApiResult.EmptyResponse, is ApiResult.ApiErrorResponse, is ApiResult.UnknownResponse -> MediatorResult.Error(
        result.toApiError()
      )

    }
    return mediatorResult ?: MediatorResult.Error(Exception("Unknown error"))
  }

  companion object {
    private const val DEFAULT_PAGE_INDEX = 1
  }
}
