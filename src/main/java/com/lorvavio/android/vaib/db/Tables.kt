/*
 * Maps each entity to its table in two halves. fields lists the columns an entity binds to, each
 * with the property or converted value that fills it, and read rebuilds the entity from a cursor
 * row by the same column names. Embedded values are flattened under a prefix, so embed("level_",
 * ...) with col("levelName") fills level_levelName. read asks has(prefix) to decide whether an
 * embedded value comes back null. The private helpers supply both halves for embedded types that
 * several tables reuse, and every conversion a col applies on write must be undone the same way in
 * read.
 */
package com.lorvavio.android.vaib.db

import android.database.Cursor
import app.db.media.MediaCollectionDbView
import app.db.media.MediaCollectionEntity
import app.db.media.MediaCollectionRemoteKey
import app.db.media.MediaItemDbView
import app.db.media.MediaItemEntity
import app.db.media.MediaItemRemoteKey
import com.lorvavio.android.vaib.db.mediacollection.UnlockState
import com.lorvavio.android.vaib.http.model.CommentEntity
import com.lorvavio.android.vaib.http.model.CommentListResponse
import com.lorvavio.android.vaib.http.model.CommentPageKind
import com.lorvavio.android.vaib.http.model.CommentRemoteKey
import com.lorvavio.android.vaib.http.model.CommentRequestView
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
import com.lorvavio.android.vaib.http.model.feeds.MediaDisplayRatio
import com.lorvavio.android.vaib.http.model.feeds.Mood
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType
import com.lorvavio.android.vaib.http.model.notification.NotificationCategory
import com.lorvavio.android.vaib.http.model.notification.NotificationEntity
import com.lorvavio.android.vaib.http.model.notification.NotificationRemoteKey
import com.lorvavio.android.vaib.utils.ToggleableState
import database.FeedRemoteKeys
import database.RoomConverters
import database.TagListConverter

/*
 * The sixteen tables of VaibDatabase_Impl's schema, column for column in its order, and how each
 * entity binds into and reads back from them.
 */

private val unlockStateParser = UnlockState.UnlockStateParser()

/**
 * Columns of an InfluencerBrief, embedded under inf_brief_ by FeedTable and under influencer_ by
 * MediaCollectionTable; Cursor.brief reads the same names back.
 */
private fun Fields<InfluencerBrief>.brief() {
    col("influencerId") { it.influencerId }
    col("name") { it.name }
    col("username") { it.username }
    col("profilePicUrl") { it.profilePicUrl }
    col("slug") { it.slug }
    col("creatorUserId") { it.creatorUserId }
    col("isUserCreated") { it.isUserCreated }
    col("isFollowed") { it.isFollowed }
    col("giftingEnabled") { it.giftingEnabled }
}

/**
 * Every brief column is read as nullable, so when has(p) is true, a brief whose fields are all
 * null still comes back as an object. p must be the prefix given to embed: "inf_brief_" reads
 * inf_brief_influencerId, inf_brief_name and so on.
 */
private fun Cursor.brief(p: String): InfluencerBrief? = if (!has(p)) null else InfluencerBrief(
    strOrNull(p + "influencerId"), strOrNull(p + "name"), strOrNull(p + "username"),
    strOrNull(p + "profilePicUrl"), strOrNull(p + "slug"), strOrNull(p + "creatorUserId"),
    boolOrNull(p + "isUserCreated"), boolOrNull(p + "isFollowed"), boolOrNull(p + "giftingEnabled"),
)

/**
 * Width and height of a display ratio, embedded as display_ratio_ by FeedTable and as
 * displayRatio_ by MediaCollectionTable.
 */
private fun Fields<MediaDisplayRatio>.ratio() {
    col("width") { it.width }
    col("height") { it.height }
}

/**
 * Width and height are read with int rather than intOrNull, so once the group is present both are
 * read as required values.
 */
private fun Cursor.ratio(p: String): MediaDisplayRatio? =
    if (!has(p)) null else MediaDisplayRatio(int(p + "width"), int(p + "height"))

/**
 * Columns of an IndividualEntity, embedded as owner_ in comments and as sender_ in notifications.
 */
