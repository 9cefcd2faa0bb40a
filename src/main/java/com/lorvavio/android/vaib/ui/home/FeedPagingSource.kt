/*
 * Supplies feed items to Paging 3 using 1-based integer page keys. Each load fetches the key's
 * page from the repository and converts the response data into FeedEntity items. It then derives
 * the neighbouring keys from the key and the number of items returned. Any ApiResult other than
 * success is logged and returned as LoadResult.Error. getRefreshKey returns null, so a refresh
 * does not resume from the current scroll position.
 */
package com.lorvavio.android.vaib.ui.home

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.http.response.toThrowable
import logging.AppLog
import com.lorvavio.android.vaib.http.response.ApiResult
import app.repository.FeedRepository
import kotlin.math.ceil

class FeedPagingSource(
    private val repo: FeedRepository,
    private val request: FeedRequest,
    private val pagingConfig: PagingConfig,
) : PagingSource<Int, FeedEntity>() {
    override fun getRefreshKey(state: PagingState<Int, FeedEntity>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedEntity> {
        // A missing key, as on the first load, means page 1.
        val currentKey: Int = params.key ?: 1
        val response = repo.fetchFeeds(request, currentKey, params.loadSize)
        return when (response) {
        is ApiResult.SuccessResponse -> {
            val entities = response.body.data
            // Page 1 has no earlier page, so backward loading stops there.
            val prevKey = if (currentKey > 1) (currentKey - 1) else null
            // Advance by the number of pages the loaded items span
            val nextKey = if (entities.isNotEmpty()) {
                // The key counts pages of the injected config's pageSize. With pageSize 12, a
                // first load of 24 items moves from 1 to 1 + ceil(24/12) = 3. A later 12-item load
                // from key 3 gives 4. A partial 5-item page still advances by ceil(5/12) = 1.
                currentKey + ceil(entities.size.toFloat() / pagingConfig.pageSize.toFloat()).toInt()
            } else {
                // An empty result ends forward paging.
                null
            }
            AppLog.info(
                "[FeedPagingSource] load, prevKey=${prevKey}, " +
                "currentKey=${currentKey}, nextKey=${nextKey}"
            )
            // Both keys come from the raw response list, and the mapping keeps one entity per
            // item.
            LoadResult.Page(entities.map { FeedEntity.fromResponse(it) }, prevKey, nextKey)
        }
        is ApiResult.EmptyResponse -> {
            // All three failure branches log the response together with the key and fail the load
            // in the same way.
            val error = response.toThrowable()
            AppLog.error(error, "[FeedPagingSource] load currentKey:$currentKey, error=$response")
            LoadResult.Error(error)
        }
        is ApiResult.ApiErrorResponse -> {
            val error = response.toThrowable()
            AppLog.error(error, "[FeedPagingSource] load currentKey:$currentKey, error=$response")
            LoadResult.Error(error)
        }
        is ApiResult.UnknownResponse -> {
            val error = response.toThrowable()
            AppLog.error(error, "[FeedPagingSource] load currentKey:$currentKey, error=$response")
            LoadResult.Error(error)
        }
        }
    }

    companion object {
        /**
         * With these values, a first load of 24 items fills two pages and moves the key from 1 to
         * 3.
         */
        private val DEFAULT_CONFIG = PagingConfig(pageSize = 12, prefetchDistance = 3, initialLoadSize = 24)
    }
}
