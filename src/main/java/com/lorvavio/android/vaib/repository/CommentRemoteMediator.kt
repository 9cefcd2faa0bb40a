/*
 * Backs a Paging list of comments with Room. A refresh fetches the first page, an append continues
 * from the latest stored cursor, and each page is written together with its next cursor in one
 * transaction. Prepend never loads. The database, DAOs and network call all come through
 * FeedRepository.
 */
package com.lorvavio.android.vaib.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.repository.FeedRepository
import com.lorvavio.android.vaib.http.model.CommentRequestView
import com.lorvavio.android.vaib.http.model.GetCommentRequest
import com.lorvavio.android.vaib.http.response.toResult
import logging.AppLog

/** Pages [request]'s comments from the server into the database; the server pages by cursor. */
@OptIn(ExperimentalPagingApi::class)
class CommentRemoteMediator(
    private val request: GetCommentRequest,
    private val feedRepository: FeedRepository,
) : RemoteMediator<Int, CommentRequestView>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, CommentRequestView>): MediatorResult {
        val cursor = when (loadType) {
            LoadType.REFRESH -> null
            // The server pages forward only, so there is never anything before the first page.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // No stored key, or a stored key whose cursor is null, means the last page is already
            // loaded.
            LoadType.APPEND -> feedRepository.commentRemoteKeyDao.findLatestKey(request)?.nextPageCursor
                ?: return MediatorResult.Success(endOfPaginationReached = true)
        }
        // A network or parse failure becomes a failed result before map, so map's block runs only
        // on success. An exception thrown inside the transaction is not caught by getOrElse and
        // leaves load.
        return feedRepository.fetchComments(request, cursor, state.config.pageSize).toResult().map<MediatorResult> { page ->
            feedRepository.appDatabase.withTransaction {
                // A refresh starts the list over: the keys stored before are dropped.
                if (loadType == LoadType.REFRESH) feedRepository.commentDao.saveComments(request)
                // cursor is the one this page was fetched with, null on refresh.
                // page.nextPageCursor is stored for the next append.
                feedRepository.saveCommentPage(request, page.comments.orEmpty(), cursor, page.nextPageCursor)
            }
            // A null next cursor ends paging, and a later APPEND stops too because it finds that
            // null in the stored key.
            MediatorResult.Success(endOfPaginationReached = page.nextPageCursor == null)
        }.getOrElse {
            // Returns Error for Paging to show as a load failure. The stored rows are untouched
            // because the transaction never ran.
            AppLog.error(it, "comments of $request, $loadType")
            MediatorResult.Error(it)
        }
    }
}
