package com.lorvavio.android.vaib.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import api.ApiService
import app.db.media.MediaCollectionEntity
import app.db.media.MediaCollectionRemoteKey
import app.db.media.MediaCollectionWithItemsEntity
import app.db.media.MediaItemEntity
import app.db.media.MediaItemRemoteKey
import com.lorvavio.android.vaib.db.VaibDatabase
import com.lorvavio.android.vaib.http.model.feeds.CollectionMediaData
import com.lorvavio.android.vaib.http.model.feeds.MediaCollectionRequest

/** Pages the media collections of [request] by page number into the database. */
@OptIn(ExperimentalPagingApi::class)
internal class MediaCollectionRemoteMediator(
    private val api: ApiService,
    private val database: VaibDatabase,
    private val request: MediaCollectionRequest,
) : RemoteMediator<Int, MediaCollectionWithItemsEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, MediaCollectionWithItemsEntity>,
    ): MediatorResult {
        val page = when (loadType) {
            LoadType.REFRESH -> 1
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                val key = state.lastItemOrNull()?.mediaCollectionDbView?.remoteKey
                    ?: return MediatorResult.Success(endOfPaginationReached = false)
                key.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
            }
        }
        val pageSize = state.config.pageSize
        val response = api.getMediaCollection(request.mediaTypes.map { it.value }, page, pageSize)
        val collections = response.getOrElse { return MediatorResult.Error(it) }.data
        val nextPage = if (collections.size < pageSize) null else page + 1
        return try {
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.mediaCollectionRemoteKeyDao().deleteByRequest(request)
                    database.mediaItemRemoteKeyDao().deleteByRequest(request)
                }
                storeCollections(database, request, collections, page, nextPage)
            }
            MediatorResult.Success(endOfPaginationReached = nextPage == null)
        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }
}

/**
 * Stores a page of collections with their items under [request]. Rows are upserted, not replaced,
 * so the keys and items of a collection (deleted with it) stay.
 */
private suspend fun storeCollections(
    database: VaibDatabase,
    request: MediaCollectionRequest,
    collections: List<CollectionMediaData>,
    page: Int,
    nextPage: Int?,
) {
    database.mediaCollectionDao().upsertList(collections.map { MediaCollectionEntity(it) })
    val prevPage = if (page > 1) page - 1 else null
    database.mediaCollectionRemoteKeyDao().insertList(collections.map { MediaCollectionRemoteKey(request, it, prevPage, page, nextPage) })
    for (collection in collections) {
        val items = collection.data.orEmpty()
        database.mediaItemDao().upsertList(items.map { MediaItemEntity(collection.id, it) })
        database.mediaItemRemoteKeyDao().insertList(items.map { MediaItemRemoteKey(request, it) })
    }
}
