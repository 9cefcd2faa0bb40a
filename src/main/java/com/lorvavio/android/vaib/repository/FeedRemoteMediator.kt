/*
 * Acts as the Paging remote mediator for one owner's feed: it fetches feed pages from the network
 * and writes them, with page keys, into Room, so a database-backed paging source can show them.
 * load picks a page number from the load type: refresh starts at 1, append reads the next key
 * stored with the last loaded item, and prepend is ignored. It then fetches, and in one
 * transaction it clears old keys on refresh, saves comment requests and stores the feeds with
 * their keys. Last, it tells the optional listener and reports whether paging has ended.
 */
package com.lorvavio.android.vaib.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.lorvavio.android.vaib.http.model.CommentPageKind
import com.lorvavio.android.vaib.http.model.GetCommentRequest
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedKind
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.http.model.feeds.FeedWithRelations

import app.repository.FeedRepository
import app.repository.ResultCallback
import app.repository.UserSession

import database.FeedRemoteKeys

import logging.AppLog

import com.lorvavio.android.vaib.http.response.unwrapApiResult

import kotlin.math.ceil

@OptIn(ExperimentalPagingApi::class)
class FeedRemoteMediator(
    private val owner: String,
    private val request: FeedRequest,
    private val feedRepository: FeedRepository,
    private val pageListener: ResultCallback<Int?, FeedEntity>?
) : RemoteMediator<Int, FeedWithRelations>() {

    companion object {
        /**
         * Refresh asks for initialLoadSize, which PagingConfig makes three times pageSize (36
         * here) unless it is set.
         */
        val pagingConfig = PagingConfig(pageSize = 12)
    }

    private val commentPageKind = CommentPageKind.FEED_PREVIEW
    private val feedRemoteKeysDao = feedRepository.feedDao

    /**
     * Takes the last item of the last non-empty page and looks up its keys by owner and feedId;
     * gives null when nothing is loaded yet.
     */
    private suspend fun findLastRemoteKey(state: PagingState<Int, FeedWithRelations>): FeedRemoteKeys? {
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.mergeRelationData()
            ?.let { feed ->
                feedRepository.feedDao.getRemoteKeys(owner = owner, feedId = feed.feedId)
            }
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FeedWithRelations>
    ): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> {
                AppLog.d("loadType: REFRESH")
                1
            }
            LoadType.PREPEND -> {
                AppLog.d("loadType: PREPEND not supported")
                // Reporting the end here means Paging stops asking for earlier pages.
                return MediatorResult.Success(true)
            }
            LoadType.APPEND -> {
                val remoteKey = findLastRemoteKey(state = state)
                // A missing key record gives Success(false), so paging has not ended; a record
                // whose nextKey is null gives Success(true).
                remoteKey?.nextKey.also {
                    AppLog.d("loadType: APPEND nextKey: $it")
                } ?: return MediatorResult.Success(remoteKey != null)
            }
        }

        val singlePageSize = state.config.pageSize
        val requestedSize =
            if (loadType == LoadType.REFRESH) state.config.initialLoadSize else singlePageSize

        val result = feedRepository.fetchFeeds(request, page, requestedSize).unwrapApiResult().map { resp ->
            val userId = UserSession.userId ?: ""
            // && binds tighter than ||, so this is true for an empty response or for a refresh
            // that asked for one item.
            val endReached =
                requestedSize == 1 && loadType == LoadType.REFRESH || resp.data.isEmpty()

            runCatching {
                feedRepository.appDatabase.withTransaction {
                    if (loadType == LoadType.REFRESH) {
                        // Runs only on refresh and only for this owner, inside the transaction, so
                        // old keys are removed together with the new write.
                        feedRemoteKeysDao.deleteRemoteKeysByOwner(owner = owner)
                    }

                    val responseSizeNoAds = resp.data.count { !it.isAd }
                    val prevKey = if (page == 1) null else (page - 1)
                    // Keys count pages of non-ad items
                    val nextKey = if (endReached) null else {
                        // Example: page 1, 36 items with 2 ads, size 12 gives 34 non-ads,
                        // ceil(34/12) = 3, so nextKey is 4.
                        page + ceil(responseSizeNoAds / singlePageSize.toFloat()).toInt()
                    }

                    AppLog.i(
                        """FeedRemoteMediator
                        singlePageSize: $singlePageSize, requestedSize: $requestedSize
                        responseSizeAll: ${resp.data.size}, responseSizeNoAds: $responseSizeNoAds
                        prevKey: $prevKey, currentKey:$page, nextKey: $nextKey
                    """.trimMargin()
                    )

                    // Adds one preview comment request for every item, ads included.
                    for (feed in resp.data) {
                        val commentReq =
                            GetCommentRequest(feed.feedId, FeedKind.POST, commentPageKind)
                        feedRepository.commentDao.saveComments(commentReq)
                    }

                    feedRepository.saveFeeds(
                        resp.data,
                        uid = owner,
                        prevKey = prevKey,
                        nextKey = nextKey,
                        userId = userId,
                        commentItemKind = commentPageKind
                    )
                }.also { loaded ->
                    kotlin.runCatching {
                        // A listener failure is only logged, so the load still succeeds.
                        pageListener?.onResult(page, loaded)
                    }.onFailure {
                        AppLog.e(it)
                    }
                }
                MediatorResult.Success(endReached)
            }.getOrElse {
                // A failure inside the transaction or while saving becomes an Error result.
                MediatorResult.Error(it)
            }
        }.getOrElse {
            // Network or API failures from fetchFeeds arrive here as an Error.
            MediatorResult.Error(it)
        }.also {
            val addInfo = when (it) {
                is MediatorResult.Success -> "Success, endReached:${it.endOfPaginationReached}"
                is MediatorResult.Error -> "Error, ${it.throwable.message}"
            }
            AppLog.d("owner:$owner, loadType:$loadType, result:$addInfo")
        }
        return result
    }
}
