package app.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.withTransaction
import api.ApiService
import app.capture.DebouncedToggler
import com.lorvavio.android.vaib.db.CommentDao
import com.lorvavio.android.vaib.db.CommentDao2
import com.lorvavio.android.vaib.db.VaibDatabase
import com.lorvavio.android.vaib.http.model.AddCommentRequest
import com.lorvavio.android.vaib.http.model.CommentEntity
import com.lorvavio.android.vaib.http.model.CommentPageKind
import com.lorvavio.android.vaib.http.model.CommentRemoteKey
import com.lorvavio.android.vaib.http.model.CommentRequestView
import com.lorvavio.android.vaib.http.model.CommentResponse
import com.lorvavio.android.vaib.http.model.GetCommentRequest
import com.lorvavio.android.vaib.http.model.IndividualEntity
import com.lorvavio.android.vaib.http.model.IndividualRole
import com.lorvavio.android.vaib.http.model.LikeCommentRequest
import com.lorvavio.android.vaib.http.model.ModerationResponse
import com.lorvavio.android.vaib.http.model.ModerationTextRequest
import com.lorvavio.android.vaib.http.model.PostImageWorkerInfo
import com.lorvavio.android.vaib.http.model.feeds.DeleteFeedRequest
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedKind
import com.lorvavio.android.vaib.http.model.feeds.FeedListResponse
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedRequest
import com.lorvavio.android.vaib.http.model.feeds.FeedResponse
import com.lorvavio.android.vaib.http.model.feeds.FeedWithRelations
import com.lorvavio.android.vaib.http.model.feeds.FeedsEndpoint
import com.lorvavio.android.vaib.http.model.feeds.Mood
import com.lorvavio.android.vaib.http.model.feeds.MoodEntity
import com.lorvavio.android.vaib.http.response.ApiResult
import com.lorvavio.android.vaib.http.response.ErrorEntity
import com.lorvavio.android.vaib.http.response.Result
import com.lorvavio.android.vaib.http.response.toApiError
import com.lorvavio.android.vaib.http.response.toResult
import com.lorvavio.android.vaib.repository.CommentRemoteMediator
import com.lorvavio.android.vaib.repository.FeedRemoteMediator
import com.haroldadmin.cnradapter.NetworkResponse
import database.FeedDao
import database.FeedRemoteKeys
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Posts and their comments: the server's feeds kept in the database (pages per owner, with media
 * and preview comments), reactions, deletion, and the comment list of one post.
 */