private fun Fields<IndividualEntity>.individual() {
    col("individualId") { it.individualId }
    col("role") { it.role }
    col("name") { it.name }
    col("profileImageUrl") { it.profileImageUrl }
    col("influencerSlug") { it.influencerSlug }
}

/**
 * role is read back as an IndividualRole name with valueOf, which throws IllegalArgumentException
 * for a name that is no constant. individualId and role are the group's required columns.
 */
private fun Cursor.individual(p: String): IndividualEntity? = if (!has(p)) null else IndividualEntity(
    str(p + "individualId"), IndividualRole.valueOf(str(p + "role")), strOrNull(p + "name"),
    strOrNull(p + "profileImageUrl"), strOrNull(p + "influencerSlug"),
)

/**
 * The three columns of a ToggleableState, embedded as like_ for comments and as hot_ for gift
 * feeds.
 */
private fun Fields<ToggleableState>.toggle() {
    col("displayedCount") { it.displayedCount }
    col("displayedState") { it.displayedState }
    col("actualState") { it.actualState }
}

/**
 * There is no has check here, so the state is never null on read. For example,
 * like_displayedCount, like_displayedState and like_actualState are read as required values in
 * every comment row.
 */
private fun Cursor.toggle(p: String) =
    ToggleableState(int(p + "displayedCount"), bool(p + "displayedState"), bool(p + "actualState"))

/**
 * Feed posts keyed by feedId. The influencer brief, the comment summary and the display ratio are
 * flattened under inf_brief_, comments_ and display_ratio_.
 */
internal object FeedTable : EntityTable<FeedEntity>("feed_table", listOf("feedId")) {
    override val fields = fields<FeedEntity> {
        col("createTime") { it.createTime }
        // hashTags is stored as one string and read back by stringToStringList followed by !!. A
        // stored value the converter turns into null therefore fails the read with a
        // NullPointerException.
        col("hashTags") { TagListConverter.stringListToString(it.hashTags) }
        col("feedId") { it.feedId }
        col("influencerId") { it.influencerId }
        col("postTime") { it.postTime }
        col("title") { it.title }
        col("updateTime") { it.updateTime }
        col("userMood") { it.userMood }
        col("shareUrl") { it.shareUrl }
        col("thumbnailPicPath") { it.thumbnailPicPath }
        col("likeCount") { it.likeCount }
        col("dislikeCount") { it.dislikeCount }
        col("isAd") { it.isAd }
        col("adSequence") { it.adSequence }
        col("adLink") { it.adLink }
        col("isFollowedOnCreate") { it.isFollowedOnCreate }
        embed("inf_brief_", { it.influencerBrief }) { brief() }
        // Written from it.comments; read rebuilds a CommentListResponse only when has("comments_")
        // is true, and comments is null otherwise.
        embed("comments_", { it.comments }) {
            col("postFeedId") { it.postFeedId }
            col("giftFeedId") { it.giftFeedId }
            col("count") { it.count }
            col("nextPageCursor") { it.nextPageCursor }
        }
        embed("display_ratio_", { it.displayRatio }) { ratio() }
    }

    // Nothing ties these names to the col and embed calls above but the strings themselves, so
    // renaming a column means changing both places.
    override fun read(cursor: Cursor) = with(cursor) {
        // userMood is read back with Mood.valueOf: a NULL column gives a null mood, and a string
        // that names no Mood constant makes valueOf throw.
        FeedEntity(
            createTime = strOrNull("createTime"),
            hashTags = TagListConverter.stringToStringList(str("hashTags"))!!,
            feedId = str("feedId"),
            influencerId = strOrNull("influencerId"),
            influencerBrief = brief("inf_brief_"),
            comments = if (!has("comments_")) null else CommentListResponse(
                strOrNull("comments_postFeedId"), strOrNull("comments_giftFeedId"),
                intOrNull("comments_count"), longOrNull("comments_nextPageCursor"),
            ),
            postTime = strOrNull("postTime"),
            title = strOrNull("title"),
            updateTime = strOrNull("updateTime"),
            userMood = strOrNull("userMood")?.let { Mood.valueOf(it) },
            shareUrl = strOrNull("shareUrl"),
            thumbnailPicPath = strOrNull("thumbnailPicPath"),
            likeCount = int("likeCount"),
            dislikeCount = int("dislikeCount"),
            displayRatio = ratio("display_ratio_"),
            isAd = bool("isAd"),
            adSequence = int("adSequence"),
            adLink = strOrNull("adLink"),
            isFollowedOnCreate = boolOrNull("isFollowedOnCreate"),
        )
    }
}

