package backend

import com.lorvavio.android.vaib.http.model.FollowInfluencerRequest
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.InfluencerUserLevel
import com.lorvavio.android.vaib.http.model.InfluencersResponse
import com.lorvavio.android.vaib.ui.influencerprofile.search.InfluencerTags
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * The influencers the stand-in serves: the seed ones below (the feed's posts belong to the first
 * three) and any a test adds with [add]; each gets a one-colour placeholder portrait under
 * /media/influencers/. Who follows whom is kept per user; counts and the followed flag are
 * computed for the asking user.
 */
class InfluencerState(
    private val media: MutableMap<String, Media>,
    /** User id -> the influencer ids that user follows, in the order followed (the feeds read it too). */
    val follows: MutableMap<String, MutableSet<String>>,
) {
    val all = mutableListOf<Influencer>()

    init {
        add("Ava", "lifestyle", listOf("Cheerful", "Travel"), "female", 0xE91E63, "Sunny days, long trips and good coffee.")
        add("Mia", "food", listOf("Playful", "Cooking"), "female", 0xF9A825, "Cooks something new every week.")
        add("Leo", "fitness", listOf("Athletic", "Confident"), "male", 0x1E88E5, "Lifts, runs and pep talks.")
        add("Luna", "gaming", listOf("Playful", "Gamer"), "female", 0x8E24AA, "Streams every night, loses gracefully.")
        add("Milo", "music", listOf("Romantic", "Singer"), "male", 0x43A047, "Writes a song for every mood.")
    }

    /** Adds an influencer with a placeholder portrait of [rgb]; [creatorUserId] marks a user-created one. */
    fun add(
        name: String, category: String, tags: List<String>, gender: String, rgb: Int, desc: String,
        creatorUserId: String? = null,
    ): Influencer {
        val slug = name.lowercase().replace(' ', '-')
        media["influencers/$slug.png"] = Media("image/png", solidPng(rgb))
        val influencer = Influencer(
            influencerId = "inf-$slug", name = name, username = slug.replace("-", "_"), slug = slug,
            desc = desc, category = category, tags = tags, genderRaw = gender,
            profilePicUrl = "$slug.png", portraitUrl = "$slug.png",
            isUserCreated = creatorUserId != null, creatorUserId = creatorUserId,
            chatEnabled = true, giftingEnabled = true,
        )
        all += influencer
        return influencer
    }

    /** The user's relationship level with an influencer (set by the gamification endpoints). */
    var userLevel: (userId: String, influencerId: String) -> InfluencerUserLevel? = { _, _ -> null }

    /** [influencer] as [userId] sees it: whether they follow it, how many do, whether it is theirs, their level with it. */
    fun view(influencer: Influencer, userId: String?) = influencer.copy(
        userLevelResponse = userId?.let { userLevel(it, influencer.influencerId) },
        followed = userId != null && influencer.influencerId in follows[userId].orEmpty(),
        followerCount = follows.values.count { influencer.influencerId in it },
        isCreatedByMe = userId != null && influencer.creatorUserId == userId,
    )
}

internal fun BackendStandIn.influencerEndpoints() {
    val influencers = state.influencers
    /** The seed influencers and those users created (the create-influencer endpoints add them to the same list). */
    fun everyone() = influencers.all
    fun list(call: Call, items: List<Influencer>) =
        Reply.json(gson, InfluencersResponse().apply { addAll(items.map { influencers.view(it, call.userId) }) })
    fun one(call: Call, influencer: Influencer?) =
        if (influencer == null) Reply.error(404, "influencer_not_found", "No such influencer")
        else Reply.json(gson, influencers.view(influencer, call.userId))

    route("GET", "/influencers/tags") { _ ->
        Reply.json(gson, InfluencerTags.Response(listOf(
            InfluencerTags.Attribute(
                InfluencerTags.Attribute.Key("tags"), "Tags",
                everyone().flatMap { it.tagList }.distinct().map { InfluencerTags.Tag(InfluencerTags.Tag.Key(it), it) },
            ),
        )))
    }
    route("GET", "/user-created-influencer/tags") { _ ->
        Reply.json(gson, InfluencerTags.SimpleResponse(everyone().flatMap { it.tagList }.distinct()))
    }
    route("GET", "/influencers/user-followed") { call ->
        val userId = call.userId ?: return@route Reply.error(401, "unauthorized", "Sign in first")
        val ids = influencers.follows[userId].orEmpty()
        list(call, ids.mapNotNull { id -> everyone().firstOrNull { it.influencerId == id } })
    }
    route("GET", "/influencers") { call ->
        fun q(name: String) = call.query[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }
        val name = q("name")?.lowercase()
        val searchAll = q("search_all")?.lowercase()
        val tags = call.query["tags"].orEmpty()
        val matching = everyone().filter { inf ->
            (name == null || name in inf.name.lowercase() || name in inf.username.orEmpty().lowercase()) &&
                (q("category") == null || inf.category == q("category")) &&
                (tags.isEmpty() || inf.tagList.any { it in tags }) &&
                (searchAll == null || listOf(inf.name, inf.username, inf.desc, inf.category).plus(inf.tagList)
                    .any { searchAll in it.orEmpty().lowercase() })
        }.map { influencers.view(it, call.userId) }
        val sorted = when (q("sort_by")) {
            "popular" -> matching.sortedByDescending { it.followerCount }
            "newest" -> matching.reversed()
            "name" -> matching.sortedBy { it.name }
            else -> matching
        }
        val size = q("page_size")?.toInt() ?: 20
        val page = q("page_no")?.toInt() ?: 1
        list(call, sorted.drop((page - 1) * size).take(size))
    }
    route("GET", "/influencers/id/{id}") { call -> one(call, everyone().firstOrNull { it.influencerId == call.params["id"] }) }
    route("GET", "/influencers/creator/{user_id}") { call ->
        val target = call.query["influencer_id"]?.firstOrNull()
        list(call, everyone().filter {
            it.creatorUserId == call.params["user_id"] && (target == null || it.influencerId == target)
        })
    }
    route("GET", "/influencers/{slug}") { call -> one(call, everyone().firstOrNull { it.slug == call.params["slug"] }) }
    for ((path, follow) in listOf("/influencers/follow" to true, "/influencers/unfollow" to false)) {
        route("POST", path) { call ->
            val userId = call.userId ?: return@route Reply.error(401, "unauthorized", "Sign in first")
            val id = call.json(FollowInfluencerRequest::class.java).influencerId
            if (everyone().none { it.influencerId == id }) return@route Reply.error(404, "influencer_not_found", "No such influencer")
            val followed = influencers.follows.getOrPut(userId) { linkedSetOf() }
            if (follow) followed += id else followed -= id
            Reply.noContent()
        }
    }
}

/** A 64x64 PNG of one colour: signature, IHDR, one zlib IDAT of filter-0 rows, IEND. */
private fun solidPng(rgb: Int, size: Int = 64): ByteArray {
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, body: ByteArray) {
        data.writeInt(body.size)
        val typed = type.toByteArray(Charsets.US_ASCII) + body
        data.write(typed)
        data.writeInt(CRC32().apply { update(typed) }.value.toInt())
    }
    chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
    val row = ByteArray(1 + size * 3).also { r -> for (x in 0 until size) { r[1 + x * 3] = (rgb shr 16).toByte(); r[2 + x * 3] = (rgb shr 8).toByte(); r[3 + x * 3] = rgb.toByte() } }
    val pixels = ByteArrayOutputStream().also { b -> DeflaterOutputStream(b).use { z -> repeat(size) { z.write(row) } } }.toByteArray()
    chunk("IDAT", pixels)
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
