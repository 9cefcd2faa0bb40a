/*
 * Builds the rows of the notification list from NotificationEntity records, next to section
 * headers and a no-op placeholder row. ContentItem.create picks a per-category factory by
 * entity.category. Each factory checks the category with softAssert and copies contentFilled into
 * content. The comment and chat factories return null when required data is missing, so callers
 * must drop null results. Every content item works out its list section from its timestamp and its
 * avatar from its sender, each once, on first read.
 */
package com.lorvavio.android.vaib.ui.home.notification

import com.lorvavio.android.vaib.http.model.IndividualEntity
import com.lorvavio.android.vaib.http.model.notification.NotificationCategory
import com.lorvavio.android.vaib.http.model.notification.NotificationEntity
import com.lorvavio.android.vaib.utils.compose.AvatarType
import app.capture.reportError
import app.capture.softAssert

internal sealed class NotificationItem {

    /**
     * Every NopItem counts as equal to any other, and the fixed hash code keeps equal instances
     * hashing the same.
     */
    object NopItem : NotificationItem() {
        override fun equals(other: Any?): Boolean = this === other || other is NopItem

        override fun hashCode(): Int = -1457250315

        override fun toString(): String = "NOP"
    }

    /**
     * As a data class, two headers are equal only when both section and isTop match.
     */
    data class SectionHeader(
        val section: NotificationSection,
        val isTop: Boolean,
    ) : NotificationItem()

    sealed class ContentItem : NotificationItem() {

        companion object {
            /**
             * The when is an expression with no else branch, so adding a category value breaks
             * compilation until it is handled here. The three referral categories share
             * Referral.create, which never returns null. The other factories can return null.
             */
            fun create(entity: NotificationEntity): ContentItem? =
                when (entity.category) {
                    NotificationCategory.COMMENT_LIKED -> CommentLiked.create(entity)
                    NotificationCategory.COMMENT_REPLIED -> CommentReplied.create(entity)
                    NotificationCategory.NEW_CHAT_MESSAGE -> NewChatMessage.create(entity)
                    NotificationCategory.REFERRAL_REFERRED_BONUS -> Referral.create(entity)
                    NotificationCategory.REFERRAL_REFERRER_BONUS -> Referral.create(entity)
                    NotificationCategory.REFERRAL_NEW_USER -> Referral.create(entity)
                }
        }

        abstract val category: NotificationCategory
        abstract val sender: IndividualEntity?
        abstract val timestamp: Long
        abstract val content: String
        /**
         * Computed once, on first read, from timestamp. Lazy body properties are outside the
         * data-class constructors, so they take no part in the subclasses' equals, hashCode or
         * toString.
         */
        val section: NotificationSection by lazy {
            NotificationSection.from(timestamp)
        }
        /**
         * The lazy block is typed AvatarType.Normal? but the property is exposed as the wider
         * AvatarType?. It is null whenever sender is null, which is always the case for Referral.
         */
        val avatar: AvatarType? by lazy<AvatarType.Normal?> {
            sender?.let { AvatarType.fromIndividual(it) }
        }
    }

    data class CommentLiked(
        override val category: NotificationCategory,
        val notificationId: String,
        override val sender: IndividualEntity,
        override val timestamp: Long,
        override val content: String,
        val comment: NotificationEntity.Comment?,
        val feed: NotificationEntity.Feed,
    ) : ContentItem() {

        companion object {
            /**
             * Returns null when the entity has no feed, before the sender is looked at. For
             * example, an entity with a sender but a null feed gives null. With a feed present,
             * the result still depends on the sender fallback.
             */
            fun create(entity: NotificationEntity): CommentLiked? {
                softAssert(entity.category == NotificationCategory.COMMENT_LIKED)
                return entity.run {
                    feed?.let { feed ->
                        CommentLiked(
                            category = category,
                            notificationId = notificationId,
                            // A missing sender is reported; the item is dropped unless a fallback comes back
                            sender = (sender ?: reportError(NullPointerException(IndividualEntity::class.toString())))
                                ?: return null,
                            timestamp = timestamp,
                            content = contentFilled,
                            comment = comment,
                            feed = feed,
                        )
                    }
                }
            }
        }
    }

    data class CommentReplied(
        override val category: NotificationCategory,
        val notificationId: String,
        override val sender: IndividualEntity,
        override val timestamp: Long,
        override val content: String,
        val comment: NotificationEntity.Comment?,
        val feed: NotificationEntity.Feed,
    ) : ContentItem() {

        companion object {
            /**
             * Same shape and null rules as CommentLiked.create. Only the asserted category
             * differs.
             */
            fun create(entity: NotificationEntity): CommentReplied? {
                softAssert(entity.category == NotificationCategory.COMMENT_REPLIED)
                return entity.run {
                    feed?.let { feed ->
                        CommentReplied(
                            category = category,
                            notificationId = notificationId,
                            // A missing sender is reported; the item is dropped unless a fallback comes back
                            sender = (sender ?: reportError(NullPointerException(IndividualEntity::class.toString())))
                                ?: return null,
                            timestamp = timestamp,
                            content = contentFilled,
                            comment = comment,
                            feed = feed,
                        )
                    }
                }
            }
        }
    }

    data class NewChatMessage(
        override val category: NotificationCategory,
        val notificationId: String,
        override val sender: IndividualEntity,
        override val timestamp: Long,
        override val content: String,
    ) : ContentItem() {

        companion object {
            /**
             * No feed is needed here, so the only way to get null is a missing sender with no
             * fallback from reportError.
             */
            fun create(entity: NotificationEntity): NewChatMessage? {
                softAssert(entity.category == NotificationCategory.NEW_CHAT_MESSAGE)
                return entity.run {
                    NewChatMessage(
                        category = category,
                        notificationId = notificationId,
                        // A missing sender is reported; the item is dropped unless a fallback comes back
                        sender = (sender ?: reportError(NullPointerException(IndividualEntity::class.toString())))
                            ?: return null,
                        timestamp = timestamp,
                        content = contentFilled,
                    )
                }
            }
        }
    }

    data class Referral(
        override val category: NotificationCategory,
        val notificationId: String,
        override val timestamp: Long,
        override val content: String,
    ) : ContentItem() {

        /**
         * A getter rather than a constructor field, so the sender is not part of equality and is
         * always null for referral rows.
         */
        override val sender: IndividualEntity?
            get() = null

        companion object {
            /**
             * Always builds an item. The sender of the entity is ignored, so a referral row is
             * never dropped for lacking one.
             */
            fun create(entity: NotificationEntity): Referral {
                softAssert(
                    listOf(
                        NotificationCategory.REFERRAL_NEW_USER,
                        NotificationCategory.REFERRAL_REFERRED_BONUS,
                        NotificationCategory.REFERRAL_REFERRER_BONUS,
                    ).contains(entity.category)
                )
                return entity.run {
                    Referral(
                        category = category,
                        notificationId = notificationId,
                        timestamp = timestamp,
                        content = contentFilled,
                    )
                }
            }
        }
    }
}