/**
 * Paging keys of the feed: one row per feed item of a queryOwner, keyed by remoteKeysId, with
 * nullable previous and next page numbers.
 */
internal object FeedRemoteKeysTable : EntityTable<FeedRemoteKeys>("feed_remote_keys", listOf("remoteKeysId"), true) {
    override val fields = fields<FeedRemoteKeys> {
        col("remoteKeysId") { it.remoteKeysId }
        col("queryOwner") { it.queryOwner }
        col("feedId") { it.feedId }
        col("prevKey") { it.prevKey }
        col("nextKey") { it.nextKey }
    }

    /**
     * remoteKeysId, queryOwner and feedId are read as required; prevKey and nextKey come back null
     * when their column is NULL.
     */
    override fun read(cursor: Cursor) = with(cursor) {
        FeedRemoteKeys(long("remoteKeysId"), str("queryOwner"), str("feedId"), intOrNull("prevKey"), intOrNull("nextKey"))
    }
}

/**
 * Media attached to a feed post, keyed by the pair id and feed_id, so the same id may recur under
 * different posts.
 */
internal object FeedMediaTable : EntityTable<FeedMediaEntity>("feed_media_table", listOf("id", "feed_id")) {
    override val fields = fields<FeedMediaEntity> {
        col("id") { it.id }
        col("feed_id") { it.feedId }
        embed("media_", { it.media }) {
            col("mediaItemId") { it.mediaItemId }
            col("mediaType") { it.mediaType }
            col("path") { it.path }
            col("thumbnailPicPath") { it.thumbnailPicPath }
            col("durationSeconds") { it.durationSeconds }
        }
    }

    /**
     * media is rebuilt without a has check, so every row yields a FeedMediaData; mediaType and
     * path are read as the group's required columns.
     */
    override fun read(cursor: Cursor) = with(cursor) {
        FeedMediaEntity(
            int("id"), str("feed_id"), FeedMediaData(
                strOrNull("media_mediaItemId"), str("media_mediaType"), str("media_path"),
                strOrNull("media_thumbnailPicPath"), strOrNull("media_durationSeconds"),
            )
        )
    }
}

/**
 * Full influencer profiles keyed by influencerId. name, username and blocked are the columns the
 * followed-list query filters on.
 */
