/*
 * Part of the backend stand-in (BackendStandIn.kt): content generation for posts (the AI post image
 * from chosen attributes; yearbook, Halloween and face-swap pictures from an uploaded face) and its
 * state, and making a post (POST /media/feeds), which joins the feeds' posts (FeedEndpoints.kt). A
 * job is pending until it has been polled pollsPerJob times, then holds its images: plain
 * placeholder PNGs the stand-in serves under /media/posts.
 */
package backend

import com.lorvavio.android.vaib.http.model.HalloweenResult
import com.lorvavio.android.vaib.http.model.JobStatus
import com.lorvavio.android.vaib.http.model.PostImageAttributeType
import com.lorvavio.android.vaib.http.model.PostImageAttributesResponse
import com.lorvavio.android.vaib.http.model.PostImageJobResult
import com.lorvavio.android.vaib.http.model.PostImageResult
import com.lorvavio.android.vaib.http.model.PostJobResponse
import com.lorvavio.android.vaib.http.model.feeds.PostFeedResponse
import com.lorvavio.android.vaib.http.model.feeds.SubmitFeeRequest
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.UUID
import javax.imageio.ImageIO

/** The attribute values a post image can be asked for, the jobs started and how long they take. */
class PostState {
    /** Attribute type (as the API names it) -> the values offered. */
    val attributes = mutableMapOf(
        "location" to mutableListOf("Beach", "Cafe", "Park", "Studio"),
        "attire" to mutableListOf("Casual", "Formal", "Sporty"),
        "activity" to mutableListOf("Reading", "Dancing", "Cooking", "Hiking"),
    )
    /** Polls a job takes before it is done. */
    var pollsPerJob = 2
    /** Pictures a face job makes, by kind. */
    val imagesPerKind = mutableMapOf("image" to 1, "yearbook" to 4, "halloween" to 4, "face-swap" to 1)
    val jobs = mutableMapOf<String, GenerationJob>()
}

/** A generation job: its kind ("image", "yearbook", "halloween", "face-swap"), owner and input. */
class GenerationJob(val id: String, val kind: String, val userId: String, val input: Map<String, String>) {
    var polls = 0
    /** Relative media paths ("posts/<file>") once the job is done. */
    val images = mutableListOf<String>()
}

internal fun BackendStandIn.postEndpoints() {
    val posts = state.posts
    route("GET", "/content-generation/image/attributes") { call ->
        val type = call.query["attribute_type"]?.firstOrNull()
        val values = posts.attributes[type] ?: return@route Reply.error(400, "invalid_attribute_type", "No attribute type $type")
        Reply.json(gson, PostImageAttributesResponse(PostImageAttributeType.valueOf(type!!.uppercase()), values.toList()))
    }
    route("POST", "/content-generation/image/job") { call ->
        val user = call.user ?: return@route Reply.error(401, "unauthorized", "Sign in first")
        @Suppress("UNCHECKED_CAST")
        val input = call.json(Map::class.java) as Map<String, String>
        if (input["influencer_id"].isNullOrEmpty()) return@route Reply.error(400, "invalid_request", "influencer_id is needed")
        for ((type, value) in input - "influencer_id") {
            val offered = posts.attributes[type] ?: return@route Reply.error(400, "invalid_attribute_type", "No attribute type $type")
            if (value !in offered) return@route Reply.error(400, "invalid_attribute", "$value is not offered for $type")
        }
        // One post image at a time per user: another one asked for meanwhile finds the server busy.
        if (posts.jobs.values.any { it.kind == "image" && it.userId == user.id && it.images.isEmpty() }) {
            return@route Reply.error(429, "server_busy", "A post image is still being made")
        }
        Reply.json(gson, PostJobResponse(newJob(posts, "image", user.id, input).id))
    }
    route("GET", "/content-generation/image/job-result") { call ->
        poll(call, "image") { job, status ->
            PostImageJobResult(
                progress = progressOf(job),
                status = status,
                results = job.images.map { PostImageResult("$baseUrl/media/$it", "$baseUrl/media/$it") }.takeIf { it.isNotEmpty() },
            )
        }
    }
    for (kind in listOf("yearbook", "halloween", "face-swap")) {
        route("POST", "/content-generation/$kind/job") { call ->
            val user = call.user ?: return@route Reply.error(401, "unauthorized", "Sign in first")
            if (!call.isMultipart) return@route Reply.error(400, "invalid_request", "A face image is needed")
            val parts = call.parts()
            val images = parts.filterValues { it.contentType.startsWith("image/") }
            // A face swap puts the face of one picture onto another, so it needs both.
            if (images.size < (if (kind == "face-swap") 2 else 1)) {
                return@route Reply.error(400, "invalid_image", "No image in the request")
            }
            val input = images.mapValues { (_, part) -> part.bytes.contentHashCode().toString() } +
                parts.filterValues { !it.contentType.startsWith("image/") }.mapValues { String(it.value.bytes) }
            Reply.json(gson, PostJobResponse(newJob(posts, kind, user.id, input).id))
        }
        route("GET", "/content-generation/$kind/job-result") { call ->
            poll(call, kind) { job, status ->
                HalloweenResult(progressOf(job), status, job.images.map { "$baseUrl/media/$it" }.takeIf { it.isNotEmpty() })
            }
        }
    }

    // * a new post of one of the user's influencers: a media path the stand-in serves, or an upload *
    route("POST", "/media/feeds") { call ->
        val userId = call.userId ?: return@route Reply.error(401, "unauthorized", "Sign in first")
        val request = if (call.isMultipart) {
            val parts = call.parts()
            val field = { name: String -> parts[name]?.bytes?.let { String(it, Charsets.UTF_8) } }
            val upload = parts.values.firstOrNull { it.contentType.startsWith("image/") || it.contentType.startsWith("video/") }
                ?: return@route Reply.error(400, "invalid_media", "No picture or video in the request")
            val path = "feeds/upload-${UUID.randomUUID()}.${upload.contentType.substringAfter('/')}"
            state.media[path] = Media(upload.contentType, upload.bytes)
            SubmitFeeRequest(field("influencer_id").orEmpty(), field("description"), field("media_type"), "$baseUrl/media/$path")
        } else {
            call.json(SubmitFeeRequest::class.java)
        }
        val influencer = ownInfluencer(userId, request.influencerId)
            ?: return@route Reply.error(403, "forbidden", "Only the creator of ${request.influencerId} can post for it")
        val path = request.mediaPath?.removePrefix("$baseUrl/media/")?.takeIf { it in state.media }
            ?: return@route Reply.error(400, "invalid_media", "No media at ${request.mediaPath}")
        val mediaType = request.mediaType ?: "image"
        // A video's grid shows a still: a placeholder picture beside it.
        val thumbnail = if (mediaType == "video") "$path.png".also { state.media[it] = Media("image/png", solidPng(Color(path.hashCode() and 0xFFFFFF))) } else path
        val feeds = state.feeds
        val post = StoredPost("post-${UUID.randomUUID()}", influencer.id, request.description.orEmpty(), mediaType, path, thumbnail, System.currentTimeMillis())
        feeds.posts.add(0, post)
        Reply.json(gson, PostFeedResponse(post.id))
    }
}

