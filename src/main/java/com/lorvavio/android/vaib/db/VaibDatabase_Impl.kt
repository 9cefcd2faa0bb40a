/*
 * Builds and runs the app's Room database: it hands out one lazily built DAO per interface and,
 * through RoomOpenHelper, creates, validates, wipes and opens a SQLite schema of sixteen tables
 * and four views. When the file opens, RoomOpenHelper calls the delegate inside createOpenHelper.
 * A new file gets createAllTables then onCreate. An upgrade gets onPreMigrate, then the
 * migrations, then onValidateSchema, then onPostMigrate. Every open ends with onOpen. The DDL
 * strings, the identity hash in room_master_table and the expected TableInfo and ViewInfo objects
 * must stay in step. createInvalidationTracker lists the same tables and views for change
 * notification, and clearAllTables empties every table in one transaction.
 */
package com.lorvavio.android.vaib.db

import giftfeed.GiftFeedDao
import giftfeed.GiftFeedRemoteKeyDao
import notification.NotificationDao
import notification.NotificationRemoteKeyDao
import app.db.media.MediaItemDao
import database.FeedDao
import database.FeedItem
import database.FollowedInfluencerDao
import database.StorageProvider

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.lorvavio.android.vaib.db.gift.GiftFeedDao_Impl
import com.lorvavio.android.vaib.db.gift.GiftFeedRemoteKeyDao_Impl
import com.lorvavio.android.vaib.db.mediacollection.MediaCollectionDao
import com.lorvavio.android.vaib.db.mediacollection.MediaCollectionDao_Impl
import com.lorvavio.android.vaib.db.mediacollection.MediaCollectionRemoteKeyDao
import com.lorvavio.android.vaib.db.mediacollection.MediaCollectionRemoteKeyDao_Impl
import com.lorvavio.android.vaib.db.mediacollection.MediaItemDao_Impl
import com.lorvavio.android.vaib.db.mediacollection.MediaItemRemoteKeyDao
import com.lorvavio.android.vaib.db.mediacollection.MediaItemRemoteKeyDao_Impl
import com.lorvavio.android.vaib.db.notification.NotificationDao_Impl
import com.lorvavio.android.vaib.db.notification.NotificationRemoteKeyDao_Impl

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Concrete database class. Each DAO field is a Kotlin lazy delegate that passes this instance to
 * its DAO constructor on first use. RoomDatabase calls createOpenHelper and
 * createInvalidationTracker while it initializes. Creating the helper does not open the file;
 * SQLite opens it on the first readable or writable database request, and only then do the schema
 * callbacks below run.
 */
@StabilityInferred(parameters = 0)
class VaibDatabase_Impl : VaibDatabase() {
    /**
     * Kotlin's lazy uses synchronized initialization by default. If several threads call feedDao()
     * at the same moment, FeedDao_Impl is still constructed once, and every later call returns
     * that same instance. The fields below follow the same pattern, so a DAO that no caller ever
     * asks for is never created.
     */
    private val feedDao: Lazy<FeedDao> = lazy {
        FeedDao_Impl(this)
    }

    /**
     * This field is declared with the type FeedItem even though it holds InfluencerDao_Impl. It
     * must stay assignable to the return type of influencerDao() declared in VaibDatabase, because
     * the getter returns it unchanged. getRequiredTypeConverters registers this DAO under
     * FeedItem::class.java as well.
     */
    private val influencerDao: Lazy<FeedItem> = lazy {
        InfluencerDao_Impl(this)
    }

    /**
     * Declared as StorageProvider, so InfluencerRemoteKeyDao_Impl must implement StorageProvider
     * for this assignment to compile. The converter map later uses StorageProvider::class.java as
     * this DAO's key, so the field type and the key change together.
     */
    private val influencerRemoteKeyDao: Lazy<StorageProvider> = lazy {
        InfluencerRemoteKeyDao_Impl(this)
    }

    /**
     * Like the other fields, CommentDao_Impl receives this database and is built only when
     * commentDao() is first called.
     */
    private val commentDao: Lazy<CommentDao> = lazy {
        CommentDao_Impl(this)
    }

    /**
     * CommentRemoteKeyDao_Impl is stored under the type CommentDao2. getRequiredTypeConverters
     * also keys its converters by CommentDao2::class.java, so renaming or retyping one side means
     * updating the other.
     */
    private val commentRemoteKeyDao: Lazy<CommentDao2> = lazy {
        CommentRemoteKeyDao_Impl(this)
    }

    /**
     * FollowedInfluencerDao works over followed_influencer_table. That table has no index on
     * influencerId (see createAllTables), so every lookup by that column is a full scan.
     */
    private val followedInfluencerDao: Lazy<FollowedInfluencerDao> = lazy {
        FollowedInfluencerDao_Impl(this)
    }

    /**
     * NotificationDao_Impl and the remote-key DAO below touch two tables linked by a cascading
     * foreign key. Deleting a notification through this DAO removes its key rows as well, once
     * onOpen has turned foreign keys on.
     */
    private val notificationDao: Lazy<NotificationDao> = lazy {
        NotificationDao_Impl(this)
    }

    private val notificationRemoteKeyDao: Lazy<NotificationRemoteKeyDao> = lazy {
        NotificationRemoteKeyDao_Impl(this)
    }

    /**
     * GiftFeedRemoteKey has a unique index on giftFeedId alone. Writes made through the remote-key
     * DAO below therefore allow at most one key row per gift feed.
     */
    private val giftFeedDao: Lazy<GiftFeedDao> = lazy {
        GiftFeedDao_Impl(this)
    }

    private val giftFeedRemoteKeyDao: Lazy<GiftFeedRemoteKeyDao> = lazy {
        GiftFeedRemoteKeyDao_Impl(this)
    }

    /**
     * The four media DAOs below operate on tables chained by cascading foreign keys: collection to
     * collection key, collection to item, and item to item key. A delete made through one DAO can
     * remove rows that the others read.
     */
    private val mediaCollectionDao: Lazy<MediaCollectionDao> = lazy {
        MediaCollectionDao_Impl(this)
    }

    private val mediaCollectionRemoteKeyDao: Lazy<MediaCollectionRemoteKeyDao> = lazy {
        MediaCollectionRemoteKeyDao_Impl(this)
    }

    /**
     * The MediaItemDao interface is imported from the app.db.media package, while
     * MediaItemDao_Impl comes from the mediacollection package. The import list decides which
     * types these two names resolve to.
     */
    private val mediaItemDao: Lazy<MediaItemDao> = lazy {
        MediaItemDao_Impl(this)
    }

    private val mediaItemRemoteKeyDao: Lazy<MediaItemRemoteKeyDao> = lazy {
        MediaItemRemoteKeyDao_Impl(this)
    }

    /**
     * Each getter below returns the lazy value. The first call constructs the DAO and later calls
     * return the cached instance, so callers may fetch a DAO each time they need it instead of
     * holding on to it.
     */
    override fun feedDao(): FeedDao {
        return feedDao.value
    }

    /**
     * Returns the InfluencerDao_Impl instance typed as FeedItem, so callers see only the members
     * of FeedItem.
     */
    override fun influencerDao(): FeedItem {
        return influencerDao.value
    }

    /**
     * Returns the InfluencerRemoteKeyDao_Impl instance typed as StorageProvider. The same object
     * is returned on every call.
     */
    override fun influencerRemoteKeyDao(): StorageProvider {
        return influencerRemoteKeyDao.value
    }

    override fun commentDao(): CommentDao {
        return commentDao.value
    }

    /**
     * Returns the CommentRemoteKeyDao_Impl instance typed as CommentDao2.
     */
    override fun commentRemoteKeyDao(): CommentDao2 {
        return commentRemoteKeyDao.value
    }

    override fun followedInfluencerDao(): FollowedInfluencerDao {
        return followedInfluencerDao.value
    }

    override fun notificationDao(): NotificationDao {
        return notificationDao.value
    }

    override fun notificationRemoteKeyDao(): NotificationRemoteKeyDao {
        return notificationRemoteKeyDao.value
    }

    override fun giftFeedDao(): GiftFeedDao {
        return giftFeedDao.value
    }

    override fun giftFeedRemoteKeyDao(): GiftFeedRemoteKeyDao {
        return giftFeedRemoteKeyDao.value
    }

    override fun mediaCollectionDao(): MediaCollectionDao {
        return mediaCollectionDao.value
    }

    override fun mediaCollectionRemoteKeyDao(): MediaCollectionRemoteKeyDao {
        return mediaCollectionRemoteKeyDao.value
    }

    override fun mediaItemDao(): MediaItemDao {
        return mediaItemDao.value
    }

    /**
     * This is the last DAO getter. Each getter matches one lazy field above and one entry in
     * getRequiredTypeConverters.
     */
    override fun mediaItemRemoteKeyDao(): MediaItemRemoteKeyDao {
        return mediaItemRemoteKeyDao.value
    }

