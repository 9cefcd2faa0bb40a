/*
 * Part of the backend stand-in (BackendStandIn.kt): posts (feeds), reactions, comments, reports and
 * blocks, with their state. Seed posts belong to a few seed influencers; their images are plain
 * placeholder PNGs the stand-in serves under /media/feeds.
 */
package backend

import com.lorvavio.android.vaib.http.model.AddCommentRequest
import com.lorvavio.android.vaib.http.model.CommentListResponse
import com.lorvavio.android.vaib.http.model.CommentResponse
import com.lorvavio.android.vaib.http.model.IndividualEntity
import com.lorvavio.android.vaib.http.model.IndividualRole
import com.lorvavio.android.vaib.http.model.InfluencerBrief
import com.lorvavio.android.vaib.http.model.LikeCommentRequest
import com.lorvavio.android.vaib.http.model.feeds.DeleteFeedRequest
import com.lorvavio.android.vaib.http.model.feeds.FeedListResponse
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaData
import com.lorvavio.android.vaib.http.model.feeds.FeedResponse
import com.lorvavio.android.vaib.http.model.feeds.MediaDisplayRatio
import com.lorvavio.android.vaib.http.model.feeds.ModifyFeedRequest
import com.lorvavio.android.vaib.http.model.feeds.Mood
import com.lorvavio.android.vaib.http.model.feeds.MoodEntity
import com.lorvavio.android.vaib.http.model.feeds.PostFeedResponse
import com.lorvavio.android.vaib.ui.feedback.Block
import com.lorvavio.android.vaib.ui.feedback.Report
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** An influencer as the feeds show it; [creatorUserId] is set for one a user created. */
class FeedInfluencer(
    val id: String,
    val name: String,
    val gender: String,
    val creatorUserId: String? = null,
)

class StoredPost(
    val id: String,
    val influencerId: String,
    var title: String,
    val mediaType: String,
    /** Relative media paths ("feeds/<file>"). */
    val path: String,
    val thumbnail: String,
    val createdAt: Long,
) {
    /** User id -> that user's reaction. */
    val moods = mutableMapOf<String, Mood>()
}

class StoredComment(
    val id: String,
    val seq: Long,
    val feedId: String,
    val author: IndividualEntity,
    val content: String,
    val replyTo: String?,
) {
    val likedBy = mutableSetOf<String>()
}

/** A report as it was filed: who, what kind of thing, its id and the category. */
data class StoredReport(val userId: String?, val kind: String, val subjectId: String, val category: String, val description: String?)

class FeedState {
    val influencers = mutableMapOf<String, FeedInfluencer>()
    /** Newest first. */
    val posts = mutableListOf<StoredPost>()
    val comments = mutableListOf<StoredComment>()
    /** User id -> the posts that user liked, the latest last. */
    val liked = mutableMapOf<String, MutableList<String>>()
    /** User id -> the influencers that user follows. */
    val follows = mutableMapOf<String, MutableSet<String>>()
    /** User id -> the influencers and users that user blocked. */
    val blocks = mutableMapOf<String, MutableSet<String>>()
    val reports = mutableListOf<StoredReport>()
    val reportCategories = mutableListOf(
        Report.Category("spam", "Spam"),
        Report.Category("inappropriate", "Inappropriate content"),
        Report.Category("harassment", "Harassment"),
        Report.Category("other", "Something else"),
    )
    /** Placeholder PNGs of the seed posts, by relative path, until the stand-in serves them. */
    val seedMedia = mutableMapOf<String, ByteArray>()
    private var seq = 0L

    init {
        influencers["inf-ava"] = FeedInfluencer("inf-ava", "Ava", "female")
        influencers["inf-mia"] = FeedInfluencer("inf-mia", "Mia", "female")
        influencers["inf-leo"] = FeedInfluencer("inf-leo", "Leo", "male")
        addPost("inf-leo", "Morning run by the river", Color(0x2E7D32))
        addPost("inf-mia", "New recipe: lemon pasta", Color(0xF9A825))
        addPost("inf-ava", "Sunset at the beach", Color(0xE65100))
        addPost("inf-mia", "A short clip from the studio", Color(0x6A1B9A), mediaType = "video")
        addPost("inf-ava", "City lights tonight", Color(0x1565C0))
    }