/**
 * The influencer [influencerId] when [userId] created it (in the feeds' or the influencers' state,
 * which the creation flow adds to); the feeds learn of it so its posts carry its name.
 */
private fun BackendStandIn.ownInfluencer(userId: String, influencerId: String): FeedInfluencer? {
    state.feeds.influencers[influencerId]?.let { return it.takeIf { it.creatorUserId == userId } }
    val influencer = state.influencers.all
        .firstOrNull { it.influencerId == influencerId && it.creatorUserId == userId } ?: return null
    return FeedInfluencer(influencer.influencerId, influencer.name.orEmpty(), influencer.genderRaw.orEmpty(), userId)
        .also { state.feeds.influencers[it.id] = it }
}

private fun newJob(posts: PostState, kind: String, userId: String, input: Map<String, String>) =
    GenerationJob(UUID.randomUUID().toString(), kind, userId, input).also { posts.jobs[it.id] = it }

private fun BackendStandIn.progressOf(job: GenerationJob) = minOf(100, job.polls * 100 / state.posts.pollsPerJob)

/** One poll of the caller's job of [kind]: counts it, finishes the job on its last poll, and answers [result]. */
private fun BackendStandIn.poll(call: Call, kind: String, result: (GenerationJob, JobStatus) -> Any): Reply {
    val userId = call.userId ?: return Reply.error(401, "unauthorized", "Sign in first")
    val jobId = call.query["job_id"]?.firstOrNull()
    val job = state.posts.jobs[jobId]?.takeIf { it.kind == kind && it.userId == userId }
        ?: return Reply.error(404, "not_found", "No job $jobId")
    job.polls++
    val status = when {
        job.polls >= state.posts.pollsPerJob -> JobStatus.SUCCEED
        job.polls == 1 -> JobStatus.PENDING
        else -> JobStatus.IN_PROGRESS
    }
    if (status == JobStatus.SUCCEED && job.images.isEmpty()) {
        repeat(state.posts.imagesPerKind[kind] ?: 1) { i ->
            val path = "posts/${job.id}-$i.png"
            state.media[path] = Media("image/png", solidPng(Color((job.input.hashCode() + i * 0x3F2A17) and 0xFFFFFF)))
            job.images += path
        }
    }
    return Reply.json(gson, result(job, status))
}

private fun solidPng(color: Color): ByteArray {
    val image = BufferedImage(360, 450, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { this.color = color; fillRect(0, 0, 360, 450); dispose() }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