class FeedRepository(
    private val api: ApiService,
    val appDatabase: VaibDatabase,
) {
    val feedDao: FeedDao = appDatabase.feedDao()
    val commentDao: CommentDao = appDatabase.commentDao()
    val commentRemoteKeyDao: CommentDao2 = appDatabase.commentRemoteKeyDao()

    /** The post generation the user started last, for the result notice. */
    val workerInfo = MutableStateFlow<PostImageWorkerInfo?>(null)

    /** Comment likes: shown at once, sent after a short pause, undone when the server refuses. */
    val toggler = object : DebouncedToggler<LikeCommentRequest, Unit>() {
        override suspend fun sendStateRemotely(request: LikeCommentRequest, newState: Boolean): NetworkResponse<Unit, ErrorEntity> =
            if (newState) api.likeComment(request) else api.unlikeComment(request)

        override suspend fun saveLocalCount(ownerId: String, newState: Boolean, newCount: Int) =
            commentDao.updateDisplayedLike(ownerId, newState, newCount)

        override suspend fun commitState(ownerId: String, newState: Boolean) = commentDao.updateActualLike(ownerId, newState)

        override fun ownerIdOf(request: LikeCommentRequest): String = request.commentId
    }

    /** One page of the list the request names (its endpoint), page numbers from 1. */
    suspend fun fetchFeeds(request: FeedRequest, page: Int, pageSize: Int): ApiResult<FeedListResponse, ErrorEntity> {
        val types = request.postTypes.map { it.value }
        return when (request.endpoint) {
            FeedsEndpoint.Normal -> api.getFeeds(
                types, page, pageSize, request.influencerId, request.startFeedId, request.isFollowing, request.withAds, request.gender,
            )
            FeedsEndpoint.Liked -> api.getLikedFeeds(types, page, pageSize, request.influencerId, request.startFeedId)
            FeedsEndpoint.Discovery -> api.getDiscoveryFeeds(
                types, page, pageSize, request.influencerId, request.startFeedId, request.withAds, request.gender,
            )
        }
    }

    suspend fun fetchFeedList(request: FeedRequest, page: Int, pageSize: Int): Result<FeedListResponse> =
        fetchFeeds(request, page, pageSize).toResult()

    /**
     * Stores a page of [uid]'s list: the posts, their media and preview comments (under
     * [commentItemKind]), and the page keys that order the list. Returns the stored posts.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun saveFeeds(
        data: List<FeedResponse>,
        uid: String,
        prevKey: Int?,
        nextKey: Int?,
        userId: String,
        commentItemKind: CommentPageKind,
    ): List<FeedEntity> {
        val entities = data.map { FeedEntity.fromResponse(it) }
        feedDao.insertFeeds(entities)
        feedDao.insertFeedMedia(data.flatMap { feed ->
            feed.data.orEmpty().mapIndexed { index, media -> FeedMediaEntity(index, feed.feedId, media) }
        })
        for (feed in data) {
            val comments = feed.comments?.comments.orEmpty()
            val request = GetCommentRequest(feed.feedId, FeedKind.POST, commentItemKind)
            saveCommentPage(request, comments, null, feed.comments?.nextPageCursor)
        }
        feedDao.insertRemoteKeys(entities.map { FeedRemoteKeys(queryOwner = uid, feedId = it.feedId, prevKey = prevKey, nextKey = nextKey) })
        return entities
    }

    /** Stores posts fetched outside a paged list (a single post) under the owner [belong]. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun saveFeedPage(
        data: List<FeedResponse>,
        belong: String,
        feedId: String?,
        request: FeedRequest?,
        userId: String,
        pageKind: CommentPageKind,
        hasNext: Boolean,
    ): List<FeedEntity> = appDatabase.withTransaction {
        commentDao.saveComments(GetCommentRequest(data.firstOrNull()?.feedId ?: feedId.orEmpty(), FeedKind.POST, pageKind))
        saveFeeds(data, belong, null, if (hasNext) 2 else null, userId, pageKind)
    }

    /** [feedRequestOwner]'s list of [feedRequest]: the stored posts, refreshed and paged from the server. */
    @OptIn(ExperimentalPagingApi::class)
    fun pagingFlow(
        feedRequestOwner: String,
        feedRequest: FeedRequest,
        pagingConfig: PagingConfig = FeedRemoteMediator.pagingConfig,
        resultCallback: ResultCallback<Int?, FeedEntity>? = null,
    ): Flow<PagingData<FeedEntity>> = Pager(
        config = pagingConfig,
        remoteMediator = FeedRemoteMediator(feedRequestOwner, feedRequest, this, resultCallback),
    ) { feedDao.getFeedsPagingSource(feedRequestOwner) }
        .flow.map { page -> page.map { it.mergeRelationData() } }

    fun getFeedWithRelations(feedId: String): Flow<FeedWithRelations?> = feedDao.getFeedWithRelations(feedId)

    suspend fun deleteFeed(influencerId: String, feedId: String) =
        api.deleteFeed(DeleteFeedRequest(feedId, influencerId))

    /**
     * Sets the user's reaction to [mood] (null clears it). The server toggles the reaction it is
     * sent, so clearing sends the one the post has. The stored post takes the server's counts.
     */
    suspend fun updateFeedMood(feedEntity: FeedEntity, mood: Mood?): Result<MoodEntity> {
        val sent = mood ?: feedEntity.userMood ?: return Result.success(MoodEntity(feedEntity.feedId, null))
        return api.reactToFeed(feedEntity.feedId, sent.value).toResult().onSuccess { reaction ->
            feedDao.getFeedById(feedEntity.feedId)?.let { stored ->
                feedDao.updateFeed(
                    stored.copy(userMood = reaction.mood, likeCount = reaction.likeCount, dislikeCount = reaction.dislikeCount)
                )
            }
        }
    }

    /** The comments of [request]'s list as stored, refreshed and paged from the server. */
    @OptIn(ExperimentalPagingApi::class)
    fun commentPagingFlow(request: GetCommentRequest, pageSize: Int = 20): Flow<PagingData<CommentRequestView>> = Pager(
        config = PagingConfig(pageSize = pageSize),
        remoteMediator = CommentRemoteMediator(request, this),
    ) { commentDao.getCommentPagingSource(request) }.flow

    suspend fun fetchComments(request: GetCommentRequest, cursor: Long?, pageSize: Int) = when (request.feedKind) {
        FeedKind.POST -> api.getComments(request.feedId, request.replyTo, cursor, pageSize)
        FeedKind.GIFT -> api.getGiftFeedComments(request.feedId, request.replyTo, pageSize, cursor)
    }

    /** Stores one page of [request]'s comments after the ones stored before. */
    suspend fun saveCommentPage(request: GetCommentRequest, comments: List<CommentResponse>, cursor: Long?, nextCursor: Long?) {
        commentDao.upsertList(comments.map { CommentEntity(it) })
        commentRemoteKeyDao.insertList(comments.map { CommentRemoteKey(0, it.commentId, null, cursor, nextCursor, request) })
    }

    /**
     * Sends a comment to the list of [request]. It shows at once as sending; the server's comment
     * takes its place, or it stays as failed with the server's reason.
     */
    suspend fun addComment(request: GetCommentRequest, content: String, me: IndividualEntity?): Result<CommentResponse> {
        val local = CommentEntity(
            CommentResponse("local-" + UUID.randomUUID(), System.currentTimeMillis(), content, request.replyTo, owner = me)
        ).copy(status = CommentEntity.Status.SENDING)
        commentDao.upsertList(listOf(local))
        commentRemoteKeyDao.insertList(listOf(CommentRemoteKey(0, local.commentId, null, null, null, request)))
        val body = AddCommentRequest(request.feedId, content, request.replyTo)
        val response = when (request.feedKind) {
            FeedKind.POST -> api.addComment(body)
            FeedKind.GIFT -> api.addGiftFeedComment(body)
        }
        return when (response) {
            is ApiResult.SuccessResponse -> appDatabase.withTransaction {
                commentDao.updateStatus(local.commentId, CommentEntity.Status.DELETED)
                saveCommentPage(request, listOf(response.body), null, null)
                feedDao.getFeedById(request.feedId)?.comments?.let { comments ->
                    feedDao.updateCommentsCount(request.feedId, (comments.count ?: 0) + 1)
                }
                Result.success(response.body)
            }
            is ApiResult.ErrorResponse -> {
                val error = response.toApiError()
                commentDao.upsertList(listOf(local.copy(
                    status = CommentEntity.Status.FAILED,
                    errorEntity = response.body ?: ErrorEntity(errorMessage = error.message),
                )))
                Result.failure(error)
            }
        }
    }

    suspend fun moderate(text: String): Result<ModerationResponse> = api.moderateText(ModerationTextRequest(text)).toResult()

    suspend fun fetchJob(jobId: String) = api.getImageJobResult(jobId)

    companion object {
        /** The signed-in user as the author of a comment. */
        fun myself(userId: String?, name: String?, imageUrl: String?): IndividualEntity? =
            userId?.let { IndividualEntity(it, IndividualRole.MYSELF, name, imageUrl, null) }
    }
}
