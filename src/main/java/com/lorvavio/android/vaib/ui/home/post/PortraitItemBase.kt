package com.lorvavio.android.vaib.ui.home.post

import android.net.Uri
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorvavio.android.vaib.databinding.RvItemPortraitBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One generated picture in a list (PortraitItemModel is its Epoxy model): loaded in [coroutineScope];
 * a tap hands its [uri] to [onLoadListener], which loads it into the post.
 */
abstract class PortraitItemBase : EpoxyModelWithHolder<PortraitItemBase.PortraitHolder>() {
    @JvmField
    var uri: Uri? = null

    @JvmField
    var coroutineScope: CoroutineScope? = null

    var onLoadListener: ((Uri) -> Unit)? = null

    override fun bind(holder: PortraitHolder) {
        val image = holder.binding.image
        holder.loading?.cancel()
        image.setImageDrawable(null)
        holder.loading = coroutineScope?.launch {
            val request = ImageRequest.Builder(image.context).data(uri).build()
            image.setImageDrawable(Coil.imageLoader(image.context).execute(request).drawable)
        }
        holder.binding.root.setOnClickListener { uri?.let { onLoadListener?.invoke(it) } }
    }

    override fun unbind(holder: PortraitHolder) {
        holder.loading?.cancel()
        holder.binding.root.setOnClickListener(null)
    }

    class PortraitHolder : EpoxyHolder() {
        lateinit var binding: RvItemPortraitBinding
        var loading: Job? = null

        override fun bindView(itemView: View) {
            binding = RvItemPortraitBinding.bind(itemView)
        }
    }
}
