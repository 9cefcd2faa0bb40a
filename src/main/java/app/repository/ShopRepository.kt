package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import api.ApiService
import app.db.media.MediaCollectionWithItemsEntity
import com.lorvavio.android.vaib.db.VaibDatabase
import com.lorvavio.android.vaib.db.mediacollection.MediaCollectionDao
import com.lorvavio.android.vaib.db.mediacollection.UnlockState
import com.lorvavio.android.vaib.http.TimestampPageResponse
import com.lorvavio.android.vaib.http.model.GiftFeedEntity
import com.lorvavio.android.vaib.http.model.GiftFeedRemoteKey
import com.lorvavio.android.vaib.http.model.GiftFeedRequest
import com.lorvavio.android.vaib.http.model.GiftFeedResponse
import com.lorvavio.android.vaib.http.model.PurchaseAndSendGift
import com.lorvavio.android.vaib.http.model.feeds.CollectionMediaData
import com.lorvavio.android.vaib.http.model.feeds.MediaCollectionRequest
import com.lorvavio.android.vaib.http.model.feeds.UnlockMediaRequest
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.repository.GiftFeedRemoteMediator
import com.lorvavio.android.vaib.repository.MediaCollectionRemoteMediator
import com.lorvavio.android.vaib.utils.ToggleableState
import giftfeed.GiftFeedDao
import giftfeed.GiftFeedRemoteKeyDao
import kotlinx.coroutines.flow.Flow

/**
 * Coins and what they buy: the balance, the coin products, the gift shop and sending gifts, the
 * gift feed (stored in the database and paged through [GiftFeedRemoteMediator]) and unlocking
 * media collections.
 */
class ShopRepository(
    private val apiService: ApiService,
    private val database: VaibDatabase,
    private val giftFeedDao: GiftFeedDao,
    private val giftFeedRemoteKeyDao: GiftFeedRemoteKeyDao,
    private val mediaCollectionDao: MediaCollectionDao,
) {
    /** The gift feed's page keys, read and reset by the remote mediator. */
    fun api(): GiftFeedRemoteKeyDao = giftFeedRemoteKeyDao

    suspend fun getBalance() = apiService.getUserBalance()

    suspend fun getIapProducts() = apiService.getIapProducts()

    suspend fun getGiftTiers() = apiService.getGiftTiers()

    suspend fun getGiftShop(tier: String, pageNo: Int, pageSize: Int) = apiService.getGiftShop(tier, pageNo, pageSize)

    suspend fun purchaseAndSendGift(giftProductId: String, influencerId: String) =
        apiService.purchaseAndSendGift(PurchaseAndSendGift.Request(giftProductId, influencerId))

    // * gift feed *

    @OptIn(ExperimentalPagingApi::class)
    fun giftFeed(request: GiftFeedRequest): Flow<PagingData<GiftFeedEntity>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        remoteMediator = GiftFeedRemoteMediator(this, request),
        pagingSourceFactory = { giftFeedDao.getGiftFeedPagingSource(request.influencerId) },
    ).flow

    suspend fun fetchGiftFeed(request: GiftFeedRequest, pageCursor: Long?, pageSize: Int) =
        apiService.getGiftFeed(request.influencerId, pageSize, pageCursor)

    suspend fun <R> runInTransaction(block: suspend (ShopRepository) -> R): R =
        database.withTransaction { block(this) }

    /** Stores a fetched page: its events, each keyed with the cursor of the page after it. */
    suspend fun storePage(request: GiftFeedRequest, page: TimestampPageResponse<GiftFeedResponse>) {
        val items = page.items.orEmpty()
        giftFeedDao.insertList(items.map { it.toEntity() })
        giftFeedRemoteKeyDao.insertList(items.map { GiftFeedRemoteKey(giftFeedId = it.giftFeedId, nextPageCursor = page.nextPageCursor, request = request) })
    }

    /** Shows a hot tap at once, then keeps what the server confirms (the earlier state if it refuses). */
    suspend fun setGiftFeedHot(giftFeedId: String, shown: ToggleableState, hot: Boolean) {
        giftFeedDao.updateDisplayedHot(giftFeedId, hot, shown.displayedCount + if (hot) 1 else -1)
        val confirmed = apiService.setGiftFeedHot(giftFeedId, hot) is ApiResult.SuccessResponse
        if (confirmed) giftFeedDao.updateActualHot(giftFeedId, hot)
        else giftFeedDao.updateDisplayedHot(giftFeedId, shown.displayedState, shown.displayedCount)
    }

    // * media collections *

    @OptIn(ExperimentalPagingApi::class)
    fun collections(request: MediaCollectionRequest): Flow<PagingData<MediaCollectionWithItemsEntity>> = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        remoteMediator = MediaCollectionRemoteMediator(apiService, database, request),
        pagingSourceFactory = { mediaCollectionDao.getCollectionPagingSource(request) },
    ).flow

    /**
     * Unlocks a collection with coins: UNLOCKING while the server works, then UNLOCKED (its media
     * come with the list's next refresh), or back to UNLOCKABLE when it refuses (e.g. too few coins).
     */
    suspend fun unlockCollection(mediaCollectionId: String): ApiResult<CollectionMediaData, ErrorEntity> {
        mediaCollectionDao.updateLockState(mediaCollectionId, UnlockState.UNLOCKING)
        val result = apiService.unlockCollectionMedia(UnlockMediaRequest(mediaCollectionId))
        mediaCollectionDao.updateLockState(
            mediaCollectionId,
            if (result is ApiResult.SuccessResponse) UnlockState.UNLOCKED else UnlockState.UNLOCKABLE,
        )
        return result
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
