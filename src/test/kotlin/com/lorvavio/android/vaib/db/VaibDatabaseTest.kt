/*
 * Checks the Room database as the app's Koin setup provides it under Robolectric, with FnfApp as
 * the application, through one test per DAO family: feeds, comments, influencers, followed
 * influencers, notifications, the gift feed and media collections. Each test writes rows and
 * remote keys directly, then reads them back through paging sources, flows or key lookups. This
 * shows the ordering, the filtering by request and what clearing or deleting removes. After each
 * test the database is closed and Koin is stopped, so the next test builds both afresh.
 */
package com.lorvavio.android.vaib.db

import android.database.sqlite.SQLiteDatabase
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.db.media.MediaCollectionEntity
import app.db.media.MediaCollectionRemoteKey
import app.db.media.MediaItemDao
import app.db.media.MediaItemEntity
import app.db.media.MediaItemRemoteKey
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.db.mediacollection.MediaCollectionDao
import com.lorvavio.android.vaib.db.mediacollection.MediaCollectionRemoteKeyDao
import com.lorvavio.android.vaib.db.mediacollection.MediaItemRemoteKeyDao
import com.lorvavio.android.vaib.db.mediacollection.UnlockState
import com.lorvavio.android.vaib.http.model.CommentEntity
import com.lorvavio.android.vaib.http.model.CommentPageKind
import com.lorvavio.android.vaib.http.model.CommentRemoteKey
import com.lorvavio.android.vaib.http.model.FollowedInfluencerEntity
import com.lorvavio.android.vaib.http.model.GetCommentRequest
import com.lorvavio.android.vaib.http.model.GiftFeedEntity
import com.lorvavio.android.vaib.http.model.GiftFeedRemoteKey
import com.lorvavio.android.vaib.http.model.GiftFeedRequest
import com.lorvavio.android.vaib.http.model.IndividualEntity
import com.lorvavio.android.vaib.http.model.IndividualRole
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.InfluencerBrief
import com.lorvavio.android.vaib.http.model.InfluencerRemoteKey
import com.lorvavio.android.vaib.http.model.InfluencerRequest
import com.lorvavio.android.vaib.http.model.InfluencerUserLevel
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedKind
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaData
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaEntity
import com.lorvavio.android.vaib.http.model.feeds.MediaCollectionRequest
import com.lorvavio.android.vaib.http.model.feeds.Mood
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType
import com.lorvavio.android.vaib.http.model.notification.NotificationCategory
import com.lorvavio.android.vaib.http.model.notification.NotificationEntity
import com.lorvavio.android.vaib.http.model.notification.NotificationRemoteKey
import com.lorvavio.android.vaib.ui.gamification.Relationship
import com.lorvavio.android.vaib.utils.ToggleableState
import database.FeedDao
import database.FeedItem
import database.FeedRemoteKeys
import database.FollowedInfluencerDao
import database.StorageProvider
import database.clearRemoteKeys
import database.findRemoteKey
import database.getRemoteKey
import database.saveRemoteKey
import giftfeed.GiftFeedDao
import giftfeed.GiftFeedRemoteKeyDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import notification.NotificationDao
import notification.NotificationRemoteKeyDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The database as the app's Koin module builds it, and one round trip per DAO family the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FnfApp::class)
class VaibDatabaseTest {
    /**
     * Fetches any binding from the Koin graph the application started; the type argument selects
     * the DAO or the database.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @After
    fun tearDown() {
        // Koin refuses a second start while one is running, so stopping it here lets the next
        // test's FnfApp start its own.
        get<VaibDatabase>().close()
        stopKoin()
    }

    /**
     * Loads up to 50 items as a refresh with no key, which holds every row these tests write.
     */
    private fun <T : Any> PagingSource<Int, T>.page(): List<T> = runBlocking {
        (load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page).data
    }

    /** A source loaded once and no longer invalidated by the writes before it. */
    private fun <T : Any> settled(create: () -> PagingSource<Int, T>): PagingSource<Int, T> {
        // Makes up to 20 tries, 100 ms apart: a source made right after writes may be invalidated
        // by them as they are noticed, so a fresh one is made until one stays valid after loading.
        repeat(20) { create().also { it.page(); Thread.sleep(100); if (!it.invalid) return it } }
        error("source never settled")
    }

    /**
     * Builds a fully filled influencer whose slug equals its id, so equality after a round trip
     * covers every field set here.
     */
    private fun influencer(id: String, name: String, blocked: Boolean = false) = Influencer(
        influencerId = id, name = name, slug = id, username = "u$id", tags = listOf("a", "b"), blocked = blocked,
        creditPerMin = 1.5, followed = true,
        userLevelResponse = InfluencerUserLevel(Relationship.Level(2), "Friend", Relationship.Xp(5), Relationship.Xp(10)),
        persona = Influencer.Persona(gender = "female", age = 24, roleplayScenarios = listOf("cafe")),
    )

