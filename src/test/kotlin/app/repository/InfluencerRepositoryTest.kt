package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import api.createApiService
import com.lorvavio.android.vaib.http.model.AuthOtpRequest
import com.lorvavio.android.vaib.http.model.AuthOtpVerify
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.InfluencerRequest
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.repository.InfRemoteMediator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import start.AppRule

/** A signed-in user on the stand-in: signs in by the code sent to [email]; gives the user id. */
fun AppRule.signIn(email: String = "fan@example.com"): String = runBlocking {
    val api = createApiService({ null }, backend.baseUrl)
    api.requestEmailOtp(AuthOtpRequest(email = email))
    val me = (api.verifyEmailOtp(AuthOtpVerify(email = email, code = backend.lastCodeFor(email)!!)) as ApiResult.SuccessResponse).body
    // Putting the token into UserSession is what lets the repository's later calls act as this
    // user.
    UserSession.login(me.token!!, me)
    me.userId!!
}

/** The influencer lists paged through the database, lookups and following, against the stand-in. */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class InfluencerRepositoryTest {
    @get:Rule val app = AppRule()

    private val repository get() = GlobalContext.get().get<InfluencerRepository>()

    private fun load(request: InfluencerRequest, type: LoadType, pages: List<PagingSource.LoadResult.Page<Int, Influencer>>) = runBlocking {
        // The paging state wraps the given pages with a page size of 2, so each load asks for two
        // influencers; an empty page list stands for the first load.
        InfRemoteMediator(repository, request).load(type, PagingState(pages, null, PagingConfig(pageSize = 2, initialLoadSize = 2), 0))
    }

    private fun stored(request: InfluencerRequest) = runBlocking {
        // Loads up to 50 stored rows for the request in one go and keeps only their names, so the
        // assertions compare order and membership.
        val page = repository.influencerRepository.getInfluencerPagingSource(request).load(PagingSource.LoadParams.Refresh(null, 50, false))
        (page as PagingSource.LoadResult.Page).data.map { it.name }
    }

    @Test
    fun pagesFollowTheLastStoredKeyAndARefreshStartsTheListAfresh() {
        val all = InfluencerRequest()
        assertFalse((load(all, LoadType.REFRESH, emptyList()) as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        assertEquals(listOf("Ava", "Mia"), stored(all))
        // The append is handed a loaded page ending in Mia, so the mediator carries on from the
        // key stored for that last item, and the list grows by Leo and Luna.
        val firstPage = PagingSource.LoadResult.Page(runBlocking { repository.influencerRepository.getInfluencer("inf-mia") }!!.let { listOf(it) }, null, 2)
        load(all, LoadType.APPEND, listOf(firstPage))
        assertEquals(listOf("Ava", "Mia", "Leo", "Luna"), stored(all))

        // A second refresh drops the appended rows for this request, leaving only the first page.
        load(all, LoadType.REFRESH, emptyList())
        assertEquals(listOf("Ava", "Mia"), stored(all))

        val unknown = InfluencerRequest(searchName = "nobody")
        // A search with no matches ends pagination on the very first refresh and stores nothing.
        assertTrue((load(unknown, LoadType.REFRESH, emptyList()) as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        assertEquals(emptyList<String>(), stored(unknown))
        // The upper-case search LU still finds Luna, so matching here does not depend on case.
        load(InfluencerRequest(searchName = "LU"), LoadType.REFRESH, emptyList())
        assertEquals(listOf("Luna"), stored(InfluencerRequest(searchName = "LU")))
    }

    @Test
    fun followingStoresTheFollowedSetAndTheRowsCountsAndASignedOutFollowChangesNothing() = runBlocking {
        // Without a session the follow is refused, and the influencer is not stored at all.
        assertTrue(repository.setFollowed("inf-leo", true) is ApiResult.ApiErrorResponse)
        assertNull(repository.influencerRepository.getInfluencer("inf-leo"))

        app.signIn()
        assertTrue(repository.setFollowed("inf-leo", true) is ApiResult.SuccessResponse)
        // After one follow, the followed list holds exactly Leo, with a follower count of 1.
        val followed = repository.cacheRepository.getFollowedInfluencerListFlow().first().single()
        assertEquals("Leo" to 1, followed.name to followed.followerCount)
        assertTrue(followed.followed)

        // Unfollowing empties the followed list and writes the row back with followed false and
        // the count at 0.
        repository.setFollowed("inf-leo", false)
        assertEquals(emptyList<Influencer>(), repository.cacheRepository.getFollowedInfluencerListFlow().first())
        val row = repository.influencerRepository.getInfluencer("inf-leo")!!
        assertEquals(false to 0, row.followed to row.followerCount)
    }

    @Test
    fun aLookupBySlugIsStoredAndABlockedInfluencerCountsAsNotFoundUnlessAllowed() = runBlocking {
        assertEquals("inf-mia", repository.getInfluencer(null, "mia", useCache = true, allowBlocked = false)?.influencerId)
        assertEquals("Mia", repository.influencerRepository.getInfluencer("inf-mia")?.name)
        assertNull(repository.getInfluencer(null, "nobody", useCache = false, allowBlocked = false))

        // Once Mia is marked blocked locally, the same cached lookup returns null unless
        // allowBlocked is set.
        repository.influencerRepository.setBlocked("inf-mia", isBlocked = true)
        assertNull(repository.getInfluencer("inf-mia", null, useCache = true, allowBlocked = false))
        assertEquals("Mia", repository.getInfluencer("inf-mia", null, useCache = true, allowBlocked = true)?.name)
    }
}
