package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.lorvavio.android.vaib.db.mediacollection.MediaCollectionDao
import com.lorvavio.android.vaib.db.mediacollection.UnlockState
import com.lorvavio.android.vaib.http.model.GiftFeedEntity
import com.lorvavio.android.vaib.http.model.GiftFeedRequest
import com.lorvavio.android.vaib.http.model.feeds.CollectionMediaData
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaData
import com.lorvavio.android.vaib.http.model.feeds.MediaCollectionRequest
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.repository.GiftFeedRemoteMediator
import com.lorvavio.android.vaib.repository.MediaCollectionRemoteMediator
import backend.StoredCollection
import giftfeed.GiftFeedDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Gifts cost coins and show in the stored gift feed; collections unlock for coins. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class ShopRepositoryTest {
    /**
     * With 45 coins the user can afford a rose and a coffee but not a second rose, and can unlock
     * the 30-coin collection but not the 100-coin one.
     */
    @get:Rule val shop = ShopFixture(coins = 45)

    private val repository get() = GlobalContext.get().get<ShopRepository>()

    @Test
    fun giftsCostCoinsAndThePagedFeedShowsThemNewestFirst() = runBlocking {
        assertTrue(repository.purchaseAndSendGift("rose", "inf-mia") is ApiResult.SuccessResponse)
        val coffee = repository.purchaseAndSendGift("coffee", "inf-mia") as ApiResult.SuccessResponse
        // 45 minus the rose and the coffee leaves 5.
        assertEquals(5L, coffee.body.balance)
        val refused = repository.purchaseAndSendGift("rose", "inf-mia") as ApiResult.ApiErrorResponse
        assertEquals("insufficient_balance", refused.body?.code)
        // The refused gift leaves the stored user's balance at 5, so nothing was charged.
        assertEquals(5L, shop.user.balance)

        val request = GiftFeedRequest("inf-mia")
        val mediator = GiftFeedRemoteMediator(repository, request)
        // With a page size of 1, the first refresh stores only the newest gift, the coffee, and
        // reports that more remain.
        val firstPage = mediator.load(LoadType.REFRESH, state(emptyList(), pageSize = 1))
        assertEquals(false, (firstPage as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        val stored = page(request)
        assertEquals(listOf("Alice sent Coffee to Mia"), stored.map { it.contentUserFilled })
        // The append goes on from the stored coffee entry and brings in the rose, after which
        // pagination ends.
        val lastPage = mediator.load(LoadType.APPEND, state(stored, pageSize = 1))
        assertEquals(true, (lastPage as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        assertEquals(listOf("Mia got Coffee from Alice", "Mia got Rose from Alice"), page(request).map { it.contentInfluencerFilled })
    }

    @Test
    fun unlockingTakesCoinsAndTooFewLeaveTheCollectionLocked() = runBlocking {
        val media = FeedMediaData("m1", "image", "${shop.backend.baseUrl}/media/gifts/reward.png", null, null)
        shop.backend.state.shop.collections += StoredCollection(CollectionMediaData("c1", data = listOf(media, media.copy(mediaItemId = "m2"))), price = 30)
        shop.backend.state.shop.collections += StoredCollection(CollectionMediaData("c2", data = listOf(media.copy(mediaItemId = "m3"))), price = 100)
        val request = MediaCollectionRequest(SocialMediaType.defaultPostTypes())
        val dao = GlobalContext.get().get<MediaCollectionDao>()
        fun lockState(id: String) = runBlocking { collections(dao, request).first { it.mediaCollectionDbView.mediaCollection.mediaCollectionId == id } }
        val mediator = MediaCollectionRemoteMediator(GlobalContext.get().get(), GlobalContext.get().get(), request)
        // Each call pages the collections into the database, so calling it again after an unlock
        // reloads c1 with what it now shows.
        suspend fun refresh() = mediator.load(LoadType.REFRESH, PagingState(emptyList(), null, PagingConfig(20), 0))
        refresh()
        assertEquals(UnlockState.UNLOCKABLE, lockState("c1").mediaCollectionDbView.mediaCollection.lockState)

        // While c1 is locked, only one of its two items is stored.
        assertEquals(1, lockState("c1").mediaItemDbViews.size)

        assertTrue(repository.unlockCollection("c1") is ApiResult.SuccessResponse)
        assertEquals(UnlockState.UNLOCKED, lockState("c1").mediaCollectionDbView.mediaCollection.lockState)
        refresh()
        // After the unlock and a refresh, both m1 and m2 are stored for c1.
        assertEquals(listOf("m1", "m2"), lockState("c1").mediaItemDbViews.map { it.mediaItem.mediaItemId })
        // 45 minus the 30-coin price leaves 15.
        assertEquals(15L, shop.user.balance)

        val refused = repository.unlockCollection("c2") as ApiResult.ApiErrorResponse
        assertEquals("insufficient_balance", refused.body?.code)
        // The refused unlock leaves c2's stored lock state unchanged.
        assertEquals(UnlockState.UNLOCKABLE, lockState("c2").mediaCollectionDbView.mediaCollection.lockState)
    }

    /**
     * Wraps the given entries as the single loaded page, so an append can find the last stored
     * item; the page size sets how many gifts each load asks for.
     */
    private fun state(items: List<GiftFeedEntity>, pageSize: Int) = PagingState<Int, GiftFeedEntity>(
        listOf(PagingSource.LoadResult.Page(items, null, null)), null, PagingConfig(pageSize, initialLoadSize = pageSize), 0,
    )

    private suspend fun page(request: GiftFeedRequest): List<GiftFeedEntity> {
        val source = GlobalContext.get().get<GiftFeedDao>().getGiftFeedPagingSource(request.influencerId)
        return (source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page).data
    }

    private suspend fun collections(dao: MediaCollectionDao, request: MediaCollectionRequest) =
        (dao.getCollectionPagingSource(request).load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page).data
}
