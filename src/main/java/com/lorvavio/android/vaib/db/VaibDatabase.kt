/*
 * Declares the app's Room database: sixteen entity tables, four views, schema version 20, and
 * fourteen abstract accessors, one per DAO. Room implements the accessors, so callers reach every
 * DAO through one database instance. The DAO implementations, such as GiftFeedDao_Impl, take this
 * same RoomDatabase and run their SQL on it, so they all share its tables. Any change to an entity
 * or view listed in the annotation changes the schema. Room checks this version number when it
 * opens a database already stored on the device, so the number must be raised whenever the schema
 * changes.
 */
package com.lorvavio.android.vaib.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.db.media.MediaCollectionDbView
import app.db.media.MediaCollectionEntity
import app.db.media.MediaCollectionRemoteKey
import app.db.media.MediaItemDao
import app.db.media.MediaItemDbView
import app.db.media.MediaItemEntity
import app.db.media.MediaItemRemoteKey
import com.lorvavio.android.vaib.db.mediacollection.MediaCollectionDao
import com.lorvavio.android.vaib.db.mediacollection.MediaCollectionRemoteKeyDao
import com.lorvavio.android.vaib.db.mediacollection.MediaItemRemoteKeyDao
import com.lorvavio.android.vaib.db.mediacollection.UnlockState
import com.lorvavio.android.vaib.http.model.CommentEntity
import com.lorvavio.android.vaib.http.model.CommentRemoteKey
import com.lorvavio.android.vaib.http.model.CommentRequestView
import com.lorvavio.android.vaib.http.model.CommentRequestViewNoDeleted
import com.lorvavio.android.vaib.http.model.FollowedInfluencerEntity
import com.lorvavio.android.vaib.http.model.GiftFeedEntity
import com.lorvavio.android.vaib.http.model.GiftFeedRemoteKey
import com.lorvavio.android.vaib.http.model.Influencer
import com.lorvavio.android.vaib.http.model.InfluencerRemoteKey
import com.lorvavio.android.vaib.http.model.feeds.FeedEntity
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaEntity
import com.lorvavio.android.vaib.http.model.notification.NotificationEntity
import com.lorvavio.android.vaib.http.model.notification.NotificationRemoteKey
import database.FeedDao
import database.FeedItem
import database.FeedRemoteKeys
import database.FollowedInfluencerDao
import database.RoomConverters
import database.StorageProvider
import database.TagListConverter
import giftfeed.GiftFeedDao
import giftfeed.GiftFeedRemoteKeyDao
import notification.NotificationDao
import notification.NotificationRemoteKeyDao

/** The app's Room database; VaibDatabase_Impl is its generated implementation. */
@Database(
    entities = [
        FeedEntity::class, FeedRemoteKeys::class, FeedMediaEntity::class, Influencer::class,
        InfluencerRemoteKey::class, CommentEntity::class, CommentRemoteKey::class, FollowedInfluencerEntity::class,
        NotificationEntity::class, NotificationRemoteKey::class, GiftFeedEntity::class, GiftFeedRemoteKey::class,
        MediaCollectionEntity::class, MediaCollectionRemoteKey::class, MediaItemEntity::class, MediaItemRemoteKey::class,
    ],
    views = [
        CommentRequestView::class, CommentRequestViewNoDeleted::class, MediaCollectionDbView::class, MediaItemDbView::class,
    ],
    version = 20,
)
/**
 * These three converter classes are declared on the database rather than on one entity, so they
 * are available to every entity, view and DAO query listed here. The MediaCollectionDao update
 * that binds an UnlockState parameter depends on them being declared at this level.
 */
@TypeConverters(TagListConverter::class, RoomConverters::class, UnlockState.UnlockStateParser::class)
abstract class VaibDatabase : RoomDatabase() {
    /**
     * Room supplies the body of each abstract accessor below. Each returns the DAO type declared
     * on it, and the _Impl classes, such as GiftFeedDao_Impl, run the actual queries.
     */
    abstract fun feedDao(): FeedDao

    abstract fun influencerDao(): FeedItem

    abstract fun influencerRemoteKeyDao(): StorageProvider

    abstract fun commentDao(): CommentDao

    abstract fun commentRemoteKeyDao(): CommentDao2

    abstract fun followedInfluencerDao(): FollowedInfluencerDao

    abstract fun notificationDao(): NotificationDao

    abstract fun notificationRemoteKeyDao(): NotificationRemoteKeyDao

    abstract fun giftFeedDao(): GiftFeedDao

    abstract fun giftFeedRemoteKeyDao(): GiftFeedRemoteKeyDao

    abstract fun mediaCollectionDao(): MediaCollectionDao

    abstract fun mediaCollectionRemoteKeyDao(): MediaCollectionRemoteKeyDao

    abstract fun mediaItemDao(): MediaItemDao

    abstract fun mediaItemRemoteKeyDao(): MediaItemRemoteKeyDao
}