internal object InfluencerTable : EntityTable<Influencer>("influencer_table", listOf("influencerId")) {
    override val fields = fields<Influencer> {
        col("creditPerMin") { it.creditPerMin }
        col("desc") { it.desc }
        col("greetingMessage") { it.greetingMessage }
        col("greetingPicUrl") { it.greetingPicUrl }
        col("greetingVoiceUrl") { it.greetingVoiceUrl }
        col("influencerId") { it.influencerId }
        col("name") { it.name }
        col("username") { it.username }
        col("portraitUrl") { it.portraitUrl }
        col("postPaymentAudioUrl") { it.postPaymentAudioUrl }
        col("profilePicUrl") { it.profilePicUrl }
        col("slug") { it.slug }
        // tags, like the persona's roleplay lists, goes through TagListConverter both ways. It is
        // read with strOrNull, so a NULL column is handed to the converter as null.
        col("tags") { TagListConverter.stringListToString(it.tags) }
        col("twitterUrl") { it.twitterUrl }
        col("isUserCreated") { it.isUserCreated }
        col("creatorUserId") { it.creatorUserId }
        col("isCreatedByMe") { it.isCreatedByMe }
        col("verified") { it.verified }
        col("blocked") { it.blocked }
        col("category") { it.category }
        col("fanCount") { it.fanCount }
        col("followerCount") { it.followerCount }
        col("likeCount") { it.likeCount }
        col("followed") { it.followed }
        col("chatEnabled") { it.chatEnabled }
        col("roleplayEnabled") { it.roleplayEnabled }
        col("giftingEnabled") { it.giftingEnabled }
        col("genderRaw") { it.genderRaw }
        col("chatCount") { it.chatCount }
        // Level id and XP values are stored as ints through RoomConverters, and read turns them
        // back with intToLevel and intToXp. Each pair of converters must invert the other for a
        // level to survive a round trip.
        embed("level_", { it.userLevelResponse }) {
            col("currentLevelId") { RoomConverters.levelToInt(it.currentLevelId) }
            col("levelName") { it.levelName }
            col("xpInLevel") { RoomConverters.xpToInt(it.xpInLevel) }
            col("levelXpThreshold") { RoomConverters.xpToInt(it.levelXpThreshold) }
            col("chatStreak") { it.chatStreak }
        }
        // persona_ and visual_ come back null when has finds the group absent; inside a present
        // group, every column is read as nullable.
        embed("persona_", { it.persona }) {
            col("gender") { it.gender }
            col("intro") { it.intro }
            col("age") { it.age }
            col("ethnicity") { it.ethnicity }
            col("nationality") { it.nationality }
            col("unifiedPersonality") { it.unifiedPersonality }
            col("unifiedExampleDialogues") { it.unifiedExampleDialogues }
            col("roleplayScenarios") { TagListConverter.stringListToString(it.roleplayScenarios) }
            col("roleplayFirstMessages") { TagListConverter.stringListToString(it.roleplayFirstMessages) }
        }
        embed("visual_", { it.visual }) {
            col("hairColor") { it.hairColor }
            col("hairStyle") { it.hairStyle }
            col("faceShape") { it.faceShape }
            col("eyeColor") { it.eyeColor }
            col("bodyType") { it.bodyType }
            col("skinType") { it.skinType }
        }
    }

    /**
     * When has("level_") is true, the three level numbers are read with int, and only
     * level_levelName and level_chatStreak may be NULL.
     */
    override fun read(cursor: Cursor) = with(cursor) {
        Influencer(
            creditPerMin = doubleOrNull("creditPerMin"),
            desc = strOrNull("desc"),
            greetingMessage = strOrNull("greetingMessage"),
            greetingPicUrl = strOrNull("greetingPicUrl"),
            greetingVoiceUrl = strOrNull("greetingVoiceUrl"),
            influencerId = str("influencerId"),
            name = str("name"),
            username = strOrNull("username"),
            portraitUrl = strOrNull("portraitUrl"),
            postPaymentAudioUrl = strOrNull("postPaymentAudioUrl"),
            profilePicUrl = strOrNull("profilePicUrl"),
            slug = str("slug"),
            tags = TagListConverter.stringToStringList(strOrNull("tags")),
            twitterUrl = strOrNull("twitterUrl"),
            isUserCreated = bool("isUserCreated"),
            creatorUserId = strOrNull("creatorUserId"),
            isCreatedByMe = bool("isCreatedByMe"),
            verified = bool("verified"),
            blocked = bool("blocked"),
            category = strOrNull("category"),
            fanCount = strOrNull("fanCount"),
            followerCount = int("followerCount"),
            likeCount = int("likeCount"),
            followed = bool("followed"),
            chatEnabled = bool("chatEnabled"),
            roleplayEnabled = bool("roleplayEnabled"),
            giftingEnabled = bool("giftingEnabled"),
            genderRaw = strOrNull("genderRaw"),
            chatCount = int("chatCount"),
            userLevelResponse = if (!has("level_")) null else InfluencerUserLevel(
                RoomConverters.intToLevel(int("level_currentLevelId")), strOrNull("level_levelName"),
                RoomConverters.intToXp(int("level_xpInLevel")), RoomConverters.intToXp(int("level_levelXpThreshold")),
                intOrNull("level_chatStreak"),
            ),
            persona = if (!has("persona_")) null else Influencer.Persona(
                strOrNull("persona_gender"), strOrNull("persona_intro"), intOrNull("persona_age"),
                strOrNull("persona_ethnicity"), strOrNull("persona_nationality"),
                strOrNull("persona_unifiedPersonality"), strOrNull("persona_unifiedExampleDialogues"),
                TagListConverter.stringToStringList(strOrNull("persona_roleplayScenarios")),
                TagListConverter.stringToStringList(strOrNull("persona_roleplayFirstMessages")),
            ),
            visual = if (!has("visual_")) null else Influencer.Visual(
                strOrNull("visual_hairColor"), strOrNull("visual_hairStyle"), strOrNull("visual_faceShape"),
                strOrNull("visual_eyeColor"), strOrNull("visual_bodyType"), strOrNull("visual_skinType"),
            ),
        )
    }
}

