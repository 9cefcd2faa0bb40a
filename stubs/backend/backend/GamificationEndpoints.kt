/*
 * Part of the backend stand-in (BackendStandIn.kt): relationship levels, how they work, the
 * leaderboard and its weekly prizes, and the feedback users send.
 */
package backend

import com.lorvavio.android.vaib.http.model.InfluencerUserLevel
import com.lorvavio.android.vaib.http.model.LevelExplanation
import com.lorvavio.android.vaib.http.model.LevelPerkResponse
import com.lorvavio.android.vaib.http.model.RelationshipLevelResponse
import com.lorvavio.android.vaib.http.model.RelationshipLevelsResponse
import com.lorvavio.android.vaib.http.model.UserPointPrize
import com.lorvavio.android.vaib.http.model.gamification.LeaderboardResponse
import com.lorvavio.android.vaib.http.model.gamification.LeaderboardTimeSpan
import com.lorvavio.android.vaib.http.model.gamification.UserRankResponse
import com.lorvavio.android.vaib.ui.feedback.FeedbackRequest
import com.lorvavio.android.vaib.ui.gamification.Relationship
import java.time.DayOfWeek
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.UUID

/** XP a user earned with an influencer, and when. */
class PointAward(val userId: String, val influencerId: String, val xp: Long, val at: Long)

/** A relationship level: the XP it takes to leave it for the next one (the last one keeps it). */
class StoredLevel(val id: Int, val name: String, val description: String, val xpToNext: Long, val perks: List<String>)

class StoredFeedback(val userId: String?, val content: String, val email: String?)

/**
 * The levels and the rules that turn what users did into XP: each coin a gift cost, and each chat
 * message sent, gives its XP to the user with that influencer.
 */
class GamificationState {
    val levels = mutableListOf(
        StoredLevel(1, "Stranger", "You have just met.", 100, listOf("Say hello")),
        StoredLevel(2, "Acquaintance", "You know each other by name.", 250, listOf("Longer replies")),
        StoredLevel(3, "Friend", "You talk often.", 500, listOf("Voice notes", "Photo replies")),
        StoredLevel(4, "Close friend", "You share secrets.", 1000, listOf("Private photos")),
        StoredLevel(5, "Soulmate", "You are inseparable.", 2000, listOf("Everything unlocked")),
    )
    var xpPerCoin = 1L
    var xpPerMessage = 10L

    /** Prize coins by weekly rank: the first entries for ranks 1, 2, 3..., the last for the rest of the top 100. */
    val weeklyPrizes = mutableListOf(1000L, 500L, 250L, 100L)

    /** Coins a user gets for joining by someone's referral code. */
    var referralBonus = 100L

    /** XP given outside gifts and chats (tests and the start add it here). */
    val awards = mutableListOf<PointAward>()

    val feedback = mutableListOf<StoredFeedback>()
}

/** Every XP award the state holds: gifts sent (by their price), chat messages sent, and the ones added by hand. */
internal fun BackendStandIn.pointAwards(): List<PointAward> {
    val levels = state.gamification
    val prices = state.shop.gifts.values.flatten().associate { it.id to (it.price?.toLongOrNull() ?: 0L) }
    val gifts = state.shop.giftEvents.mapNotNull { event ->
        val sender = event.sender ?: return@mapNotNull null
        val recipient = event.recipient ?: return@mapNotNull null
        val price = prices[event.gift?.giftProductId] ?: 0L
        PointAward(sender.id, recipient.id, price * levels.xpPerCoin, event.timestamp ?: 0L)
    }
    val chats = state.social.conversations.flatMap { (userId, bySlug) ->
        bySlug.flatMap { (slug, messages) ->
            val influencerId = state.influencers.all.firstOrNull { it.slug == slug }
                ?.influencerId ?: return@flatMap emptyList()
            messages.map { PointAward(userId, influencerId, levels.xpPerMessage, it.timestampMillis ?: 0L) }
        }
    }
    return gifts + chats + levels.awards
}

/** The user's level with [influencerId], from the XP of their awards with that influencer. */
internal fun BackendStandIn.levelWith(userId: String, influencerId: String): InfluencerUserLevel {
    var xp = pointAwards().filter { it.userId == userId && it.influencerId == influencerId }.sumOf { it.xp }
    val levels = state.gamification.levels
    var level = levels.first()
    for (next in levels.drop(1)) {
        if (xp < level.xpToNext) break
        xp -= level.xpToNext
        level = next
    }
    return InfluencerUserLevel(
        currentLevelId = Relationship.Level(level.id),
        levelName = level.name,
        xpInLevel = Relationship.Xp(minOf(xp, level.xpToNext).toInt()),
        levelXpThreshold = Relationship.Xp(level.xpToNext.toInt()),
    )
}