    /** Adds a post of [influencerId] with a placeholder image of [color]; it becomes the newest. */
    fun addPost(influencerId: String, title: String, color: Color, mediaType: String = "image"): StoredPost {
        val id = "post-${posts.size + 1}-${influencerId.removePrefix("inf-")}"
        val thumbnail = "feeds/$id.png"
        seedMedia[thumbnail] = placeholderPng(color)
        val path = if (mediaType == "video") "feeds/$id.mp4" else thumbnail
        return StoredPost(id, influencerId, title, mediaType, path, thumbnail, System.currentTimeMillis() + posts.size)
            .also { posts.add(0, it) }
    }

    fun newComment(feedId: String, author: IndividualEntity, content: String, replyTo: String?) =
        StoredComment("comment-${++seq}", seq, feedId, author, content, replyTo).also { comments += it }

    /** The posts [userId] may see, newest first: blocked influencers' posts are left out. */
    fun visiblePosts(userId: String?) = posts.filter { it.influencerId !in blocks[userId].orEmpty() }

    companion object {
        private fun placeholderPng(color: Color): ByteArray {
            val image = BufferedImage(360, 450, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { this.color = color; fillRect(0, 0, 360, 450); dispose() }
            return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        }
    }
}

internal fun BackendStandIn.feedEndpoints() {
    val feeds = state.feeds
    feeds.seedMedia.forEach { (path, bytes) -> state.media[path] = Media("image/png", bytes) }

    route("GET", "/media/feeds") { call ->
        val userId = call.userId
        val influencerId = call.query["influencer_id"]?.firstOrNull()
        val following = call.query["following"]?.firstOrNull() == "true"
        val gender = call.query["gender"]?.firstOrNull()?.takeIf { it != "all" }
        val posts = feeds.visiblePosts(userId).filter { post ->
            (influencerId == null || post.influencerId == influencerId) &&
                (!following || post.influencerId in feeds.follows[userId].orEmpty()) &&
                (gender == null || feeds.influencers[post.influencerId]?.gender == gender)
        }
        feedPage(call, posts)
    }
    route("GET", "/media/feeds/discovery") { call ->
        val gender = call.query["gender"]?.firstOrNull()?.takeIf { it != "all" }
        val posts = feeds.visiblePosts(call.userId)
            .filter { gender == null || feeds.influencers[it.influencerId]?.gender == gender }
            .sortedByDescending { post -> post.moods.values.count { it == Mood.LIKE } }
        feedPage(call, posts)
    }
    route("GET", "/media/feeds/liked") { call ->
        val likedIds = feeds.liked[call.userId].orEmpty().reversed()
        feedPage(call, likedIds.mapNotNull { id -> feeds.posts.firstOrNull { it.id == id } })
    }
    route("GET", "/media/feeds/report/categories") { _ -> Reply.json(gson, Report.CategoriesResponse(feeds.reportCategories)) }
    route("GET", "/media/feeds/{feed_id}") { call ->
        // A post's picture shares the path of a post's JSON: media/feeds/<file> is the picture.
        state.media["feeds/${call.params["feed_id"]}"]?.let { return@route Reply(200, it.bytes, it.contentType) }
        val post = feeds.posts.firstOrNull { it.id == call.params["feed_id"] }
            ?: return@route Reply.error(404, "not_found", "No post ${call.params["feed_id"]}")
        Reply.json(gson, feedResponse(post, call.userId))
    }
    route("PUT", "/media/feeds/react") { call ->
        val userId = call.userId ?: return@route Reply.error(401, "unauthorized", "Sign in first")
        val post = feeds.posts.firstOrNull { it.id == call.query["feed_id"]?.firstOrNull() }
            ?: return@route Reply.error(404, "not_found", "No such post")
        val mood = Mood.moodsByKey[call.query["mood"]?.firstOrNull()]
            ?: return@route Reply.error(400, "invalid_mood", "No mood ${call.query["mood"]}")
        // Sending the reaction the user already has takes it back.
        if (post.moods[userId] == mood) post.moods.remove(userId) else post.moods[userId] = mood
        val likedList = feeds.liked.getOrPut(userId) { mutableListOf() }
        likedList.remove(post.id)
        if (post.moods[userId] == Mood.LIKE) likedList += post.id
        Reply.json(gson, MoodEntity(post.id, post.moods[userId], post.count(Mood.LIKE), post.count(Mood.DISLIKE)))
    }
    route("PATCH", "/media/feeds") { call ->
        val req = call.json(ModifyFeedRequest::class.java)
        ownPost(call, req.feedId) { post ->
            post.title = req.description.orEmpty()
            Reply.json(gson, PostFeedResponse(post.id))
        }
    }
    route("DELETE", "/media/feeds") { call ->
        ownPost(call, call.json(DeleteFeedRequest::class.java).feedId) { post ->
            feeds.posts.remove(post)
            feeds.comments.removeAll { it.feedId == post.id }
            feeds.liked.values.forEach { it.remove(post.id) }
            Reply.noContent()
        }
    }
    route("POST", "/media/feeds/report") { call ->
        val req = call.json(Report.Request.Feed::class.java)
        if (feeds.posts.none { it.id == req.feedId }) return@route Reply.error(404, "not_found", "No post ${req.feedId}")
        fileReport(call, "feed", req.feedId, req.category, req.description)
    }
    route("GET", "/influencers/report/categories") { _ -> Reply.json(gson, Report.CategoriesResponse(feeds.reportCategories)) }
    route("POST", "/influencers/report") { call ->
        val req = call.json(Report.Request.Influencer::class.java)
        fileReport(call, "influencer", req.influencerId, req.category, req.description)
    }
    route("POST", "/influencers/block") { call ->
        val userId = call.userId ?: return@route Reply.error(401, "unauthorized", "Sign in first")
        feeds.blocks.getOrPut(userId) { mutableSetOf() } += call.json(Block.Request.Influencer::class.java).id
        Reply.noContent()
    }
    route("POST", "/user/block") { call ->
        val userId = call.userId ?: return@route Reply.error(401, "unauthorized", "Sign in first")
        feeds.blocks.getOrPut(userId) { mutableSetOf() } += call.json(Block.Request.User::class.java).id
        Reply.noContent()
    }

    // * comments: oldest first, paged by the sequence number of the last one sent *
    route("GET", "/comments") { call ->
        val feedId = call.query["media_id"]?.firstOrNull() ?: return@route Reply.error(400, "invalid_request", "media_id is needed")
        val replyTo = call.query["reply_to"]?.firstOrNull()
        val cursor = call.query["page_cursor"]?.firstOrNull()?.toLong() ?: 0L
        val size = call.query["page_size"]?.firstOrNull()?.toInt() ?: 20
        val all = feeds.comments.filter { it.feedId == feedId && it.replyTo == replyTo }
        val page = all.filter { it.seq > cursor }.take(size)
        val next = page.lastOrNull()?.seq?.takeIf { last -> all.any { it.seq > last } }
        Reply.json(gson, CommentListResponse(feedId, null, all.size, next, page.map { commentResponse(it, call.userId) }))
    }
    route("POST", "/comments") { call ->
        val user = call.user ?: return@route Reply.error(401, "unauthorized", "Sign in first")
        val req = call.json(AddCommentRequest::class.java)
        if (feeds.posts.none { it.id == req.feedId }) return@route Reply.error(404, "not_found", "No post ${req.feedId}")
        if (req.content.isBlank()) return@route Reply.error(400, "empty_comment", "A comment can't be empty")
        if (req.content.length > MAX_COMMENT) {
            return@route Reply.error(400, "comment_too_long", "A comment can be at most $MAX_COMMENT characters")
        }
        val author = IndividualEntity(user.id, IndividualRole.OTHER_USER, user.profile.username, user.profile.profileImageUrl, null)
        Reply.json(gson, commentResponse(feeds.newComment(req.feedId, author, req.content.trim(), req.replyTo), user.id))
    }
    route("GET", "/comments/report/categories") { _ -> Reply.json(gson, Report.CategoriesResponse(feeds.reportCategories)) }
    route("POST", "/comments/report") { call ->
        val req = call.json(Report.Request.Comment::class.java)
        if (feeds.comments.none { it.id == req.commentId }) return@route Reply.error(404, "not_found", "No comment ${req.commentId}")
        fileReport(call, "comment", req.commentId, req.category, req.description)
    }
    route("POST", "/comments/like") { call -> likeComment(call, true) }
    route("POST", "/comments/unlike") { call -> likeComment(call, false) }
    route("GET", "/comments/{comment_id}") { call ->
        val comment = feeds.comments.firstOrNull { it.id == call.params["comment_id"] }
            ?: return@route Reply.error(404, "not_found", "No comment ${call.params["comment_id"]}")
        Reply.json(gson, commentResponse(comment, call.userId))
    }
    route("DELETE", "/comments/{comment_id}") { call ->
        val comment = feeds.comments.firstOrNull { it.id == call.params["comment_id"] }
            ?: return@route Reply.error(404, "not_found", "No comment ${call.params["comment_id"]}")
        if (comment.author.id != call.userId) return@route Reply.error(403, "forbidden", "Only its author can delete a comment")
        feeds.comments.remove(comment)
        Reply.noContent()
    }
}

private const val MAX_COMMENT = 500

private fun StoredPost.count(mood: Mood) = moods.values.count { it == mood }

/** page_no (from 1) and page_size of [posts]; starting_media_id puts that post first. */
private fun BackendStandIn.feedPage(call: Call, posts: List<StoredPost>): Reply {
    val start = call.query["starting_media_id"]?.firstOrNull()
    val ordered = posts.firstOrNull { it.id == start }?.let { first -> listOf(first) + (posts - first) } ?: posts
    val page = call.query["page_no"]?.firstOrNull()?.toInt() ?: 1
    val size = call.query["page_size"]?.firstOrNull()?.toInt() ?: 12
    val types = call.query["types"].orEmpty()
    val slice = ordered.filter { types.isEmpty() || it.mediaType in types }.drop((page - 1) * size).take(size)
    return Reply.json(gson, FeedListResponse(slice.map { feedResponse(it, call.userId) }))
}

private fun BackendStandIn.feedResponse(post: StoredPost, userId: String?): FeedResponse {
    val feeds = state.feeds
    val influencer = feeds.influencers[post.influencerId]
    val comments = feeds.comments.filter { it.feedId == post.id && it.replyTo == null }
    return FeedResponse(
        feedId = post.id,
        influencerId = post.influencerId,
        influencerBrief = InfluencerBrief(
            influencerId = post.influencerId, name = influencer?.name, username = influencer?.name?.lowercase(),
            profilePicUrl = null, slug = post.influencerId, creatorUserId = influencer?.creatorUserId,
            isUserCreated = influencer?.creatorUserId != null, isFollowed = post.influencerId in feeds.follows[userId].orEmpty(),
            giftingEnabled = true,
        ),
        createTime = post.createdAt.toString(),
        postTime = post.createdAt.toString(),
        title = post.title,
        comments = CommentListResponse(
            post.id, null, comments.size, comments.getOrNull(1)?.takeIf { comments.size > 2 }?.seq,
            comments.take(2).map { commentResponse(it, userId) },
        ),
        userMood = userId?.let { post.moods[it] },
        shareUrl = "$baseUrl/p/${post.id}",
        thumbnailPicPath = "$baseUrl/media/${post.thumbnail}",
        data = listOf(FeedMediaData(post.id + "-0", post.mediaType, "$baseUrl/media/${post.path}", "$baseUrl/media/${post.thumbnail}", null)),
        likeCount = post.count(Mood.LIKE),
        dislikeCount = post.count(Mood.DISLIKE),
        displayRatio = MediaDisplayRatio(360, 450),
    )
}

private fun commentResponse(comment: StoredComment, userId: String?) = CommentResponse(
    commentId = comment.id,
    timestamp = comment.seq,
    content = comment.content,
    replyTo = comment.replyTo,
    owner = if (comment.author.id == userId) comment.author.copy(role = IndividualRole.MYSELF) else comment.author,
    likeCount = comment.likedBy.size,
    liked = userId != null && userId in comment.likedBy,
)

/** [handler] runs for a post of an influencer the signed-in user created. */
private fun BackendStandIn.ownPost(call: Call, feedId: String, handler: (StoredPost) -> Reply): Reply {
    val userId = call.userId ?: return Reply.error(401, "unauthorized", "Sign in first")
    val post = state.feeds.posts.firstOrNull { it.id == feedId } ?: return Reply.error(404, "not_found", "No post $feedId")
    if (state.feeds.influencers[post.influencerId]?.creatorUserId != userId) {
        return Reply.error(403, "forbidden", "Only the creator of ${post.influencerId} can change its posts")
    }
    return handler(post)
}

private fun BackendStandIn.fileReport(call: Call, kind: String, id: String, category: String, description: String?): Reply {
    if (state.feeds.reportCategories.none { it.key == category }) return Reply.error(400, "invalid_category", "No category $category")
    state.feeds.reports += StoredReport(call.userId, kind, id, category, description)
    return Reply.noContent()
}

private fun BackendStandIn.likeComment(call: Call, like: Boolean): Reply {
    val userId = call.userId ?: return Reply.error(401, "unauthorized", "Sign in first")
    val req = call.json(LikeCommentRequest::class.java)
    val comment = state.feeds.comments.firstOrNull { it.id == req.commentId }
        ?: return Reply.error(404, "not_found", "No comment ${req.commentId}")
    if (like) comment.likedBy += userId else comment.likedBy -= userId
    return Reply.noContent()
}
