package com.lorvavio.android.vaib.ui.media

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.chats.filter.ImageViewerDialog
import app.ixdetra.OvAppTheme
import app.navigation.intentFor
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.ActivityParams
import com.lorvavio.android.vaib.base.BaseXmlActivity
import com.lorvavio.android.vaib.databinding.ActivityMediaViewerBinding
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import kotlinx.parcelize.Parcelize

/**
 * A post's picture on its own: the full image over its thumbnail (shown while the full one
 * loads), or the broken-image drawable if it fails. Tapping the picture opens it in the zoomable
 * image viewer. Each is a URL or a media path on the app's server.
 */
class MediaViewerActivity : BaseXmlActivity<ActivityMediaViewerBinding, MediaViewerActivity.Params>(
    ActivityMediaViewerBinding::inflate, Params::class
) {
    @Parcelize
    data class Params(val imageUrl: String, val thumbnailUrl: String? = null) : ActivityParams

    private val zoomed = mutableStateOf(false)

    override fun initView(savedInstanceState: Bundle?) {
        val params = params ?: return finish()
        val image = CoilImageSources.fromPath(params.imageUrl)
        CoilImageSources.fromPath(params.thumbnailUrl).applyTo(binding.secondaryImage) {}
        image.applyTo(binding.primaryImage) { error(R.drawable.ic_drawable_image_broken) }
        binding.primaryImage.setOnClickListener { zoomed.value = true }
        binding.root.setOnClickListener { finish() }
        val viewer = ComposeView(this).apply {
            setContent { OvAppTheme { ImageViewerDialog(zoomed, image) } }
        }
        addContentView(viewer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    companion object {
        fun createIntent(context: Context, imageUrl: String, thumbnailUrl: String? = null): Intent =
            context.intentFor(MediaViewerActivity::class, Params(imageUrl, thumbnailUrl))
    }
}