    /**
     * Builds the SupportSQLiteOpenHelper that RoomDatabase uses for its connections. The schema
     * callbacks are wrapped in RoomOpenHelper, and the result is given to the factory from the
     * configuration. The builder's factory chooses the SQLite implementation, while the delegate
     * here decides how the schema is created, checked and opened.
     */
    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(20) declares schema version 20, which RoomOpenHelper compares with the file's
        // user_version. An equal version only checks the stored identity hash. A lower version
        // runs migrations or, if the builder allows it, the destructive path through dropAllTables
        // and createAllTables. The first string after the delegate must equal the hash that
        // createAllTables writes into room_master_table; if the stored hash differs, Room refuses
        // to open the file.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(20) {
            // Runs on a new file, and after dropAllTables on the destructive path. Tables and
            // indexes use IF NOT EXISTS, but the four CREATE VIEW statements do not, so this only
            // succeeds when those views are absent. Every column, type and NOT NULL flag here must
            // match the TableInfo entries in onValidateSchema, or validation fails as soon as a
            // migration finishes.
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // feedId is the only primary key column, so a second row with the same feedId
                // conflicts. likeCount, dislikeCount, isAd and adSequence are NOT NULL integers.
                // Integer columns such as isFollowedOnCreate and inf_brief_isFollowed are nullable
                // and can read back as NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `feed_table` (`createTime` TEXT, `hashTags` TEXT NOT NULL, `feedId` TEXT NOT NULL, `influencerId` TEXT, `postTime` TEXT, `title` TEXT, `updateTime` TEXT, `userMood` TEXT, `shareUrl` TEXT, `thumbnailPicPath` TEXT, `likeCount` INTEGER NOT NULL, `dislikeCount` INTEGER NOT NULL, `isAd` INTEGER NOT NULL, `adSequence` INTEGER NOT NULL, `adLink` TEXT, `isFollowedOnCreate` INTEGER, `inf_brief_influencerId` TEXT, `inf_brief_name` TEXT, `inf_brief_username` TEXT, `inf_brief_profilePicUrl` TEXT, `inf_brief_slug` TEXT, `inf_brief_creatorUserId` TEXT, `inf_brief_isUserCreated` INTEGER, `inf_brief_isFollowed` INTEGER, `inf_brief_giftingEnabled` INTEGER, `comments_postFeedId` TEXT, `comments_giftFeedId` TEXT, `comments_count` INTEGER, `comments_nextPageCursor` INTEGER, `display_ratio_width` INTEGER, `display_ratio_height` INTEGER, PRIMARY KEY(`feedId`))")
                // remoteKeysId is AUTOINCREMENT, so SQLite never reuses an id, even after rows are
                // deleted. The sqlite_sequence table keeps the highest id handed out so far.
                db.execSQL("CREATE TABLE IF NOT EXISTS `feed_remote_keys` (`remoteKeysId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `queryOwner` TEXT NOT NULL, `feedId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER)")
                // This unique index allows one row per (feedId, queryOwner) pair. The same feed
                // can have keys under two owners, but a second insert with an existing pair fails
                // unless the statement names a conflict strategy.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_feed_remote_keys_feedId_queryOwner` ON `feed_remote_keys` (`feedId`, `queryOwner`)")
                // The composite primary key (id, feed_id) lets the same id repeat across different
                // feeds. Deleting a feed_table row deletes its media rows through ON DELETE
                // CASCADE, but only on connections where onOpen has turned foreign_keys on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `feed_media_table` (`id` INTEGER NOT NULL, `feed_id` TEXT NOT NULL, `media_mediaItemId` TEXT, `media_mediaType` TEXT NOT NULL, `media_path` TEXT NOT NULL, `media_thumbnailPicPath` TEXT, `media_durationSeconds` TEXT, PRIMARY KEY(`id`, `feed_id`), FOREIGN KEY(`feed_id`) REFERENCES `feed_table`(`feedId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // SQLite does not index a foreign key's child column by itself. The primary key
                // index starts with id, so it cannot serve lookups by feed_id; without this index,
                // every cascade from feed_table would scan feed_media_table.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_feed_media_table_feed_id` ON `feed_media_table` (`feed_id`)")
                // influencerId is the primary key, and name and slug are NOT NULL text.
                // creditPerMin is the only REAL column. fanCount is stored as TEXT, while
                // followerCount, likeCount and chatCount are NOT NULL INTEGERs, so these counts
                // read back as different types.
                db.execSQL("CREATE TABLE IF NOT EXISTS `influencer_table` (`creditPerMin` REAL, `desc` TEXT, `greetingMessage` TEXT, `greetingPicUrl` TEXT, `greetingVoiceUrl` TEXT, `influencerId` TEXT NOT NULL, `name` TEXT NOT NULL, `username` TEXT, `portraitUrl` TEXT, `postPaymentAudioUrl` TEXT, `profilePicUrl` TEXT, `slug` TEXT NOT NULL, `tags` TEXT, `twitterUrl` TEXT, `isUserCreated` INTEGER NOT NULL, `creatorUserId` TEXT, `isCreatedByMe` INTEGER NOT NULL, `verified` INTEGER NOT NULL, `blocked` INTEGER NOT NULL, `category` TEXT, `fanCount` TEXT, `followerCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `followed` INTEGER NOT NULL, `chatEnabled` INTEGER NOT NULL, `roleplayEnabled` INTEGER NOT NULL, `giftingEnabled` INTEGER NOT NULL, `genderRaw` TEXT, `chatCount` INTEGER NOT NULL, `level_currentLevelId` INTEGER, `level_levelName` TEXT, `level_xpInLevel` INTEGER, `level_levelXpThreshold` INTEGER, `level_chatStreak` INTEGER, `persona_gender` TEXT, `persona_intro` TEXT, `persona_age` INTEGER, `persona_ethnicity` TEXT, `persona_nationality` TEXT, `persona_unifiedPersonality` TEXT, `persona_unifiedExampleDialogues` TEXT, `persona_roleplayScenarios` TEXT, `persona_roleplayFirstMessages` TEXT, `visual_hairColor` TEXT, `visual_hairStyle` TEXT, `visual_faceShape` TEXT, `visual_eyeColor` TEXT, `visual_bodyType` TEXT, `visual_skinType` TEXT, PRIMARY KEY(`influencerId`))")
                // endOfPaginationReached is a NOT NULL integer, and every request_ column is
                // nullable. keyId is AUTOINCREMENT, so its ids only ever grow.
                db.execSQL("CREATE TABLE IF NOT EXISTS `influencer_remote_key_table` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `influencerId` TEXT NOT NULL, `previousPageNumber` INTEGER, `nextPageNumber` INTEGER, `endOfPaginationReached` INTEGER NOT NULL, `request_rawPath` TEXT, `request_searchName` TEXT, `request_category` TEXT, `request_sortBy` TEXT, `request_tags` TEXT, `request_searchAll` TEXT, `request_relationshipLevel` INTEGER)")
                // Each of the seven unique indexes pairs influencerId with one request_ column.
                // SQLite treats NULLs as distinct in a unique index. Two rows for influencer a
                // with request_sortBy NULL both pass that index, but two rows for a with
                // request_category 'x' conflict even if every other request field differs.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_influencer_remote_key_table_influencerId_request_rawPath` ON `influencer_remote_key_table` (`influencerId`, `request_rawPath`)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_influencer_remote_key_table_influencerId_request_searchName` ON `influencer_remote_key_table` (`influencerId`, `request_searchName`)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_influencer_remote_key_table_influencerId_request_category` ON `influencer_remote_key_table` (`influencerId`, `request_category`)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_influencer_remote_key_table_influencerId_request_sortBy` ON `influencer_remote_key_table` (`influencerId`, `request_sortBy`)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_influencer_remote_key_table_influencerId_request_tags` ON `influencer_remote_key_table` (`influencerId`, `request_tags`)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_influencer_remote_key_table_influencerId_request_searchAll` ON `influencer_remote_key_table` (`influencerId`, `request_searchAll`)")
                // request_relationshipLevel is INTEGER, the only non-text request field. Its
                // unique index follows the same NULL rule as the six above.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_influencer_remote_key_table_influencerId_request_relationshipLevel` ON `influencer_remote_key_table` (`influencerId`, `request_relationshipLevel`)")
                // status is NOT NULL text, and the view CommentRequestViewNoDeleted filters out
                // the value 'DELETED'. like_displayedCount, like_displayedState and
                // like_actualState are separate NOT NULL integers, so each insert must supply all
                // three.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CommentEntity` (`commentId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `content` TEXT NOT NULL, `replyTotalCount` INTEGER NOT NULL, `displayedReplyTo` TEXT, `status` TEXT NOT NULL, `errorEntity` TEXT, `owner_individualId` TEXT, `owner_role` TEXT, `owner_name` TEXT, `owner_profileImageUrl` TEXT, `owner_influencerSlug` TEXT, `like_displayedCount` INTEGER NOT NULL, `like_displayedState` INTEGER NOT NULL, `like_actualState` INTEGER NOT NULL, PRIMARY KEY(`commentId`))")
                // With foreign keys on, a key row whose commentId has no CommentEntity row is
                // rejected, and deleting a comment deletes its key rows. request_feedId,
                // request_feedKind and request_pageKind are NOT NULL, so every key must name a
                // feed, a feed kind and a page kind.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CommentRemoteKey` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `commentId` TEXT NOT NULL, `prevPageCursor` INTEGER, `currentPageCursor` INTEGER, `nextPageCursor` INTEGER, `request_feedId` TEXT NOT NULL, `request_feedKind` TEXT NOT NULL, `request_pageKind` TEXT NOT NULL, `request_replyTo` TEXT, `request_rootCommentId` TEXT, `request_childCommentId` TEXT, FOREIGN KEY(`commentId`) REFERENCES `CommentEntity`(`commentId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // This unique index allows one key per comment per page kind. A comment keyed
                // under two page kinds has two rows. Because commentId leads the index, it also
                // serves the foreign key lookups from CommentEntity.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_CommentRemoteKey_commentId_request_pageKind` ON `CommentRemoteKey` (`commentId`, `request_pageKind`)")
                // The table holds only an autoincrement key and influencerId, with no index and no
                // uniqueness on influencerId. Nothing in this schema stops the same influencer
                // from being stored twice.
                db.execSQL("CREATE TABLE IF NOT EXISTS `followed_influencer_table` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `influencerId` TEXT NOT NULL)")
                // notificationId is the primary key, and category, timestamp and contentTemplate
                // are NOT NULL. Every comment_, feed_, sender_ and referral_ column may be NULL.
                // referral_amount is TEXT, not a number.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntity` (`notificationId` TEXT NOT NULL, `category` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `contentTemplate` TEXT NOT NULL, `comment_commentId` TEXT, `comment_replyTo` TEXT, `comment_content` TEXT, `feed_feedId` TEXT, `feed_influencerId` TEXT, `feed_thumbnailPicPath` TEXT, `sender_individualId` TEXT, `sender_role` TEXT, `sender_name` TEXT, `sender_profileImageUrl` TEXT, `sender_influencerSlug` TEXT, `referral_amount` TEXT, PRIMARY KEY(`notificationId`))")
                // The key row cascades from NotificationEntity on delete. Inserting a key for an
                // unknown notificationId fails once foreign keys are on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationRemoteKey` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationId` TEXT NOT NULL, `nextPageCursor` INTEGER, FOREIGN KEY(`notificationId`) REFERENCES `NotificationEntity`(`notificationId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // This index is not unique, so one notification may have several key rows. It
                // still spares cascading deletes a full table scan.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_NotificationRemoteKey_notificationId` ON `NotificationRemoteKey` (`notificationId`)")
                // giftFeedId is the primary key. timestamp is nullable here, unlike in
                // CommentEntity and NotificationEntity. The hot_ triple mirrors the like_ columns
                // of CommentEntity and is NOT NULL in the same way.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GiftFeedEntity` (`giftFeedId` TEXT NOT NULL, `rewardType` TEXT NOT NULL, `commentCount` INTEGER NOT NULL, `timestamp` INTEGER, `contentUser` TEXT NOT NULL, `contentInfluencer` TEXT NOT NULL, `giftInfo_giftProductId` TEXT NOT NULL, `giftInfo_name` TEXT NOT NULL, `user_id` TEXT NOT NULL, `user_username` TEXT NOT NULL, `user_profileImageUrl` TEXT, `influencer_id` TEXT NOT NULL, `influencer_name` TEXT NOT NULL, `influencer_profileImageUrl` TEXT, `giftMedia_id` TEXT, `giftMedia_thumbnailPicPath` TEXT, `giftMedia_influencerId` TEXT, `hot_displayedCount` INTEGER NOT NULL, `hot_displayedState` INTEGER NOT NULL, `hot_actualState` INTEGER NOT NULL, PRIMARY KEY(`giftFeedId`))")
                // Each key row references GiftFeedEntity and is removed with it.
                // request_influencerId is nullable.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GiftFeedRemoteKey` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `giftFeedId` TEXT NOT NULL, `nextPageCursor` INTEGER, `request_influencerId` TEXT, FOREIGN KEY(`giftFeedId`) REFERENCES `GiftFeedEntity`(`giftFeedId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The index is unique on giftFeedId alone, so a gift feed has at most one key row
                // whatever its request_influencerId. Inserting a second key for the same gift feed
                // under another influencer conflicts.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GiftFeedRemoteKey_giftFeedId` ON `GiftFeedRemoteKey` (`giftFeedId`)")
                // mediaCollectionId is the primary key, and lockState and lockedText are NOT NULL
                // text. hotness and createTime are nullable TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MediaCollectionEntity` (`mediaCollectionId` TEXT NOT NULL, `createTime` TEXT, `hotness` TEXT, `lockState` TEXT NOT NULL, `lockedText` TEXT NOT NULL, `influencer_influencerId` TEXT, `influencer_name` TEXT, `influencer_username` TEXT, `influencer_profilePicUrl` TEXT, `influencer_slug` TEXT, `influencer_creatorUserId` TEXT, `influencer_isUserCreated` INTEGER, `influencer_isFollowed` INTEGER, `influencer_giftingEnabled` INTEGER, `displayRatio_width` INTEGER, `displayRatio_height` INTEGER, PRIMARY KEY(`mediaCollectionId`))")
                // parentCollectionId references MediaCollectionEntity with ON DELETE CASCADE.
                // collectionRequest is NOT NULL TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MediaCollectionRemoteKey` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentCollectionId` TEXT NOT NULL, `collectionRequest` TEXT NOT NULL, `prevKey` INTEGER, `currentKey` INTEGER, `nextKey` INTEGER, FOREIGN KEY(`parentCollectionId`) REFERENCES `MediaCollectionEntity`(`mediaCollectionId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // One key per (collection, request) pair: the same collection can appear under
                // several requests, but never twice under one request.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MediaCollectionRemoteKey_parentCollectionId_collectionRequest` ON `MediaCollectionRemoteKey` (`parentCollectionId`, `collectionRequest`)")
                // Items cascade from their collection, and MediaItemRemoteKey cascades from items.
                // Deleting collection c1 therefore removes c1's collection keys and its items, and
                // each removed item removes its item keys, all within that single DELETE.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MediaItemEntity` (`mediaItemId` TEXT NOT NULL, `parentCollectionId` TEXT NOT NULL, `path` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `thumbnailPicPath` TEXT NOT NULL, `durationSeconds` TEXT, PRIMARY KEY(`mediaItemId`), FOREIGN KEY(`parentCollectionId`) REFERENCES `MediaCollectionEntity`(`mediaCollectionId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // This index serves both lookups of items by collection and the cascade from
                // MediaCollectionEntity.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_MediaItemEntity_parentCollectionId` ON `MediaItemEntity` (`parentCollectionId`)")
                // parentItemId is not unique here, so one item can have several key rows, each
                // tagged with a collectionRequest.
                db.execSQL("CREATE TABLE IF NOT EXISTS `MediaItemRemoteKey` (`keyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentItemId` TEXT NOT NULL, `collectionRequest` TEXT NOT NULL, FOREIGN KEY(`parentItemId`) REFERENCES `MediaItemEntity`(`mediaItemId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_MediaItemRemoteKey_parentItemId` ON `MediaItemRemoteKey` (`parentItemId`)")
                // SELECT * over the inner join returns every column of both tables, including
                // commentId twice. A comment without a key row is left out, and a comment keyed
                // under two page kinds appears twice. Rows come in keyId order; because keyId is
                // AUTOINCREMENT, that is the order in which the keys were inserted.
                db.execSQL("CREATE VIEW `CommentRequestView` AS SELECT * \n        FROM CommentEntity INNER JOIN CommentRemoteKey \n        ON CommentEntity.commentId = CommentRemoteKey.commentId\n    ORDER BY CommentRemoteKey.keyId ASC")
                // The view uses the same join, with status != 'DELETED' added to the ON clause;
                // for an inner join that filters exactly as a WHERE clause would. Since status is
                // NOT NULL, no comment is dropped because of a NULL status.
                db.execSQL("CREATE VIEW `CommentRequestViewNoDeleted` AS SELECT * \n        FROM CommentEntity INNER JOIN CommentRemoteKey \n        ON CommentEntity.commentId = CommentRemoteKey.commentId AND CommentEntity.status != 'DELETED'\n    ORDER BY CommentRemoteKey.keyId ASC")
                // Both tables' columns are selected, one row per (collection, key) pair. The view
                // has no ORDER BY, so queries that need a stable order must sort the rows
                // themselves.
                db.execSQL("CREATE VIEW `MediaCollectionDbView` AS SELECT\n        MediaCollectionEntity.*,\n        MediaCollectionRemoteKey.*\n    FROM MediaCollectionEntity\n    INNER JOIN MediaCollectionRemoteKey\n        ON MediaCollectionEntity.mediaCollectionId = MediaCollectionRemoteKey.parentCollectionId")
                // One row per item and key pair, so an item with two key rows appears twice. As
                // with the collection view, the row order is not fixed.
                db.execSQL("CREATE VIEW `MediaItemDbView` AS SELECT\n        MediaItemEntity.*,\n        MediaItemRemoteKey.*\n    FROM MediaItemEntity\n    INNER JOIN MediaItemRemoteKey\n        ON MediaItemEntity.mediaItemId = MediaItemRemoteKey.parentItemId")
                // room_master_table holds the identity hash that RoomOpenHelper checks every time
                // the file is opened.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single row under this fixed id, even when
                // createAllTables runs again after dropAllTables, which does not drop this table.
                // The string must equal the first hash argument passed to RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b32d340c8f1ba9bb7ebb04a4ba9df25')")
            }

            // Used on the destructive path, when no migration covers the version change and the
            // builder allows data loss. It drops every table and view but not room_master_table.
            // IF EXISTS keeps it from failing on a file where only part of the schema exists.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `feed_table`")
                db.execSQL("DROP TABLE IF EXISTS `feed_remote_keys`")
                db.execSQL("DROP TABLE IF EXISTS `feed_media_table`")
                db.execSQL("DROP TABLE IF EXISTS `influencer_table`")
                db.execSQL("DROP TABLE IF EXISTS `influencer_remote_key_table`")
                db.execSQL("DROP TABLE IF EXISTS `CommentEntity`")
                db.execSQL("DROP TABLE IF EXISTS `CommentRemoteKey`")
                db.execSQL("DROP TABLE IF EXISTS `followed_influencer_table`")
                db.execSQL("DROP TABLE IF EXISTS `NotificationEntity`")
                db.execSQL("DROP TABLE IF EXISTS `NotificationRemoteKey`")
                db.execSQL("DROP TABLE IF EXISTS `GiftFeedEntity`")
                db.execSQL("DROP TABLE IF EXISTS `GiftFeedRemoteKey`")
                db.execSQL("DROP TABLE IF EXISTS `MediaCollectionEntity`")
                db.execSQL("DROP TABLE IF EXISTS `MediaCollectionRemoteKey`")
                db.execSQL("DROP TABLE IF EXISTS `MediaItemEntity`")
                db.execSQL("DROP TABLE IF EXISTS `MediaItemRemoteKey`")
                // The views are dropped as well. Since createAllTables recreates them without IF
                // NOT EXISTS, leaving any view in place would make that step fail.
                db.execSQL("DROP VIEW IF EXISTS `CommentRequestView`")
                db.execSQL("DROP VIEW IF EXISTS `CommentRequestViewNoDeleted`")
                db.execSQL("DROP VIEW IF EXISTS `MediaCollectionDbView`")
                db.execSQL("DROP VIEW IF EXISTS `MediaItemDbView`")
                // mCallbacks holds the builder's RoomDatabase.Callback list and is nullable, so
                // the loop is skipped when it is null. Each callback learns through
                // onDestructiveMigration that the data was wiped, after the drops and before
                // createAllTables rebuilds the schema.
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // RoomOpenHelper calls this after createAllTables on a new file, so builder callbacks
            // can seed data into tables that already exist.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            // Runs on every open, whether the file was just created, migrated or already current.
            // The steps inside run in a fixed order.
            public override fun onOpen(db: SupportSQLiteDatabase) {
                // The connection is stored first, before the tracker and the callbacks run, so the
                // later steps in this method find it set.
                mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                // This prepares the invalidation tracker's state on this connection, so that
                // writes to the tables listed in createInvalidationTracker reach observers.
                internalInitInvalidationTracker(db)
                // Builder callbacks run last. They see a connection with foreign keys on and
                // invalidation tracking already initialized.
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            // Runs before any migration. dropFtsSyncTriggers removes Room's FTS content-sync
            // triggers, so migrations can change tables without those triggers firing. This schema
            // maps no shadow tables in createInvalidationTracker.
            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Has no body. After the migrations and onValidateSchema succeed, control goes
            // straight to onOpen.
            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Called after migrations. For each table in turn it builds the expected TableInfo,
            // reads the real one with TableInfo.read and returns a failed result naming the first
            // mismatch. Only when all sixteen tables and four views match does it return a valid
            // result. Room turns a failed result into an IllegalStateException carrying the
            // message, so a migration that misses a column or an index stops the open.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The HashMap capacity only presizes the map; 31 matches the column count but sets
                // no limit. The TableInfo.Column arguments are name, declared type, notNull,
                // primary key position, default value and origin. A position of 0 means the column
                // is not part of the key.
                val _columnsFeedTable: MutableMap<String, TableInfo.Column> = HashMap(31)
                _columnsFeedTable.put("createTime", TableInfo.Column("createTime", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("hashTags", TableInfo.Column("hashTags", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // feedId has primary key position 1 and is the only key column, matching PRIMARY
                // KEY(`feedId`).
                _columnsFeedTable.put("feedId", TableInfo.Column("feedId", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("influencerId", TableInfo.Column("influencerId", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("postTime", TableInfo.Column("postTime", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("updateTime", TableInfo.Column("updateTime", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("userMood", TableInfo.Column("userMood", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("shareUrl", TableInfo.Column("shareUrl", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("thumbnailPicPath", TableInfo.Column("thumbnailPicPath", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("dislikeCount", TableInfo.Column("dislikeCount", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("isAd", TableInfo.Column("isAd", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("adSequence", TableInfo.Column("adSequence", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("adLink", TableInfo.Column("adLink", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // These nullable INTEGER columns must stay notNull false here, because the DDL
                // gives them no NOT NULL.
                _columnsFeedTable.put("isFollowedOnCreate",
                        TableInfo.Column("isFollowedOnCreate", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("inf_brief_influencerId",
                        TableInfo.Column("inf_brief_influencerId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("inf_brief_name", TableInfo.Column("inf_brief_name", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("inf_brief_username", TableInfo.Column("inf_brief_username",
                        "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("inf_brief_profilePicUrl",
                        TableInfo.Column("inf_brief_profilePicUrl", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("inf_brief_slug", TableInfo.Column("inf_brief_slug", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("inf_brief_creatorUserId",
                        TableInfo.Column("inf_brief_creatorUserId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("inf_brief_isUserCreated",
                        TableInfo.Column("inf_brief_isUserCreated", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("inf_brief_isFollowed",
                        TableInfo.Column("inf_brief_isFollowed", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("inf_brief_giftingEnabled",
                        TableInfo.Column("inf_brief_giftingEnabled", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("comments_postFeedId",
                        TableInfo.Column("comments_postFeedId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("comments_giftFeedId",
                        TableInfo.Column("comments_giftFeedId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("comments_count", TableInfo.Column("comments_count", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("comments_nextPageCursor",
                        TableInfo.Column("comments_nextPageCursor", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("display_ratio_width",
                        TableInfo.Column("display_ratio_width", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedTable.put("display_ratio_height",
                        TableInfo.Column("display_ratio_height", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // The empty sets state that feed_table has no foreign keys and no indexes in the
                // expected schema.
                val _foreignKeysFeedTable: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesFeedTable: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoFeedTable: TableInfo = TableInfo("feed_table", _columnsFeedTable,
                        _foreignKeysFeedTable, _indicesFeedTable)
                // TableInfo.read inspects the file's current definition of the named table. equals
                // then compares name, columns, foreign keys and indexes against the expected
                // value.
                val _existingFeedTable: TableInfo = TableInfo.Companion.read(db, "feed_table")
                if (!_infoFeedTable.equals(_existingFeedTable)) {
                    // The message gives the table, the entity class in parentheses, and the
                    // expected and found descriptions, so a failure log shows both side by side.
                    return RoomOpenHelper.ValidationResult(false,
                            ("feed_table(com.lorvavio.android.vaib.http.model.feeds.FeedEntity).\n"
                                    + " Expected:\n" + _infoFeedTable + "\n" +
                                    " Found:\n" + _existingFeedTable))
                }
                val _columnsFeedRemoteKeys: MutableMap<String, TableInfo.Column> = HashMap(5)
                // remoteKeysId has position 1, the single key column, matching its INTEGER PRIMARY
                // KEY AUTOINCREMENT declaration.
                _columnsFeedRemoteKeys.put("remoteKeysId", TableInfo.Column("remoteKeysId", "INTEGER",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedRemoteKeys.put("queryOwner", TableInfo.Column("queryOwner", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedRemoteKeys.put("feedId", TableInfo.Column("feedId", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedRemoteKeys.put("prevKey", TableInfo.Column("prevKey", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedRemoteKeys.put("nextKey", TableInfo.Column("nextKey", "INTEGER", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFeedRemoteKeys: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesFeedRemoteKeys: MutableSet<TableInfo.Index> = HashSet(1)
                // The Index arguments are name, unique flag, column list and sort orders.
                // listOf(*arrayOf(...)) spreads the array into a list. The column order must match
                // the CREATE UNIQUE INDEX statement: feedId, then queryOwner.
                _indicesFeedRemoteKeys.add(TableInfo.Index("index_feed_remote_keys_feedId_queryOwner",
                        true, listOf(*arrayOf<String>("feedId", "queryOwner")),
                        listOf(*arrayOf<String>("ASC", "ASC"))))
                val _infoFeedRemoteKeys: TableInfo = TableInfo("feed_remote_keys",
                        _columnsFeedRemoteKeys, _foreignKeysFeedRemoteKeys, _indicesFeedRemoteKeys)
                val _existingFeedRemoteKeys: TableInfo = TableInfo.Companion.read(db,
                        "feed_remote_keys")
                if (!_infoFeedRemoteKeys.equals(_existingFeedRemoteKeys)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("feed_remote_keys(com.lorvavio.android.vaib.db.FeedRemoteKeys).\n"
                                    + " Expected:\n" + _infoFeedRemoteKeys + "\n" +
                                    " Found:\n" + _existingFeedRemoteKeys))
                }
                val _columnsFeedMediaTable: MutableMap<String, TableInfo.Column> = HashMap(7)
                // This is a composite key: id has position 1 and feed_id position 2, as in PRIMARY
                // KEY(`id`, `feed_id`). Swapping the positions would no longer match a file built
                // by createAllTables.
                _columnsFeedMediaTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedMediaTable.put("feed_id", TableInfo.Column("feed_id", "TEXT", true, 2,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedMediaTable.put("media_mediaItemId",
                        TableInfo.Column("media_mediaItemId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedMediaTable.put("media_mediaType",
                        TableInfo.Column("media_mediaType", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedMediaTable.put("media_path", TableInfo.Column("media_path", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedMediaTable.put("media_thumbnailPicPath",
                        TableInfo.Column("media_thumbnailPicPath", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsFeedMediaTable.put("media_durationSeconds",
                        TableInfo.Column("media_durationSeconds", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFeedMediaTable: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON
                // UPDATE action, the child columns and the parent columns. CASCADE here is the
                // delete rule and NO ACTION the update rule, as in the DDL.
                _foreignKeysFeedMediaTable.add(TableInfo.ForeignKey("feed_table", "CASCADE",
                        "NO ACTION", listOf("feed_id"), listOf("feedId")))
                val _indicesFeedMediaTable: MutableSet<TableInfo.Index> = HashSet(1)
                // This is the non-unique feed_id index; false is the unique flag, matching CREATE
                // INDEX without UNIQUE.
                _indicesFeedMediaTable.add(TableInfo.Index("index_feed_media_table_feed_id", false,
                        listOf("feed_id"), listOf("ASC")))
                val _infoFeedMediaTable: TableInfo = TableInfo("feed_media_table",
                        _columnsFeedMediaTable, _foreignKeysFeedMediaTable, _indicesFeedMediaTable)
                val _existingFeedMediaTable: TableInfo = TableInfo.Companion.read(db,
                        "feed_media_table")
                if (!_infoFeedMediaTable.equals(_existingFeedMediaTable)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("feed_media_table(com.lorvavio.android.vaib.http.model.feeds.FeedMediaEntity).\n"
                                    + " Expected:\n" + _infoFeedMediaTable + "\n" +
                                    " Found:\n" + _existingFeedMediaTable))
                }
                // There are 49 expected columns. creditPerMin is the only REAL one, and the
                // comparison covers declared types as well as names and NOT NULL flags.
                val _columnsInfluencerTable: MutableMap<String, TableInfo.Column> = HashMap(49)
                _columnsInfluencerTable.put("creditPerMin",
                        TableInfo.Column("creditPerMin", "REAL", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("desc", TableInfo.Column("desc", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("greetingMessage",
                        TableInfo.Column("greetingMessage", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("greetingPicUrl",
                        TableInfo.Column("greetingPicUrl", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("greetingVoiceUrl",
                        TableInfo.Column("greetingVoiceUrl", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // The primary key column sits mid-list. Entries are keyed by name, so the order of
                // the put calls does not affect the comparison.
                _columnsInfluencerTable.put("influencerId", TableInfo.Column("influencerId", "TEXT",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("username", TableInfo.Column("username", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("portraitUrl", TableInfo.Column("portraitUrl", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("postPaymentAudioUrl",
                        TableInfo.Column("postPaymentAudioUrl", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("profilePicUrl", TableInfo.Column("profilePicUrl", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("twitterUrl", TableInfo.Column("twitterUrl", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("isUserCreated",
                        TableInfo.Column("isUserCreated", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("creatorUserId",
                        TableInfo.Column("creatorUserId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("isCreatedByMe",
                        TableInfo.Column("isCreatedByMe", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("verified", TableInfo.Column("verified", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("blocked", TableInfo.Column("blocked", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("category", TableInfo.Column("category", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("fanCount", TableInfo.Column("fanCount", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("followerCount",
                        TableInfo.Column("followerCount", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("followed", TableInfo.Column("followed", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("chatEnabled",
                        TableInfo.Column("chatEnabled", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("roleplayEnabled",
                        TableInfo.Column("roleplayEnabled", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("giftingEnabled",
                        TableInfo.Column("giftingEnabled", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("genderRaw", TableInfo.Column("genderRaw", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("chatCount", TableInfo.Column("chatCount", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("level_currentLevelId",
                        TableInfo.Column("level_currentLevelId", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("level_levelName",
                        TableInfo.Column("level_levelName", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("level_xpInLevel",
                        TableInfo.Column("level_xpInLevel", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("level_levelXpThreshold",
                        TableInfo.Column("level_levelXpThreshold", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("level_chatStreak",
                        TableInfo.Column("level_chatStreak", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("persona_gender",
                        TableInfo.Column("persona_gender", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("persona_intro",
                        TableInfo.Column("persona_intro", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("persona_age", TableInfo.Column("persona_age", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("persona_ethnicity",
                        TableInfo.Column("persona_ethnicity", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("persona_nationality",
                        TableInfo.Column("persona_nationality", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("persona_unifiedPersonality",
                        TableInfo.Column("persona_unifiedPersonality", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("persona_unifiedExampleDialogues",
                        TableInfo.Column("persona_unifiedExampleDialogues", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("persona_roleplayScenarios",
                        TableInfo.Column("persona_roleplayScenarios", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("persona_roleplayFirstMessages",
                        TableInfo.Column("persona_roleplayFirstMessages", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("visual_hairColor",
                        TableInfo.Column("visual_hairColor", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("visual_hairStyle",
                        TableInfo.Column("visual_hairStyle", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("visual_faceShape",
                        TableInfo.Column("visual_faceShape", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("visual_eyeColor",
                        TableInfo.Column("visual_eyeColor", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("visual_bodyType",
                        TableInfo.Column("visual_bodyType", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerTable.put("visual_skinType",
                        TableInfo.Column("visual_skinType", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // influencer_table is expected to have no foreign keys and no indexes.
                val _foreignKeysInfluencerTable: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesInfluencerTable: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoInfluencerTable: TableInfo = TableInfo("influencer_table",
                        _columnsInfluencerTable, _foreignKeysInfluencerTable, _indicesInfluencerTable)
                val _existingInfluencerTable: TableInfo = TableInfo.Companion.read(db,
                        "influencer_table")
                if (!_infoInfluencerTable.equals(_existingInfluencerTable)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("influencer_table(com.lorvavio.android.vaib.http.model.Influencer).\n"
                                    + " Expected:\n" + _infoInfluencerTable + "\n" +
                                    " Found:\n" + _existingInfluencerTable))
                }
                // Twelve columns. keyId has position 1. endOfPaginationReached is the only NOT
                // NULL column besides keyId and influencerId.
                val _columnsInfluencerRemoteKeyTable: MutableMap<String, TableInfo.Column> = HashMap(12)
                _columnsInfluencerRemoteKeyTable.put("keyId", TableInfo.Column("keyId", "INTEGER",
                        true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerRemoteKeyTable.put("influencerId",
                        TableInfo.Column("influencerId", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerRemoteKeyTable.put("previousPageNumber",
                        TableInfo.Column("previousPageNumber", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerRemoteKeyTable.put("nextPageNumber",
                        TableInfo.Column("nextPageNumber", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerRemoteKeyTable.put("endOfPaginationReached",
                        TableInfo.Column("endOfPaginationReached", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerRemoteKeyTable.put("request_rawPath",
                        TableInfo.Column("request_rawPath", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerRemoteKeyTable.put("request_searchName",
                        TableInfo.Column("request_searchName", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerRemoteKeyTable.put("request_category",
                        TableInfo.Column("request_category", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerRemoteKeyTable.put("request_sortBy",
                        TableInfo.Column("request_sortBy", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerRemoteKeyTable.put("request_tags",
                        TableInfo.Column("request_tags", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerRemoteKeyTable.put("request_searchAll",
                        TableInfo.Column("request_searchAll", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsInfluencerRemoteKeyTable.put("request_relationshipLevel",
                        TableInfo.Column("request_relationshipLevel", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysInfluencerRemoteKeyTable: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                // Seven unique indexes are expected, each with the exact name used in
                // createAllTables. A renamed or missing index fails validation even when the
                // columns match.
                val _indicesInfluencerRemoteKeyTable: MutableSet<TableInfo.Index> = HashSet(7)
                _indicesInfluencerRemoteKeyTable.add(TableInfo.Index("index_influencer_remote_key_table_influencerId_request_rawPath",
                        true, listOf(*arrayOf<String>("influencerId", "request_rawPath")),
                        listOf(*arrayOf<String>("ASC", "ASC"))))
                _indicesInfluencerRemoteKeyTable.add(TableInfo.Index("index_influencer_remote_key_table_influencerId_request_searchName",
                        true, listOf(*arrayOf<String>("influencerId", "request_searchName")),
                        listOf(*arrayOf<String>("ASC", "ASC"))))
                _indicesInfluencerRemoteKeyTable.add(TableInfo.Index("index_influencer_remote_key_table_influencerId_request_category",
                        true, listOf(*arrayOf<String>("influencerId", "request_category")),
                        listOf(*arrayOf<String>("ASC", "ASC"))))
                _indicesInfluencerRemoteKeyTable.add(TableInfo.Index("index_influencer_remote_key_table_influencerId_request_sortBy",
                        true, listOf(*arrayOf<String>("influencerId", "request_sortBy")),
                        listOf(*arrayOf<String>("ASC", "ASC"))))
                _indicesInfluencerRemoteKeyTable.add(TableInfo.Index("index_influencer_remote_key_table_influencerId_request_tags",
                        true, listOf(*arrayOf<String>("influencerId", "request_tags")),
                        listOf(*arrayOf<String>("ASC", "ASC"))))
                _indicesInfluencerRemoteKeyTable.add(TableInfo.Index("index_influencer_remote_key_table_influencerId_request_searchAll",
                        true, listOf(*arrayOf<String>("influencerId", "request_searchAll")),
                        listOf(*arrayOf<String>("ASC", "ASC"))))
                _indicesInfluencerRemoteKeyTable.add(TableInfo.Index("index_influencer_remote_key_table_influencerId_request_relationshipLevel",
                        true, listOf(*arrayOf<String>("influencerId", "request_relationshipLevel")),
                        listOf(*arrayOf<String>("ASC", "ASC"))))
                val _infoInfluencerRemoteKeyTable: TableInfo =
                        TableInfo("influencer_remote_key_table", _columnsInfluencerRemoteKeyTable,
                        _foreignKeysInfluencerRemoteKeyTable, _indicesInfluencerRemoteKeyTable)
                val _existingInfluencerRemoteKeyTable: TableInfo =
                        TableInfo.Companion.read(db, "influencer_remote_key_table")
                if (!_infoInfluencerRemoteKeyTable.equals(_existingInfluencerRemoteKeyTable)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("influencer_remote_key_table(com.lorvavio.android.vaib.http.model.InfluencerRemoteKey).\n"
                                    + " Expected:\n" + _infoInfluencerRemoteKeyTable + "\n" +
                                    " Found:\n" + _existingInfluencerRemoteKeyTable))
                }
                // CommentEntity has fifteen columns, with commentId at key position 1. status and
                // the three like_ columns are expected NOT NULL.
                val _columnsCommentEntity: MutableMap<String, TableInfo.Column> = HashMap(15)
                _columnsCommentEntity.put("commentId", TableInfo.Column("commentId", "TEXT", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("replyTotalCount",
                        TableInfo.Column("replyTotalCount", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("displayedReplyTo",
                        TableInfo.Column("displayedReplyTo", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("errorEntity", TableInfo.Column("errorEntity", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("owner_individualId",
                        TableInfo.Column("owner_individualId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("owner_role", TableInfo.Column("owner_role", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("owner_name", TableInfo.Column("owner_name", "TEXT", false, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("owner_profileImageUrl",
                        TableInfo.Column("owner_profileImageUrl", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("owner_influencerSlug",
                        TableInfo.Column("owner_influencerSlug", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("like_displayedCount",
                        TableInfo.Column("like_displayedCount", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("like_displayedState",
                        TableInfo.Column("like_displayedState", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentEntity.put("like_actualState",
                        TableInfo.Column("like_actualState", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCommentEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesCommentEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoCommentEntity: TableInfo = TableInfo("CommentEntity", _columnsCommentEntity,
                        _foreignKeysCommentEntity, _indicesCommentEntity)
                val _existingCommentEntity: TableInfo = TableInfo.Companion.read(db, "CommentEntity")
                if (!_infoCommentEntity.equals(_existingCommentEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("CommentEntity(com.lorvavio.android.vaib.http.model.CommentEntity).\n"
                                    + " Expected:\n" + _infoCommentEntity + "\n" +
                                    " Found:\n" + _existingCommentEntity))
                }
                // Eleven columns for CommentRemoteKey. The three request_ columns for feed id,
                // feed kind and page kind must stay notNull true to match the DDL.
                val _columnsCommentRemoteKey: MutableMap<String, TableInfo.Column> = HashMap(11)
                _columnsCommentRemoteKey.put("keyId", TableInfo.Column("keyId", "INTEGER", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentRemoteKey.put("commentId", TableInfo.Column("commentId", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentRemoteKey.put("prevPageCursor",
                        TableInfo.Column("prevPageCursor", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentRemoteKey.put("currentPageCursor",
                        TableInfo.Column("currentPageCursor", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentRemoteKey.put("nextPageCursor",
                        TableInfo.Column("nextPageCursor", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentRemoteKey.put("request_feedId",
                        TableInfo.Column("request_feedId", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentRemoteKey.put("request_feedKind",
                        TableInfo.Column("request_feedKind", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentRemoteKey.put("request_pageKind",
                        TableInfo.Column("request_pageKind", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentRemoteKey.put("request_replyTo",
                        TableInfo.Column("request_replyTo", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentRemoteKey.put("request_rootCommentId",
                        TableInfo.Column("request_rootCommentId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCommentRemoteKey.put("request_childCommentId",
                        TableInfo.Column("request_childCommentId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCommentRemoteKey: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                // This is the cascade from CommentEntity on commentId, with NO ACTION on update.
                _foreignKeysCommentRemoteKey.add(TableInfo.ForeignKey("CommentEntity", "CASCADE",
                        "NO ACTION", listOf("commentId"), listOf("commentId")))
                val _indicesCommentRemoteKey: MutableSet<TableInfo.Index> = HashSet(1)
                // The index is unique over commentId then request_pageKind, both ascending.
                _indicesCommentRemoteKey.add(TableInfo.Index("index_CommentRemoteKey_commentId_request_pageKind",
                        true, listOf(*arrayOf<String>("commentId", "request_pageKind")),
                        listOf(*arrayOf<String>("ASC", "ASC"))))
                val _infoCommentRemoteKey: TableInfo = TableInfo("CommentRemoteKey",
                        _columnsCommentRemoteKey, _foreignKeysCommentRemoteKey, _indicesCommentRemoteKey)
                val _existingCommentRemoteKey: TableInfo = TableInfo.Companion.read(db,
                        "CommentRemoteKey")
                if (!_infoCommentRemoteKey.equals(_existingCommentRemoteKey)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("CommentRemoteKey(com.lorvavio.android.vaib.http.model.CommentRemoteKey).\n"
                                    + " Expected:\n" + _infoCommentRemoteKey + "\n" +
                                    " Found:\n" + _existingCommentRemoteKey))
                }
                // Only two columns are expected. The empty sets below state that there is no
                // foreign key and no index on influencerId.
                val _columnsFollowedInfluencerTable: MutableMap<String, TableInfo.Column> = HashMap(2)
                _columnsFollowedInfluencerTable.put("keyId", TableInfo.Column("keyId", "INTEGER", true,
                        1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFollowedInfluencerTable.put("influencerId",
                        TableInfo.Column("influencerId", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFollowedInfluencerTable: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesFollowedInfluencerTable: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoFollowedInfluencerTable: TableInfo =
                        TableInfo("followed_influencer_table", _columnsFollowedInfluencerTable,
                        _foreignKeysFollowedInfluencerTable, _indicesFollowedInfluencerTable)
                val _existingFollowedInfluencerTable: TableInfo =
                        TableInfo.Companion.read(db, "followed_influencer_table")
                if (!_infoFollowedInfluencerTable.equals(_existingFollowedInfluencerTable)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("followed_influencer_table(com.lorvavio.android.vaib.http.model.FollowedInfluencerEntity).\n"
                                    + " Expected:\n" + _infoFollowedInfluencerTable + "\n" +
                                    " Found:\n" + _existingFollowedInfluencerTable))
                }
                // Sixteen columns. The four leading fields are NOT NULL, and all prefixed fields
                // are nullable.
                val _columnsNotificationEntity: MutableMap<String, TableInfo.Column> = HashMap(16)
                _columnsNotificationEntity.put("notificationId",
                        TableInfo.Column("notificationId", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("category", TableInfo.Column("category", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("contentTemplate",
                        TableInfo.Column("contentTemplate", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("comment_commentId",
                        TableInfo.Column("comment_commentId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("comment_replyTo",
                        TableInfo.Column("comment_replyTo", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("comment_content",
                        TableInfo.Column("comment_content", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("feed_feedId", TableInfo.Column("feed_feedId", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("feed_influencerId",
                        TableInfo.Column("feed_influencerId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("feed_thumbnailPicPath",
                        TableInfo.Column("feed_thumbnailPicPath", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("sender_individualId",
                        TableInfo.Column("sender_individualId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("sender_role", TableInfo.Column("sender_role", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("sender_name", TableInfo.Column("sender_name", "TEXT",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("sender_profileImageUrl",
                        TableInfo.Column("sender_profileImageUrl", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("sender_influencerSlug",
                        TableInfo.Column("sender_influencerSlug", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationEntity.put("referral_amount",
                        TableInfo.Column("referral_amount", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNotificationEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesNotificationEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoNotificationEntity: TableInfo =
                        TableInfo("NotificationEntity", _columnsNotificationEntity,
                        _foreignKeysNotificationEntity, _indicesNotificationEntity)
                val _existingNotificationEntity: TableInfo =
                        TableInfo.Companion.read(db, "NotificationEntity")
                if (!_infoNotificationEntity.equals(_existingNotificationEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("NotificationEntity(com.lorvavio.android.vaib.http.model.notification.NotificationEntity).\n"
                                    + " Expected:\n" + _infoNotificationEntity + "\n" +
                                    " Found:\n" + _existingNotificationEntity))
                }
                // NotificationRemoteKey has three columns; nextPageCursor is its only nullable
                // one.
                val _columnsNotificationRemoteKey: MutableMap<String, TableInfo.Column> = HashMap(3)
                _columnsNotificationRemoteKey.put("keyId", TableInfo.Column("keyId", "INTEGER", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationRemoteKey.put("notificationId",
                        TableInfo.Column("notificationId", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsNotificationRemoteKey.put("nextPageCursor",
                        TableInfo.Column("nextPageCursor", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNotificationRemoteKey: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                // This is the cascade from NotificationEntity on notificationId.
                _foreignKeysNotificationRemoteKey.add(TableInfo.ForeignKey("NotificationEntity",
                        "CASCADE", "NO ACTION", listOf("notificationId"), listOf("notificationId")))
                val _indicesNotificationRemoteKey: MutableSet<TableInfo.Index> = HashSet(1)
                // The index is non-unique, so several keys per notification remain valid.
                _indicesNotificationRemoteKey.add(TableInfo.Index("index_NotificationRemoteKey_notificationId",
                        false, listOf("notificationId"), listOf("ASC")))
                val _infoNotificationRemoteKey: TableInfo =
                        TableInfo("NotificationRemoteKey", _columnsNotificationRemoteKey,
                        _foreignKeysNotificationRemoteKey, _indicesNotificationRemoteKey)
                val _existingNotificationRemoteKey: TableInfo =
                        TableInfo.Companion.read(db, "NotificationRemoteKey")
                if (!_infoNotificationRemoteKey.equals(_existingNotificationRemoteKey)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("NotificationRemoteKey(com.lorvavio.android.vaib.http.model.notification.NotificationRemoteKey).\n"
                                    + " Expected:\n" + _infoNotificationRemoteKey + "\n" +
                                    " Found:\n" + _existingNotificationRemoteKey))
                }
                // GiftFeedEntity has twenty columns, with giftFeedId at position 1.
                val _columnsGiftFeedEntity: MutableMap<String, TableInfo.Column> = HashMap(20)
                _columnsGiftFeedEntity.put("giftFeedId", TableInfo.Column("giftFeedId", "TEXT", true,
                        1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("rewardType", TableInfo.Column("rewardType", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("commentCount",
                        TableInfo.Column("commentCount", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // timestamp is notNull false here, unlike in the comment and notification tables.
                _columnsGiftFeedEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("contentUser", TableInfo.Column("contentUser", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("contentInfluencer",
                        TableInfo.Column("contentInfluencer", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("giftInfo_giftProductId",
                        TableInfo.Column("giftInfo_giftProductId", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("giftInfo_name", TableInfo.Column("giftInfo_name", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("user_username", TableInfo.Column("user_username", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("user_profileImageUrl",
                        TableInfo.Column("user_profileImageUrl", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("influencer_id", TableInfo.Column("influencer_id", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("influencer_name", TableInfo.Column("influencer_name",
                        "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("influencer_profileImageUrl",
                        TableInfo.Column("influencer_profileImageUrl", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("giftMedia_id",
                        TableInfo.Column("giftMedia_id", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("giftMedia_thumbnailPicPath",
                        TableInfo.Column("giftMedia_thumbnailPicPath", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("giftMedia_influencerId",
                        TableInfo.Column("giftMedia_influencerId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("hot_displayedCount",
                        TableInfo.Column("hot_displayedCount", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("hot_displayedState",
                        TableInfo.Column("hot_displayedState", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedEntity.put("hot_actualState",
                        TableInfo.Column("hot_actualState", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGiftFeedEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesGiftFeedEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoGiftFeedEntity: TableInfo = TableInfo("GiftFeedEntity", _columnsGiftFeedEntity,
                        _foreignKeysGiftFeedEntity, _indicesGiftFeedEntity)
                val _existingGiftFeedEntity: TableInfo = TableInfo.Companion.read(db, "GiftFeedEntity")
                if (!_infoGiftFeedEntity.equals(_existingGiftFeedEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("GiftFeedEntity(com.lorvavio.android.vaib.http.model.GiftFeedEntity).\n"
                                    + " Expected:\n" + _infoGiftFeedEntity + "\n" +
                                    " Found:\n" + _existingGiftFeedEntity))
                }
                // GiftFeedRemoteKey has four columns, and request_influencerId is nullable.
                val _columnsGiftFeedRemoteKey: MutableMap<String, TableInfo.Column> = HashMap(4)
                _columnsGiftFeedRemoteKey.put("keyId", TableInfo.Column("keyId", "INTEGER", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedRemoteKey.put("giftFeedId", TableInfo.Column("giftFeedId", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedRemoteKey.put("nextPageCursor",
                        TableInfo.Column("nextPageCursor", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsGiftFeedRemoteKey.put("request_influencerId",
                        TableInfo.Column("request_influencerId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGiftFeedRemoteKey: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                // This is the cascade from GiftFeedEntity on giftFeedId.
                _foreignKeysGiftFeedRemoteKey.add(TableInfo.ForeignKey("GiftFeedEntity", "CASCADE",
                        "NO ACTION", listOf("giftFeedId"), listOf("giftFeedId")))
                val _indicesGiftFeedRemoteKey: MutableSet<TableInfo.Index> = HashSet(1)
                // This single-column unique index limits each gift feed to one key row.
                _indicesGiftFeedRemoteKey.add(TableInfo.Index("index_GiftFeedRemoteKey_giftFeedId",
                        true, listOf("giftFeedId"), listOf("ASC")))
                val _infoGiftFeedRemoteKey: TableInfo = TableInfo("GiftFeedRemoteKey",
                        _columnsGiftFeedRemoteKey, _foreignKeysGiftFeedRemoteKey, _indicesGiftFeedRemoteKey)
                val _existingGiftFeedRemoteKey: TableInfo =
                        TableInfo.Companion.read(db, "GiftFeedRemoteKey")
                if (!_infoGiftFeedRemoteKey.equals(_existingGiftFeedRemoteKey)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("GiftFeedRemoteKey(com.lorvavio.android.vaib.http.model.GiftFeedRemoteKey).\n"
                                    + " Expected:\n" + _infoGiftFeedRemoteKey + "\n" +
                                    " Found:\n" + _existingGiftFeedRemoteKey))
                }
                // MediaCollectionEntity has sixteen columns. lockState and lockedText are the only
                // NOT NULL fields besides the key.
                val _columnsMediaCollectionEntity: MutableMap<String, TableInfo.Column> = HashMap(16)
                _columnsMediaCollectionEntity.put("mediaCollectionId",
                        TableInfo.Column("mediaCollectionId", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("createTime",
                        TableInfo.Column("createTime", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("hotness", TableInfo.Column("hotness", "TEXT", false,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("lockState", TableInfo.Column("lockState", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("lockedText", TableInfo.Column("lockedText", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("influencer_influencerId",
                        TableInfo.Column("influencer_influencerId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("influencer_name",
                        TableInfo.Column("influencer_name", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("influencer_username",
                        TableInfo.Column("influencer_username", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("influencer_profilePicUrl",
                        TableInfo.Column("influencer_profilePicUrl", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("influencer_slug",
                        TableInfo.Column("influencer_slug", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("influencer_creatorUserId",
                        TableInfo.Column("influencer_creatorUserId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("influencer_isUserCreated",
                        TableInfo.Column("influencer_isUserCreated", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("influencer_isFollowed",
                        TableInfo.Column("influencer_isFollowed", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("influencer_giftingEnabled",
                        TableInfo.Column("influencer_giftingEnabled", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("displayRatio_width",
                        TableInfo.Column("displayRatio_width", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionEntity.put("displayRatio_height",
                        TableInfo.Column("displayRatio_height", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMediaCollectionEntity: MutableSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesMediaCollectionEntity: MutableSet<TableInfo.Index> = HashSet(0)
                val _infoMediaCollectionEntity: TableInfo =
                        TableInfo("MediaCollectionEntity", _columnsMediaCollectionEntity,
                        _foreignKeysMediaCollectionEntity, _indicesMediaCollectionEntity)
                val _existingMediaCollectionEntity: TableInfo =
                        TableInfo.Companion.read(db, "MediaCollectionEntity")
                if (!_infoMediaCollectionEntity.equals(_existingMediaCollectionEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("MediaCollectionEntity(com.lorvavio.android.vaib.db.mediacollection.MediaCollectionEntity).\n"
                                    + " Expected:\n" + _infoMediaCollectionEntity + "\n" +
                                    " Found:\n" + _existingMediaCollectionEntity))
                }
                // Six columns for MediaCollectionRemoteKey. parentCollectionId and
                // collectionRequest are NOT NULL, and the three page keys are nullable.
                val _columnsMediaCollectionRemoteKey: MutableMap<String, TableInfo.Column> = HashMap(6)
                _columnsMediaCollectionRemoteKey.put("keyId", TableInfo.Column("keyId", "INTEGER", true,
                        1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionRemoteKey.put("parentCollectionId",
                        TableInfo.Column("parentCollectionId", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionRemoteKey.put("collectionRequest",
                        TableInfo.Column("collectionRequest", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionRemoteKey.put("prevKey", TableInfo.Column("prevKey", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionRemoteKey.put("currentKey", TableInfo.Column("currentKey",
                        "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaCollectionRemoteKey.put("nextKey", TableInfo.Column("nextKey", "INTEGER",
                        false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMediaCollectionRemoteKey: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                // The child column parentCollectionId maps to the parent column mediaCollectionId;
                // the lists are child columns first, then parent columns.
                _foreignKeysMediaCollectionRemoteKey.add(TableInfo.ForeignKey("MediaCollectionEntity",
                        "CASCADE", "NO ACTION", listOf("parentCollectionId"), listOf("mediaCollectionId")))
                val _indicesMediaCollectionRemoteKey: MutableSet<TableInfo.Index> = HashSet(1)
                // The index is unique over parentCollectionId then collectionRequest, as in the
                // DDL.
                _indicesMediaCollectionRemoteKey.add(TableInfo.Index("index_MediaCollectionRemoteKey_parentCollectionId_collectionRequest",
                        true, listOf(*arrayOf<String>("parentCollectionId", "collectionRequest")),
                        listOf(*arrayOf<String>("ASC", "ASC"))))
                val _infoMediaCollectionRemoteKey: TableInfo =
                        TableInfo("MediaCollectionRemoteKey", _columnsMediaCollectionRemoteKey,
                        _foreignKeysMediaCollectionRemoteKey, _indicesMediaCollectionRemoteKey)
                val _existingMediaCollectionRemoteKey: TableInfo =
                        TableInfo.Companion.read(db, "MediaCollectionRemoteKey")
                if (!_infoMediaCollectionRemoteKey.equals(_existingMediaCollectionRemoteKey)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("MediaCollectionRemoteKey(com.lorvavio.android.vaib.db.mediacollection.MediaCollectionRemoteKey).\n"
                                    + " Expected:\n" + _infoMediaCollectionRemoteKey + "\n" +
                                    " Found:\n" + _existingMediaCollectionRemoteKey))
                }
                // MediaItemEntity has six columns. thumbnailPicPath is NOT NULL here, while the
                // thumbnail column in feed_media_table is nullable.
                val _columnsMediaItemEntity: MutableMap<String, TableInfo.Column> = HashMap(6)
                _columnsMediaItemEntity.put("mediaItemId", TableInfo.Column("mediaItemId", "TEXT", true,
                        1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaItemEntity.put("parentCollectionId",
                        TableInfo.Column("parentCollectionId", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaItemEntity.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaItemEntity.put("mediaType", TableInfo.Column("mediaType", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaItemEntity.put("thumbnailPicPath",
                        TableInfo.Column("thumbnailPicPath", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaItemEntity.put("durationSeconds",
                        TableInfo.Column("durationSeconds", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMediaItemEntity: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                // This is the cascade from MediaCollectionEntity. It is one link in the chain that
                // also removes item keys.
                _foreignKeysMediaItemEntity.add(TableInfo.ForeignKey("MediaCollectionEntity",
                        "CASCADE", "NO ACTION", listOf("parentCollectionId"), listOf("mediaCollectionId")))
                val _indicesMediaItemEntity: MutableSet<TableInfo.Index> = HashSet(1)
                _indicesMediaItemEntity.add(TableInfo.Index("index_MediaItemEntity_parentCollectionId",
                        false, listOf("parentCollectionId"), listOf("ASC")))
                val _infoMediaItemEntity: TableInfo = TableInfo("MediaItemEntity",
                        _columnsMediaItemEntity, _foreignKeysMediaItemEntity, _indicesMediaItemEntity)
                val _existingMediaItemEntity: TableInfo = TableInfo.Companion.read(db, "MediaItemEntity")
                if (!_infoMediaItemEntity.equals(_existingMediaItemEntity)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("MediaItemEntity(com.lorvavio.android.vaib.db.mediacollection.MediaItemEntity).\n"
                                    + " Expected:\n" + _infoMediaItemEntity + "\n" +
                                    " Found:\n" + _existingMediaItemEntity))
                }
                // MediaItemRemoteKey has three columns, all NOT NULL.
                val _columnsMediaItemRemoteKey: MutableMap<String, TableInfo.Column> = HashMap(3)
                _columnsMediaItemRemoteKey.put("keyId", TableInfo.Column("keyId", "INTEGER", true, 1,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaItemRemoteKey.put("parentItemId", TableInfo.Column("parentItemId", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMediaItemRemoteKey.put("collectionRequest",
                        TableInfo.Column("collectionRequest", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMediaItemRemoteKey: MutableSet<TableInfo.ForeignKey> = HashSet(1)
                // This is the cascade from MediaItemEntity on mediaItemId, the last link of the
                // media delete chain.
                _foreignKeysMediaItemRemoteKey.add(TableInfo.ForeignKey("MediaItemEntity", "CASCADE",
                        "NO ACTION", listOf("parentItemId"), listOf("mediaItemId")))
                val _indicesMediaItemRemoteKey: MutableSet<TableInfo.Index> = HashSet(1)
                // The index is non-unique, so an item may carry several keys.
                _indicesMediaItemRemoteKey.add(TableInfo.Index("index_MediaItemRemoteKey_parentItemId",
                        false, listOf("parentItemId"), listOf("ASC")))
                val _infoMediaItemRemoteKey: TableInfo = TableInfo("MediaItemRemoteKey",
                        _columnsMediaItemRemoteKey, _foreignKeysMediaItemRemoteKey,
                        _indicesMediaItemRemoteKey)
                val _existingMediaItemRemoteKey: TableInfo =
                        TableInfo.Companion.read(db, "MediaItemRemoteKey")
                if (!_infoMediaItemRemoteKey.equals(_existingMediaItemRemoteKey)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("MediaItemRemoteKey(com.lorvavio.android.vaib.db.mediacollection.MediaItemRemoteKey).\n"
                                    + " Expected:\n" + _infoMediaItemRemoteKey + "\n" +
                                    " Found:\n" + _existingMediaItemRemoteKey))
                }
                // ViewInfo holds a view's name and its full CREATE VIEW text. ViewInfo.read takes
                // the stored text from sqlite_master, and equals compares the text literally. The
                // spaces, the trailing space after SELECT * and the embedded newlines must match
                // createAllTables exactly; reformatting only one copy breaks validation.
                val _infoCommentRequestView: ViewInfo = ViewInfo("CommentRequestView",
                        "CREATE VIEW `CommentRequestView` AS SELECT * \n" +
                                "        FROM CommentEntity INNER JOIN CommentRemoteKey \n" +
                                "        ON CommentEntity.commentId = CommentRemoteKey.commentId\n" +
                                "    ORDER BY CommentRemoteKey.keyId ASC")
                val _existingCommentRequestView: ViewInfo =
                        ViewInfo.Companion.read(db, "CommentRequestView")
                if (!_infoCommentRequestView.equals(_existingCommentRequestView)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("CommentRequestView(com.lorvavio.android.vaib.http.model.CommentRequestView).\n"
                                    + " Expected:\n" + _infoCommentRequestView + "\n" +
                                    " Found:\n" + _existingCommentRequestView))
                }
                // The string is split at different points from the one in createAllTables, but it
                // concatenates to the same text, including the status filter.
                val _infoCommentRequestViewNoDeleted: ViewInfo = ViewInfo("CommentRequestViewNoDeleted",
                        "CREATE VIEW `CommentRequestViewNoDeleted` AS SELECT * \n" +
                                "        FROM CommentEntity INNER JOIN CommentRemoteKey \n" +
                                "        ON CommentEntity.commentId = CommentRemoteKey.commentId AND CommentEntity.status != 'DELETED'\n"
                                +
                                "    ORDER BY CommentRemoteKey.keyId ASC")
                val _existingCommentRequestViewNoDeleted: ViewInfo =
                        ViewInfo.Companion.read(db, "CommentRequestViewNoDeleted")
                if (!_infoCommentRequestViewNoDeleted.equals(_existingCommentRequestViewNoDeleted)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("CommentRequestViewNoDeleted(com.lorvavio.android.vaib.http.model.CommentRequestViewNoDeleted).\n"
                                    + " Expected:\n" + _infoCommentRequestViewNoDeleted + "\n" +
                                    " Found:\n" + _existingCommentRequestViewNoDeleted))
                }
                // The expected text must match the CREATE VIEW in createAllTables exactly, line
                // breaks included.
                val _infoMediaCollectionDbView: ViewInfo = ViewInfo("MediaCollectionDbView",
                        "CREATE VIEW `MediaCollectionDbView` AS SELECT\n" +
                                "        MediaCollectionEntity.*,\n" +
                                "        MediaCollectionRemoteKey.*\n" +
                                "    FROM MediaCollectionEntity\n" +
                                "    INNER JOIN MediaCollectionRemoteKey\n" +
                                "        ON MediaCollectionEntity.mediaCollectionId = MediaCollectionRemoteKey.parentCollectionId")
                val _existingMediaCollectionDbView: ViewInfo =
                        ViewInfo.Companion.read(db, "MediaCollectionDbView")
                if (!_infoMediaCollectionDbView.equals(_existingMediaCollectionDbView)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("MediaCollectionDbView(com.lorvavio.android.vaib.db.mediacollection.MediaCollectionDbView).\n"
                                    + " Expected:\n" + _infoMediaCollectionDbView + "\n" +
                                    " Found:\n" + _existingMediaCollectionDbView))
                }
                // This is the last view check, built under the same literal-text rule.
                val _infoMediaItemDbView: ViewInfo = ViewInfo("MediaItemDbView",
                        "CREATE VIEW `MediaItemDbView` AS SELECT\n" +
                                "        MediaItemEntity.*,\n" +
                                "        MediaItemRemoteKey.*\n" +
                                "    FROM MediaItemEntity\n" +
                                "    INNER JOIN MediaItemRemoteKey\n" +
                                "        ON MediaItemEntity.mediaItemId = MediaItemRemoteKey.parentItemId")
                val _existingMediaItemDbView: ViewInfo = ViewInfo.Companion.read(db, "MediaItemDbView")
                if (!_infoMediaItemDbView.equals(_existingMediaItemDbView)) {
                    return RoomOpenHelper.ValidationResult(false,
                            ("MediaItemDbView(com.lorvavio.android.vaib.db.mediacollection.MediaItemDbView).\n"
                                    + " Expected:\n" + _infoMediaItemDbView + "\n" +
                                    " Found:\n" + _existingMediaItemDbView))
                }
                // Reached only when every table and view matched. The message is null because
                // nothing failed.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "4b32d340c8f1ba9bb7ebb04a4ba9df25", "d0fecd9dfd62a0d74f9a0130211057df")
        // The configuration carries the context, the file name from the builder and the
        // RoomOpenHelper callback. A null name gives an in-memory database.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
                SupportSQLiteOpenHelper.Configuration.Companion.builder(config.context).name(config.name).callback(_openCallback).build()
        // The builder's factory creates the helper. The file is not opened here, only when a
        // database is first requested from the helper.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Tells the tracker which tables and views exist, so observers of a query learn when their
     * data changes. The table list must cover every table in createAllTables, or writes to a
     * missing table would notify no one.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        // The map stays empty because this schema has no FTS tables with shadow tables.
        val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
        // Maps each view to the base tables it reads. An observer of a view is then notified when
        // any of those tables changes.
        val _viewTables: MutableMap<String, MutableSet<String>> = HashMap(4)
        val _viewTable1: MutableSet<String> = HashSet(2)
        _viewTable1.add("CommentEntity")
        _viewTable1.add("CommentRemoteKey")
        // The keys are lower-case view names. An observer of CommentRequestView is notified
        // whenever CommentEntity or CommentRemoteKey is written.
        _viewTables.put("commentrequestview", _viewTable1)
        val _viewTable2: MutableSet<String> = HashSet(2)
        _viewTable2.add("CommentEntity")
        _viewTable2.add("CommentRemoteKey")
        _viewTables.put("commentrequestviewnodeleted", _viewTable2)
        val _viewTable3: MutableSet<String> = HashSet(2)
        _viewTable3.add("MediaCollectionEntity")
        _viewTable3.add("MediaCollectionRemoteKey")
        // MediaCollectionDbView depends on the collection table and its key table, matching its
        // join.
        _viewTables.put("mediacollectiondbview", _viewTable3)
        val _viewTable4: MutableSet<String> = HashSet(2)
        _viewTable4.add("MediaItemEntity")
        _viewTable4.add("MediaItemRemoteKey")
        _viewTables.put("mediaitemdbview", _viewTable4)
        // The sixteen table names match createAllTables exactly. Views are not listed here; they
        // reach observers through the map above.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "feed_table", "feed_remote_keys",
                "feed_media_table", "influencer_table", "influencer_remote_key_table", "CommentEntity",
                "CommentRemoteKey", "followed_influencer_table", "NotificationEntity",
                "NotificationRemoteKey", "GiftFeedEntity", "GiftFeedRemoteKey", "MediaCollectionEntity",
                "MediaCollectionRemoteKey", "MediaItemEntity", "MediaItemRemoteKey")
    }

    /**
     * Deletes every row of every table while keeping the schema and room_master_table. It then
     * checkpoints and vacuums the file so the freed space is reclaimed.
     */
    public override fun clearAllTables() {
        // This throws when called on the main thread, unless the builder allows main-thread
        // queries.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // All deletes share one transaction, so a failure in any of them rolls back the others
            // and leaves the data as it was.
            super.beginTransaction()
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // Parents are deleted before children. Cascades empty most child tables early, so
            // their own DELETE statements then remove whatever rows the cascades did not reach.
            _db.execSQL("DELETE FROM `feed_table`")
            _db.execSQL("DELETE FROM `feed_remote_keys`")
            _db.execSQL("DELETE FROM `feed_media_table`")
            _db.execSQL("DELETE FROM `influencer_table`")
            _db.execSQL("DELETE FROM `influencer_remote_key_table`")
            _db.execSQL("DELETE FROM `CommentEntity`")
            _db.execSQL("DELETE FROM `CommentRemoteKey`")
            _db.execSQL("DELETE FROM `followed_influencer_table`")
            _db.execSQL("DELETE FROM `NotificationEntity`")
            _db.execSQL("DELETE FROM `NotificationRemoteKey`")
            _db.execSQL("DELETE FROM `GiftFeedEntity`")
            _db.execSQL("DELETE FROM `GiftFeedRemoteKey`")
            _db.execSQL("DELETE FROM `MediaCollectionEntity`")
            _db.execSQL("DELETE FROM `MediaCollectionRemoteKey`")
            _db.execSQL("DELETE FROM `MediaItemEntity`")
            _db.execSQL("DELETE FROM `MediaItemRemoteKey`")
            // Marked successful only after the last DELETE. If an exception skips this line,
            // endTransaction rolls back.
            super.setTransactionSuccessful()
        } finally {
            // The finally block runs even after a failed delete, so the checkpoint and vacuum
            // below are attempted after a rollback too.
            super.endTransaction()
            // In WAL journal mode, a FULL checkpoint copies the log into the main file. The cursor
            // is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. If the caller had opened an outer
            // transaction, endTransaction leaves it open and the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Returns an empty list, and the specs map is not read. Version changes rely on migrations
     * supplied to the builder or on the destructive path.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    /**
     * Maps each DAO type to the converter classes its implementation reports. Room compares these
     * with the converters given to the builder and fails to start if a required one is missing.
     */
    override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
        val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = HashMap()
        // Each key is the declared DAO type, not the implementation class. The key for
        // InfluencerDao_Impl below is therefore FeedItem::class.java.
        _typeConvertersMap.put(FeedDao::class.java, FeedDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FeedItem::class.java, InfluencerDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(StorageProvider::class.java, InfluencerRemoteKeyDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CommentDao::class.java, CommentDao_Impl.getRequiredConverters())
        // The key is CommentDao2, matching the field type of commentRemoteKeyDao.
        _typeConvertersMap.put(CommentDao2::class.java, CommentRemoteKeyDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FollowedInfluencerDao::class.java, FollowedInfluencerDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NotificationDao::class.java, NotificationDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NotificationRemoteKeyDao::class.java,
                NotificationRemoteKeyDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(GiftFeedDao::class.java, GiftFeedDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(GiftFeedRemoteKeyDao::class.java, GiftFeedRemoteKeyDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(MediaCollectionDao::class.java, MediaCollectionDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(MediaCollectionRemoteKeyDao::class.java,
                MediaCollectionRemoteKeyDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(MediaItemDao::class.java, MediaItemDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(MediaItemRemoteKeyDao::class.java, MediaItemRemoteKeyDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set, since getAutoMigrations defines no automatic migrations that would
     * need specs.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }
}
