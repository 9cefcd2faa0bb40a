/*
 * Backs a Paging RemoteMediator for the gift feed. A refresh fetches from no cursor, an append
 * continues from the cursor stored for the last loaded item, and a prepend is never fetched. Each
 * successful page is written in one repository transaction, along with the remote key on refresh.
 * Failures from either the fetch or the write become MediatorResult.Error.
 */
package com.lorvavio.android.vaib.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import com.lorvavio.android.vaib.http.model.GiftFeedEntity
import com.lorvavio.android.vaib.http.model.GiftFeedRemoteKey
import com.lorvavio.android.vaib.http.model.GiftFeedRequest
import com.lorvavio.android.vaib.http.response.toApiError
import database.getRemoteKey
import database.saveRemoteKey
import com.lorvavio.android.vaib.http.response.ApiResult
import app.repository.ShopRepository

@OptIn(ExperimentalPagingApi::class)
internal class GiftFeedRemoteMediator(
    private val shopRepository: ShopRepository,
    private val request: GiftFeedRequest,
) : RemoteMediator<Int, GiftFeedEntity>() {
    private suspend fun loadRemoteKey(state: PagingState<Int, GiftFeedEntity>): GiftFeedRemoteKey? {
        // The key is looked up by the last loaded item's gift feed id and the request, so there is
        // no key while nothing is loaded.
        val lastItem = state.lastItemOrNull() ?: return null
        return shopRepository.api().getRemoteKey(lastItem.giftFeedId, request)
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, GiftFeedEntity>,
    ): MediatorResult {
        val key: Long? = when (loadType) {
            LoadType.REFRESH -> null

            // Reporting the end at once stops Paging from asking to prepend again.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)

            LoadType.APPEND -> {
                // With no stored key, the append loads nothing but leaves the end open, so a later
                // append can try again.
                val remoteKey = loadRemoteKey(state) ?: return MediatorResult.Success(endOfPaginationReached = false)
                // A key whose cursor is null marks the last page.
                remoteKey.nextPageCursor ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        }

        // With Paging's default config and a pageSize of 20, a refresh asks for 60 items and each
        // append asks for 20.
        val pageSize =
            if (loadType == LoadType.REFRESH) state.config.initialLoadSize else state.config.pageSize

        val result: MediatorResult? = when (val response = shopRepository.fetchGiftFeed(request, key, pageSize)) {
            is ApiResult.SuccessResponse -> {
                val body = response.body
                try {
                    // The fetched page is written inside a single repository transaction.
                    shopRepository.runInTransaction { repository ->
                        if (loadType == LoadType.REFRESH) {
                            repository.api().saveRemoteKey(request)
                        }

                        repository.storePage(request, body)
                    }
                    // Paging stops appending once the response reports no more items.
                    MediatorResult.Success(endOfPaginationReached = !body.hasMore())
                } catch (e: Throwable) {
                    MediatorResult.Error(e)
                }
            }

            is ApiResult.ApiErrorResponse -> MediatorResult.Error(response.toApiError())
            is ApiResult.ErrorResponse -> MediatorResult.Error(response.toApiError())
            is ApiResult.UnknownResponse -> MediatorResult.Error(response.toApiError())
        }
        return result ?: MediatorResult.Error(Exception("Unknown error"))
    }
}
