package com.lorvavio.android.vaib.ui.home.notification

import android.view.View
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.databinding.RvItemNotificationRowBinding
import com.lorvavio.android.vaib.http.model.MediaPath

/** A row of the notification center: a section title, or a notification with its sender and post. */
internal abstract class NotificationItemBase : EpoxyModelWithHolder<NotificationItemBase.NotificationHolder>() {
    @JvmField
    var item: NotificationItem? = null

    var onItemClickListener: ((NotificationItem) -> Unit)? = null

    override fun bind(holder: NotificationHolder) {
        val binding = holder.binding
        val item = item
        val content = item as? NotificationItem.ContentItem
        binding.message.text = when (item) {
            is NotificationItem.SectionHeader -> binding.root.context.getString(item.section.title)
            is NotificationItem.ContentItem -> item.content
            else -> ""
        }
        binding.card.isVisible = content != null
        binding.avatar.isVisible = content?.sender != null
        binding.avatar.load(content?.sender?.profileImageUrl)
        val thumbnail = when (content) {
            is NotificationItem.CommentLiked -> content.feed.thumbnailPicPath
            is NotificationItem.CommentReplied -> content.feed.thumbnailPicPath
            else -> null
        }
        binding.thumbnail.isVisible = thumbnail != null
        MediaPath.FEEDS.fullUrl(thumbnail)?.let { binding.thumbnail.load(it) }
        binding.container.setOnClickListener(content?.let { View.OnClickListener { onItemClickListener?.invoke(content) } })
    }

    class NotificationHolder : EpoxyHolder() {
        lateinit var binding: RvItemNotificationRowBinding

        override fun bindView(itemView: View) {
            binding = RvItemNotificationRowBinding.bind(itemView)
        }
    }
}