    private fun feed(id: String) = FeedEntity(
        createTime = "t", hashTags = listOf("x"), feedId = id, influencerId = "i1",
        influencerBrief = InfluencerBrief("i1", "Ann", null, null, "ann", null, false, true, true), comments = null,
        postTime = null, title = "post $id", updateTime = null, userMood = Mood.LIKE, shareUrl = null,
        thumbnailPicPath = null, likeCount = 3, dislikeCount = 0, displayRatio = null, isAd = false, adSequence = 0,
        adLink = null, isFollowedOnCreate = true,
    )

    private fun comment(id: String, time: Long) = CommentEntity(
        id, time, "hi $id", 0, null, CommentEntity.Status.NORMAL, null,
        IndividualEntity("me", IndividualRole.MYSELF, "Me", null, null), ToggleableState(1, true, true),
    )

    @Test
    fun opensThroughTheAppBuilderValidatingTheSchemaThatTheTablesBindTo() {
        // A file that is not empty makes Room validate the schema it has just created.
        val file = ApplicationProvider.getApplicationContext<FnfApp>().getDatabasePath("vaib_database")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.execSQL("CREATE TABLE seed (x INTEGER)") }
        // Opening the writable database goes through the app's builder, which creates the tables
        // and then validates them.
        val db = get<VaibDatabase>().openHelper.writableDatabase
        val tables = listOf(
            FeedTable, FeedRemoteKeysTable, FeedMediaTable, InfluencerTable, InfluencerRemoteKeyTable, CommentTable,
            CommentRemoteKeyTable, FollowedInfluencerTable, NotificationTable, NotificationRemoteKeyTable, GiftFeedTable,
            GiftFeedRemoteKeyTable, MediaCollectionTable, MediaCollectionRemoteKeyTable, MediaItemTable, MediaItemRemoteKeyTable,
        )
        for (table in tables) {
            val columns = db.query("PRAGMA table_info(`${table.tableName}`)").use { it.list { c -> c.str("name") } }
            // The table name serves as the failure message, naming the table whose columns differ.
            assertEquals(table.tableName, columns, table.fields.map { it.name })
        }
    }

    @Test
    fun feedsPageOutInKeyOrderWithTheirMediaAndUndeletedComments() = runBlocking {
        val feeds = get<FeedDao>()
        val comments = get<CommentDao>()
        feeds.insertFeeds(listOf(feed("a"), feed("b")))
        // Media are inserted with index 1 before index 0, and the merged feed lists them by index:
        // p0, then p1.
        feeds.insertFeedMedia(listOf(1, 0).map { FeedMediaEntity(it, "a", FeedMediaData("m$it", "image", "p$it", null, null)) })
        comments.insertList(listOf(comment("c1", 1), comment("c2", 2)))
        val preview = GetCommentRequest("a", FeedKind.POST, CommentPageKind.FEED_PREVIEW)
        // Both comments get keys under the feed-preview request for feed a.
        get<CommentDao2>().insertList(listOf("c1", "c2").map { CommentRemoteKey(0, it, null, null, null, preview) })
        // Marking c2 deleted is what keeps it out of the merged feed's comments below.
        comments.updateStatus("c2", CommentEntity.Status.DELETED)
        // The remote keys list b before a for the owner home, and the page follows that order
        // rather than the order the feeds were inserted in.
        feeds.insertRemoteKeys(listOf("b", "a").map { FeedRemoteKeys(queryOwner = "home", feedId = it, prevKey = null, nextKey = 2) })

        val page = feeds.getFeedsPagingSource("home").page()
        assertEquals(listOf("b", "a"), page.map { it.feed.feedId })
        val merged = page[1].mergeRelationData()
        // Once media and comments are set aside, the merged feed equals the feed as written.
        assertEquals(feed("a"), merged.copy(data = null, commentRequestList = null))
        assertEquals(listOf("p0", "p1"), merged.data!!.map { it.path })
        assertEquals(listOf("c1"), merged.commentRequestList!!.map { it.comment.commentId })
        assertEquals(2, feeds.getRemoteKeys("home", "a")!!.nextKey)
        assertNull(feeds.getRemoteKeys("other", "a"))
        // The update reports one changed row, and the new count shows through the feed's flow.
        assertEquals(1, feeds.updateCommentsCount("a", 7))
        assertEquals(7, feeds.getFeedWithRelations("a").first()!!.feed.comments!!.count)

        withContext(Dispatchers.IO) { feeds.deleteFeed("b") }
        // Once b is deleted, only a remains on the home page.
        assertEquals(listOf("a"), feeds.getFeedsPagingSource("home").page().map { it.feed.feedId })
    }

    @Test
    fun commentsOfAFeedPageInStoredOrderUntilTheirRequestIsCleared() = runBlocking {
        val comments = get<CommentDao>()
        val keys = get<CommentDao2>()
        val list = GetCommentRequest("a", FeedKind.POST, CommentPageKind.COMMENT_LIST)
        comments.insertList(listOf(comment("c2", 2), comment("c1", 1)))
        // The keys are stored c2 first, and the page keeps that order.
        keys.insertList(listOf("c2", "c1").map { CommentRemoteKey(0, it, null, 10, 20, list) })
        // Unliking c1 with a count of 0 turns its like state into count 0 and off, while the last
        // flag stays true.
        comments.updateDisplayedLike("c1", false, 0)

        val page = comments.getCommentPagingSource(list).page()
        assertEquals(listOf("c2", "c1"), page.map { it.comment.commentId })
        assertEquals(ToggleableState(0, false, true), page[1].comment.like)
        // The latest key for the request carries the cursor 20 given to both keys.
        assertEquals(20L, keys.findLatestKey(list)!!.nextPageCursor)
        // The same feed under another page kind has no keys, so its page is empty.
        assertTrue(comments.getCommentPagingSource(list.copy(pageKind = CommentPageKind.SINGLE_FEED)).page().isEmpty())

        // Called with only the request, saveComments leaves that request's page empty afterwards.
        comments.saveComments(list)
        assertTrue(comments.getCommentPagingSource(list).page().isEmpty())
    }

    @Test
    fun influencersUpsertAndPageByTheirRequestKeys() = runBlocking {
        val influencers = get<FeedItem>()
        val keys = get<StorageProvider>()
        val search = InfluencerRequest(searchName = "an", tags = listOf("a"))
        influencers.upsertList(listOf(influencer("i1", "Ann"), influencer("i2", "Anna")))
        // Upserting i1 again replaces its name, so Ann becomes Annie instead of a second row being
        // added.
        influencers.upsertList(listOf(influencer("i1", "Annie")))
        keys.insertList(listOf("i2", "i1").map { InfluencerRemoteKey(0, it, null, 2, false, search) })
        // Adds a key for i1 under a different request, the top list, marked as the end of that
        // list.
        keys.insertList(listOf(InfluencerRemoteKey(0, "i1", null, null, true, InfluencerRequest(rawPath = "top"))))

        // The search page lists i2 before i1, following key order, and holds only rows keyed to
        // this request.
        assertEquals(listOf(influencer("i2", "Anna"), influencer("i1", "Annie")), influencers.getInfluencerPagingSource(search).page())
        assertEquals(2, keys.findRemoteKey("i1", search)!!.nextKey)
        // Clearing the search's keys leaves the top list's key for i1 in place.
        keys.clearRemoteKeys(search)
        assertNull(keys.findRemoteKey("i1", search))
        assertTrue(keys.findRemoteKey("i1", InfluencerRequest(rawPath = "top"))!!.endOfList)
    }

    @Test
    fun followedInfluencersFilterByNameAndBlockedUntilCleared() = runBlocking {
        val followed = get<FollowedInfluencerDao>()
        get<FeedItem>().insertList(listOf(influencer("i1", "Ann"), influencer("i2", "Bob"), influencer("i3", "Anka", blocked = true)))
        followed.insertList(listOf("i1", "i2", "i3").map { FollowedInfluencerEntity(influencerId = it) })

        // With no filter, the blocked i3 is left out.
        assertEquals(listOf("i1", "i2"), followed.getFollowedInfluencerListFlow().first().map { it.influencerId })
        // The name filter "an" with the flag true keeps i1 and the blocked i3, and drops Bob.
        assertEquals(listOf("i1", "i3"), followed.getFollowedInfluencerListFlow("an", true).first().map { it.influencerId })
        followed.deleteAllFollowed()
        assertTrue(followed.getFollowedInfluencerListFlow().first().isEmpty())
    }

    @Test
    fun notificationsPageNewestFirstAndTakeTheirKeysWhenDeleted() = runBlocking {
        val notifications = get<NotificationDao>()
        val keys = get<NotificationRemoteKeyDao>()
        val liked = NotificationEntity(
            "n1", NotificationCategory.COMMENT_LIKED, 1, "{sender} liked", NotificationEntity.Comment("c1", null, "hi"),
            null, IndividualEntity("u9", IndividualRole.OTHER_USER, "Bo", null, null), null,
        )
        val bonus = NotificationEntity("n2", NotificationCategory.REFERRAL_NEW_USER, 2, "{amount}", null, null, null, NotificationEntity.Referral("5"))
        notifications.insertList(listOf(liked, bonus))
        keys.insertList(listOf(NotificationRemoteKey(notificationId = "n1", nextPageCursor = 1)))

        // n2 has the later time, 2, so it pages ahead of n1.
        assertEquals(listOf(bonus, liked), notifications.getNotificationPagingSource().page())
        assertEquals(1L, keys.findKey("n1")!!.nextPageCursor)
        // Deleting all notifications also removes their remote keys.
        notifications.deleteAll()
        assertNull(keys.findKey("n1"))
    }

    @Test
    fun giftFeedPagesByRequestKeysAndKeepsItsHotState() = runBlocking {
        val gifts = get<GiftFeedDao>()
        val keys = get<GiftFeedRemoteKeyDao>()
        val request = GiftFeedRequest("i1")
        val gift = GiftFeedEntity(
            "g1", "media", 2, 100, "{user} sent {gift}", "{influencer} got it", GiftFeedEntity.GiftInfo("p1", "Rose"),
            GiftFeedEntity.Sender("u1", "bo", null), GiftFeedEntity.Recipient("i1", "Ann", null),
            GiftFeedEntity.GiftMedia("m1", "thumb.png", "i1"), ToggleableState(0, false, false),
        )
        gifts.insertList(listOf(gift))
        keys.insertList(listOf(GiftFeedRemoteKey(giftFeedId = "g1", nextPageCursor = 99, request = request)))

        assertEquals(listOf(gift), gifts.getGiftFeedPagingSource("i1").page())
        // A null influencer id pages nothing, even though a gift exists for i1.
        assertTrue(gifts.getGiftFeedPagingSource(null).page().isEmpty())
        assertEquals(99L, keys.getRemoteKey("g1", request)!!.nextPageCursor)
        // Marking g1 hot with a count of 1 shows in its flow, while the last flag keeps its false.
        gifts.updateDisplayedHot("g1", true, 1)
        assertEquals(ToggleableState(1, true, false), gifts.getGiftFeedFlow("g1").first()!!.hotState)
        // Saving the request's key with no entries leaves the i1 page empty afterwards.
        keys.saveRemoteKey(request)
        assertTrue(gifts.getGiftFeedPagingSource("i1").page().isEmpty())
    }

    @Test
    fun mediaCollectionsPageWithTheirItemsAndRefreshWhenUnlocked() = runBlocking {
        val collections = get<MediaCollectionDao>()
        val request = MediaCollectionRequest(listOf(SocialMediaType.Image, SocialMediaType.Video))
        collections.insertList(listOf(MediaCollectionEntity("mc1", null, "t", null, "hot", UnlockState.UNLOCKABLE, "Unlock")))
        get<MediaCollectionRemoteKeyDao>().insertList(listOf(MediaCollectionRemoteKey(0, "mc1", request, null, 1, 2)))
        // Items x2 and x1 are inserted in that order and come back in it.
        get<MediaItemDao>().insertList(listOf("x2", "x1").map { MediaItemEntity(it, "mc1", "p/$it", SocialMediaType.Video, "t/$it", "3") })
        get<MediaItemRemoteKeyDao>().insertList(listOf("x2", "x1").map { MediaItemRemoteKey(parentItemId = it, collectionRequest = request) })

        // The settled source is kept only to watch for invalidation; the page itself is read from
        // a new source.
        val source = settled { collections.getCollectionPagingSource(request) }
        val page = collections.getCollectionPagingSource(request).page().single()
        assertEquals(UnlockState.UNLOCKABLE, page.mediaCollectionDbView.mediaCollection.lockState)
        assertEquals(listOf("x2", "x1"), page.mediaItemDbViews.map { it.mediaItem.mediaItemId })
        assertEquals(request, get<MediaCollectionRemoteKeyDao>().findLatestKey("mc1", request)!!.collectionRequest)

        // One row changes, and the loop then polls the settled source for up to 5 s until the
        // write has invalidated it.
        assertEquals(1, collections.updateLockState("mc1", UnlockState.UNLOCKED))
        val deadline = System.currentTimeMillis() + 5000
        while (!source.invalid && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(source.invalid)
        // A new source then reports the collection as unlocked.
        assertEquals(UnlockState.UNLOCKED, collections.getCollectionPagingSource(request).page().single().mediaCollectionDbView.mediaCollection.lockState)
    }
}