/**
 * Paging keys for influencer lists. Each row links an influencerId to page numbers and to the
 * request that produced it, flattened under request_ so the DAOs can match a request column by
 * column.
 */
internal object InfluencerRemoteKeyTable :
    EntityTable<InfluencerRemoteKey>("influencer_remote_key_table", listOf("keyId"), true) {
    override val fields = fields<InfluencerRemoteKey> {
        col("keyId") { it.keyId }
        col("influencerId") { it.influencerId }
        // Column names differ from the properties here: prevKey is stored as previousPageNumber,
        // nextKey as nextPageNumber, and endOfList as endOfPaginationReached.
        col("previousPageNumber") { it.prevKey }
        col("nextPageNumber") { it.nextKey }
        col("endOfPaginationReached") { it.endOfList }
        embed("request_", { it.request }) {
            col("rawPath") { it.rawPath }
            col("searchName") { it.searchName }
            col("category") { it.category }
            col("sortBy") { it.sortBy }
            // The tags list is stored as its TagListConverter string, and that string is what the
            // DAOs' tags argument is compared against.
            col("tags") { TagListConverter.stringListToString(it.tags) }
            col("searchAll") { it.searchAll }
            col("relationshipLevel") { it.relationshipLevel }
        }
    }

    /**
     * The request is rebuilt with no has check. A key written with every request field null
     * therefore reads back as an InfluencerRequest of nulls, not as a null request.
     */
    override fun read(cursor: Cursor) = with(cursor) {
        InfluencerRemoteKey(
            long("keyId"), str("influencerId"), intOrNull("previousPageNumber"), intOrNull("nextPageNumber"),
            bool("endOfPaginationReached"), InfluencerRequest(
                strOrNull("request_rawPath"), strOrNull("request_searchName"), strOrNull("request_category"),
                strOrNull("request_sortBy"), TagListConverter.stringToStringList(strOrNull("request_tags")),
                strOrNull("request_searchAll"), intOrNull("request_relationshipLevel"),
            )
        )
    }
}

/**
 * Comments keyed by commentId in the table named CommentEntity. The owner is an individual under
 * owner_, and the like state is a toggle under like_.
 */
internal object CommentTable : EntityTable<CommentEntity>("CommentEntity", listOf("commentId")) {
    override val fields = fields<CommentEntity> {
        col("commentId") { it.commentId }
        col("timestamp") { it.timestamp }
        col("content") { it.content }
        col("replyTotalCount") { it.replyTotalCount }
        col("displayedReplyTo") { it.displayedReplyTo }
        col("status") { it.status }
        // errorEntity is turned into a string by RoomConverters.errorToString and read back with
        // stringToError from a nullable column.
        col("errorEntity") { RoomConverters.errorToString(it.errorEntity) }
        embed("owner_", { it.owner }) { individual() }
        embed("like_", { it.like }) { toggle() }
    }

    /**
     * status must hold a CommentEntity.Status name. owner comes back null when has("owner_") is
     * false, while like is always built.
     */
    override fun read(cursor: Cursor) = with(cursor) {
        CommentEntity(
            str("commentId"), long("timestamp"), str("content"), int("replyTotalCount"),
            strOrNull("displayedReplyTo"), CommentEntity.Status.valueOf(str("status")),
            RoomConverters.stringToError(strOrNull("errorEntity")), individual("owner_"), toggle("like_"),
        )
    }
}

/**
 * Comment paging cursors, stored as longs, together with the GetCommentRequest they belong to,
 * flattened under request_.
 */