/** Users by XP earned since [since], most first; equal XP keeps the earlier user first. */
private fun BackendStandIn.ranking(since: Long): List<UserRankResponse> =
    pointAwards().filter { it.at >= since }
        .groupBy { it.userId }
        .mapValues { (_, awards) -> awards.sumOf { it.xp } }
        .filter { it.value > 0 }
        .entries.sortedByDescending { it.value }
        .mapIndexed { index, (userId, xp) ->
            val profile = state.users[userId]?.profile
            UserRankResponse(userId, index + 1, profile?.username ?: "User ${userId.takeLast(4)}", profile?.profileImageUrl, xp)
        }

/** The start of this week (Monday 00:00 UTC) and of the next, in epoch millis. */
private fun weekBounds(now: Long = System.currentTimeMillis()): Pair<Long, Long> {
    val start = ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(now), ZoneOffset.UTC)
        .with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).truncatedTo(ChronoUnit.DAYS)
    return start.toInstant().toEpochMilli() to start.plusWeeks(1).toInstant().toEpochMilli()
}

/** Ends the week: each of the weekly top 100 gets a pending prize by rank. */
fun BackendStandIn.awardWeeklyPrizes() {
    val prizes = state.gamification.weeklyPrizes
    ranking(weekBounds().first).take(100).forEach { rank ->
        val coins = prizes[minOf(rank.rank!! - 1, prizes.size - 1)]
        state.users[rank.id]?.prizes?.add(UserPointPrize(UUID.randomUUID().toString(), coins))
    }
}

internal fun BackendStandIn.gamificationEndpoints() {
    val levels = state.gamification
    state.influencers.userLevel = { userId, influencerId -> levelWith(userId, influencerId) }
    route("GET", "/user-points/influencer/levels") { _ ->
        Reply.json(gson, RelationshipLevelsResponse(levels.levels.map { level ->
            RelationshipLevelResponse(
                Relationship.Level(level.id), level.name, level.description,
                level.perks.map { LevelPerkResponse(LevelPerkResponse.Description(it, it, "${level.name}: $it")) },
            )
        }))
    }
    route("GET", "/user-points/influencer/how-it-works") { _ ->
        Reply.json(gson, LevelExplanation(
            title = "How levels work",
            sections = listOf(
                "Each coin you spend on a gift gives ${levels.xpPerCoin} XP with that influencer.",
                "Each chat message gives ${levels.xpPerMessage} XP.",
            ) + levels.levels.dropLast(1).map { "${it.name} to the next level: ${it.xpToNext} XP." },
        ))
    }
    route("GET", "/user-points/leaderboard/{period}") { call ->
        val (weekStart, weekEnd) = weekBounds()
        val span = LeaderboardTimeSpan.entries.firstOrNull { it.value == call.params["period"] }
            ?: return@route Reply.error(404, "unknown_period", "No leaderboard period ${call.params["period"]}")
        val since = when (span) {
            LeaderboardTimeSpan.WEEKLY -> weekStart
            LeaderboardTimeSpan.MONTHLY -> ZonedDateTime.now(ZoneOffset.UTC).withDayOfMonth(1).truncatedTo(ChronoUnit.DAYS).toInstant().toEpochMilli()
            LeaderboardTimeSpan.ALL_TIME -> 0L
        }
        val size = call.query["page_size"]?.firstOrNull()?.toInt() ?: 20
        val page = call.query["page_no"]?.firstOrNull()?.toInt() ?: 1
        val ranking = ranking(since)
        Reply.json(gson, LeaderboardResponse(
            ranks = ranking.drop((page - 1) * size).take(size),
            myRank = ranking.firstOrNull { it.id == call.userId },
            endTime = if (span == LeaderboardTimeSpan.WEEKLY) weekEnd else null,
        ))
    }
    route("POST", "/feedback") { call ->
        val request = call.json(FeedbackRequest::class.java)
        if (request.content.isBlank()) return@route Reply.error(400, "empty_feedback", "Feedback needs some text")
        levels.feedback += StoredFeedback(call.userId, request.content, request.email)
        Reply.noContent()
    }
}
