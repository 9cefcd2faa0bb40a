/*
 * Shows one media entry of a feed post as a full image. It can pass every touch on the image to a
 * gesture detector that the caller supplies.
 */
package com.lorvavio.android.vaib.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.databinding.RvItemFeedImageBinding
import com.lorvavio.android.vaib.http.model.feeds.FeedMediaData

class FeedImageViewHolder(
    parent: ViewGroup,
    private val gestureDetector: GestureDetectorCompat? = null,
    private val binding: RvItemFeedImageBinding = RvItemFeedImageBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {


    @SuppressLint("ClickableViewAccessibility")
    fun bind(mediaData: FeedMediaData, pos: Int) {
        // Touches are consumed only when a detector is present; with none, the listener returns
        // false and the view handles the event normally.
        binding.root.setOnTouchListener { _, event ->
            gestureDetector?.onTouchEvent(event)

            gestureDetector != null
        }

        // Entries that are not images load their thumbnail path instead of the media path.
        val imagePath = if (mediaData.isImage) {
            mediaData.path
        } else {
            mediaData.thumbnailPicPath
        }

        binding.imageView.load(imagePath) {
            allowHardware(false)
            placeholder(R.drawable.ic_image_placeholder)
            error(R.drawable.ic_image_placeholder)
        }

    }

}