internal object CommentRemoteKeyTable : EntityTable<CommentRemoteKey>("CommentRemoteKey", listOf("keyId"), true) {
    override val fields = fields<CommentRemoteKey> {
        col("keyId") { it.keyId }
        // CommentEntity has a commentId column too. readCommentView runs both reads on one view
        // row, so both entities take their commentId from the same column.
        col("commentId") { it.commentId }
        col("prevPageCursor") { it.prevPageCursor }
        col("currentPageCursor") { it.currentPageCursor }
        col("nextPageCursor") { it.nextPageCursor }
        embed("request_", { it.request }) {
            col("feedId") { it.feedId }
            col("feedKind") { it.feedKind }
            col("pageKind") { it.pageKind }
            col("replyTo") { it.replyTo }
            col("rootCommentId") { it.rootCommentId }
            col("childCommentId") { it.childCommentId }
        }
    }

    /**
     * request_feedKind and request_pageKind are read back as FeedKind and CommentPageKind names,
     * and request_feedId is required, so every key row carries a full request.
     */
    override fun read(cursor: Cursor) = with(cursor) {
        CommentRemoteKey(
            long("keyId"), str("commentId"), longOrNull("prevPageCursor"), longOrNull("currentPageCursor"),
            longOrNull("nextPageCursor"), GetCommentRequest(
                str("request_feedId"), FeedKind.valueOf(str("request_feedKind")),
                CommentPageKind.valueOf(str("request_pageKind")), strOrNull("request_replyTo"),
                strOrNull("request_rootCommentId"), strOrNull("request_childCommentId"),
            )
        )
    }
}

/** A row of CommentRequestView or CommentRequestViewNoDeleted. */
internal fun readCommentView(cursor: Cursor) =
    CommentRequestView(CommentTable.read(cursor), CommentRemoteKeyTable.read(cursor))

/**
 * Follow rows: a keyId plus the followed influencerId, which the followed-list query joins to
 * influencer_table.
 */
internal object FollowedInfluencerTable :
    EntityTable<FollowedInfluencerEntity>("followed_influencer_table", listOf("keyId"), true) {
    override val fields = fields<FollowedInfluencerEntity> {
        col("keyId") { it.keyId }
        col("influencerId") { it.influencerId }
    }

    override fun read(cursor: Cursor) = FollowedInfluencerEntity(cursor.long("keyId"), cursor.str("influencerId"))
}

/**
 * Notifications keyed by notificationId. The comment_, feed_ and referral_ groups come back null
 * when has reports them absent, and the sender goes through individual under sender_.
 */
internal object NotificationTable : EntityTable<NotificationEntity>("NotificationEntity", listOf("notificationId")) {
    override val fields = fields<NotificationEntity> {
        col("notificationId") { it.notificationId }
        col("category") { it.category }
        col("timestamp") { it.timestamp }
        col("contentTemplate") { it.contentTemplate }
        embed("comment_", { it.comment }) {
            col("commentId") { it.commentId }
            col("replyTo") { it.replyTo }
            col("content") { it.content }
        }
        embed("feed_", { it.feed }) {
            col("feedId") { it.feedId }
            col("influencerId") { it.influencerId }
            col("thumbnailPicPath") { it.thumbnailPicPath }
        }
        embed("sender_", { it.sender }) { individual() }
        embed("referral_", { it.referral }) { col("amount") { it.amount } }
    }

    /**
     * category must hold a NotificationCategory name. notificationId, timestamp and
     * contentTemplate are read as required, while every column inside the optional groups is
     * nullable.
     */
    override fun read(cursor: Cursor) = with(cursor) {
        NotificationEntity(
            str("notificationId"), NotificationCategory.valueOf(str("category")), long("timestamp"),
            str("contentTemplate"),
            if (!has("comment_")) null else NotificationEntity.Comment(
                strOrNull("comment_commentId"), strOrNull("comment_replyTo"), strOrNull("comment_content"),
            ),
            if (!has("feed_")) null else NotificationEntity.Feed(
                strOrNull("feed_feedId"), strOrNull("feed_influencerId"), strOrNull("feed_thumbnailPicPath"),
            ),
            individual("sender_"),
            if (!has("referral_")) null else NotificationEntity.Referral(strOrNull("referral_amount")),
        )
    }
}

/**
 * Each notification key keeps only a next cursor; no previous cursor is stored.
 */
