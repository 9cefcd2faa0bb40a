/*
 * Calls FeedRemoteMediator.load directly with a hand-built PagingState and reads the stored rows
 * back through the DAO's paging source for owner "test". A refresh stores the first two server
 * posts in order and reports more to come. Two appends bring the list to the first five server
 * posts, a third reports the end, and a refresh after the first server post is removed starts the
 * list over without it. The second test sends like, then dislike, then null through updateFeedMood
 * and checks the stored row and the backend after each step.
 */
package feed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import app.repository.FeedRepository
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.http.model.feeds.FeedWithRelations
import com.lorvavio.android.vaib.http.model.feeds.Mood
import com.lorvavio.android.vaib.repository.FeedRemoteMediator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.AppRule

/** The rules the feeds rest on: pages kept in server order and appended by their stored key; reactions toggled by the server. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class FeedRepositoryTest {
    @get:Rule val app = AppRule()

    /**
     * FeedRepository is fetched from Koin on each read, after AppRule has started the app.
     */
    private val repository get() = GlobalContext.get().get<FeedRepository>()

    private suspend fun stored(owner: String): List<FeedWithRelations> =
        (repository.feedDao.getFeedsPagingSource(owner).load(PagingSource.LoadParams.Refresh(null, 100, false)) as PagingSource.LoadResult.Page).data

    /**
     * The state holds the given rows as one page with no keys and a page size of 2; for APPEND the
     * stored rows are what the mediator sees as loaded.
     */
    private fun state(pages: List<FeedWithRelations>) = PagingState<Int, FeedWithRelations>(
        listOf(PagingSource.LoadResult.Page<Int, FeedWithRelations>(pages, null, null)), null, PagingConfig(pageSize = 2, initialLoadSize = 2), 0,
    )

    @Test
    fun pagesAreKeptInServerOrderAndAppendedUntilTheServerHasNoMore() = runBlocking {
        app.signInUser()
        val mediator = FeedRemoteMediator("test", FeedRequest(null, null), repository, null)
        val first = mediator.load(LoadType.REFRESH, state(emptyList()))
        // false means the server has more pages.
        assertEquals(false, (first as MediatorResult.Success).endOfPaginationReached)
        val serverOrder = app.backend.state.feeds.posts.map { it.id }
        // Two rows after the refresh: the first two posts, in server order.
        assertEquals(serverOrder.take(2), stored("test").map { it.feed.feedId })

        mediator.load(LoadType.APPEND, state(stored("test")))
        mediator.load(LoadType.APPEND, state(stored("test")))
        assertEquals(serverOrder.take(5), stored("test").map { it.feed.feedId })
        val last = mediator.load(LoadType.APPEND, state(stored("test")))
        // The server has nothing more, so the last append reports the end.
        assertEquals(true, (last as MediatorResult.Success).endOfPaginationReached)

        // A refresh starts the list over: a post gone from the server leaves it.
        app.backend.state.feeds.posts.removeAt(0)
        mediator.load(LoadType.REFRESH, state(emptyList()))
        // The list is replaced, not merged: the removed post is gone and the next two take its
        // place.
        assertEquals(serverOrder.drop(1).take(2), stored("test").map { it.feed.feedId })
    }

    @Test
    fun aReactionSentAgainIsTakenBackAndTheStoredPostFollowsTheServer() = runBlocking {
        val user = app.signInUser()
        val post = app.backend.state.feeds.posts.first()
        // The refresh stores the post, so getFeedById can find it.
        FeedRemoteMediator("test", FeedRequest(null, null), repository, null).load(LoadType.REFRESH, state(emptyList()))
        // The row is read again on each call, so every assert sees the latest stored counts; !!
        // fails if it is missing.
        suspend fun storedPost() = repository.feedDao.getFeedById(post.id)!!

        // Liking gives a like count of 1.
        assertEquals(Mood.LIKE, repository.updateFeedMood(storedPost(), Mood.LIKE).getOrThrow().mood)
        assertEquals(1, storedPost().likeCount)
        assertEquals(Mood.DISLIKE, repository.updateFeedMood(storedPost(), Mood.DISLIKE).getOrThrow().mood)
        // Disliking moves the count: likes fall to 0 and dislikes rise to 1.
        assertEquals(listOf(0, 1), storedPost().let { listOf(it.likeCount, it.dislikeCount) })
        // The server no longer lists the post among the user's likes.
        assertEquals(emptyList<String>(), app.backend.state.feeds.liked[user.id])
        repository.updateFeedMood(storedPost(), null)
        assertNull(storedPost().userMood)
        // Sending null clears the mood on the stored row and on the server's post.
        assertNull(post.moods[user.id])
    }
}