internal object NotificationRemoteKeyTable :
    EntityTable<NotificationRemoteKey>("NotificationRemoteKey", listOf("keyId"), true) {
    override val fields = fields<NotificationRemoteKey> {
        col("keyId") { it.keyId }
        col("notificationId") { it.notificationId }
        col("nextPageCursor") { it.nextPageCursor }
    }

    override fun read(cursor: Cursor) = with(cursor) {
        NotificationRemoteKey(long("keyId"), str("notificationId"), longOrNull("nextPageCursor"))
    }
}

/**
 * Gift feed entries keyed by giftFeedId. The giftInfo_, user_ and influencer_ groups are always
 * rebuilt, giftMedia_ is optional, and hot_ holds a toggle state.
 */
internal object GiftFeedTable : EntityTable<GiftFeedEntity>("GiftFeedEntity", listOf("giftFeedId")) {
    override val fields = fields<GiftFeedEntity> {
        col("giftFeedId") { it.giftFeedId }
        col("rewardType") { it.rewardType }
        col("commentCount") { it.commentCount }
        col("timestamp") { it.timestamp }
        col("contentUser") { it.contentUser }
        col("contentInfluencer") { it.contentInfluencer }
        embed("giftInfo_", { it.giftInfo }) {
            col("giftProductId") { it.giftProductId }
            col("name") { it.name }
        }
        embed("user_", { it.user }) {
            col("id") { it.id }
            col("username") { it.username }
            col("profileImageUrl") { it.profileImageUrl }
        }
        // influencer_ is a column prefix within this table, not a reference to influencer_table.
        embed("influencer_", { it.influencer }) {
            col("id") { it.id }
            col("name") { it.name }
            col("profileImageUrl") { it.profileImageUrl }
        }
        embed("giftMedia_", { it.giftMedia }) {
            col("id") { it.id }
            col("thumbnailPicPath") { it.thumbnailPicPath }
            col("influencerId") { it.influencerId }
        }
        embed("hot_", { it.hotState }) { toggle() }
    }

    override fun read(cursor: Cursor) = with(cursor) {
        // user_id, user_username, influencer_id, influencer_name and both giftInfo_ columns are
        // read with str, so those groups have no null form. Only giftMedia_ is checked with has.
        GiftFeedEntity(
            str("giftFeedId"), str("rewardType"), int("commentCount"), longOrNull("timestamp"),
            str("contentUser"), str("contentInfluencer"),
            GiftFeedEntity.GiftInfo(str("giftInfo_giftProductId"), str("giftInfo_name")),
            GiftFeedEntity.Sender(str("user_id"), str("user_username"), strOrNull("user_profileImageUrl")),
            GiftFeedEntity.Recipient(str("influencer_id"), str("influencer_name"), strOrNull("influencer_profileImageUrl")),
            if (!has("giftMedia_")) null else GiftFeedEntity.GiftMedia(
                strOrNull("giftMedia_id"), strOrNull("giftMedia_thumbnailPicPath"), strOrNull("giftMedia_influencerId"),
            ),
            toggle("hot_"),
        )
    }
}

/**
 * The request is written as a plain request_influencerId column rather than an embed, but it keeps
 * the request_ naming, and read always wraps it in a GiftFeedRequest.
 */
internal object GiftFeedRemoteKeyTable : EntityTable<GiftFeedRemoteKey>("GiftFeedRemoteKey", listOf("keyId"), true) {
    override val fields = fields<GiftFeedRemoteKey> {
        col("keyId") { it.keyId }
        col("giftFeedId") { it.giftFeedId }
        col("nextPageCursor") { it.nextPageCursor }
        col("request_influencerId") { it.request.influencerId }
    }

    override fun read(cursor: Cursor) = with(cursor) {
        GiftFeedRemoteKey(
            long("keyId"), str("giftFeedId"), longOrNull("nextPageCursor"),
            GiftFeedRequest(strOrNull("request_influencerId")),
        )
    }
}

/**
 * Media collections keyed by mediaCollectionId, with an influencer brief under influencer_ and a
 * display ratio under displayRatio_.
 */
internal object MediaCollectionTable :
    EntityTable<MediaCollectionEntity>("MediaCollectionEntity", listOf("mediaCollectionId")) {
    override val fields = fields<MediaCollectionEntity> {
        col("mediaCollectionId") { it.mediaCollectionId }
        col("createTime") { it.createTime }
        col("hotness") { it.hotness }
        // lockState goes through the file's single UnlockStateParser, with toDatabaseValue on
        // write and fromString on read. It is read with str, so the column is treated as required.
        col("lockState") { unlockStateParser.toDatabaseValue(it.lockState) }
        col("lockedText") { it.lockedText }
        embed("influencer_", { it.influencerBrief }) { brief() }
        embed("displayRatio_", { it.displayRatio }) { ratio() }
    }

    override fun read(cursor: Cursor) = with(cursor) {
        MediaCollectionEntity(
            mediaCollectionId = str("mediaCollectionId"),
            influencerBrief = brief("influencer_"),
            createTime = strOrNull("createTime"),
            displayRatio = ratio("displayRatio_"),
            hotness = strOrNull("hotness"),
            lockState = unlockStateParser.fromString(str("lockState")),
            lockedText = str("lockedText"),
        )
    }
}

/**
 * Collection paging keys. collectionRequest is serialized whole by RoomConverters.requestToString
 * and parsed back by stringToRequest, and the page numbers are nullable.
 */
internal object MediaCollectionRemoteKeyTable :
    EntityTable<MediaCollectionRemoteKey>("MediaCollectionRemoteKey", listOf("keyId"), true) {
    override val fields = fields<MediaCollectionRemoteKey> {
        col("keyId") { it.keyId }
        col("parentCollectionId") { it.parentCollectionId }
        col("collectionRequest") { RoomConverters.requestToString(it.collectionRequest) }
        col("prevKey") { it.prevKey }
        col("currentKey") { it.currentKey }
        col("nextKey") { it.nextKey }
    }

    override fun read(cursor: Cursor) = with(cursor) {
        MediaCollectionRemoteKey(
            long("keyId"), str("parentCollectionId"), RoomConverters.stringToRequest(str("collectionRequest")),
            intOrNull("prevKey"), intOrNull("currentKey"), intOrNull("nextKey"),
        )
    }
}

/**
 * Media items of a collection. mediaType must hold a SocialMediaType name, thumbnailPicPath is
 * read as required, and durationSeconds is read as nullable.
 */
internal object MediaItemTable : EntityTable<MediaItemEntity>("MediaItemEntity", listOf("mediaItemId")) {
    override val fields = fields<MediaItemEntity> {
        col("mediaItemId") { it.mediaItemId }
        col("parentCollectionId") { it.parentCollectionId }
        col("path") { it.path }
        col("mediaType") { it.mediaType }
        col("thumbnailPicPath") { it.thumbnailPicPath }
        col("durationSeconds") { it.durationSeconds }
    }

    override fun read(cursor: Cursor) = with(cursor) {
        MediaItemEntity(
            str("mediaItemId"), str("parentCollectionId"), str("path"),
            SocialMediaType.valueOf(str("mediaType")), str("thumbnailPicPath"), strOrNull("durationSeconds"),
        )
    }
}

/**
 * Item paging keys keep only the parent item id and the serialized collection request, which is
 * converted the same way as in MediaCollectionRemoteKeyTable.
 */
internal object MediaItemRemoteKeyTable : EntityTable<MediaItemRemoteKey>("MediaItemRemoteKey", listOf("keyId"), true) {
    override val fields = fields<MediaItemRemoteKey> {
        col("keyId") { it.keyId }
        col("parentItemId") { it.parentItemId }
        col("collectionRequest") { RoomConverters.requestToString(it.collectionRequest) }
    }

    override fun read(cursor: Cursor) = with(cursor) {
        MediaItemRemoteKey(long("keyId"), str("parentItemId"), RoomConverters.stringToRequest(str("collectionRequest")))
    }
}

/** A row of MediaCollectionDbView. */
internal fun readCollectionView(cursor: Cursor) =
    MediaCollectionDbView(MediaCollectionTable.read(cursor), MediaCollectionRemoteKeyTable.read(cursor))

/** A row of MediaItemDbView. */
internal fun readItemView(cursor: Cursor) = MediaItemDbView(MediaItemTable.read(cursor), MediaItemRemoteKeyTable.read(cursor))
