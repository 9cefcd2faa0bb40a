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
import com.lorvavio.android.vaib.base.ActivityParams
import com.lorvavio.android.vaib.base.BaseXmlActivity
import com.lorvavio.android.vaib.databinding.ActivityMediaViewerBinding
import com.lorvavio.android.vaib.utils.coil.CoilImageSources
import com.lorvavio.android.vaib.widget.loadRoundedImage
import kotlinx.parcelize.Parcelize

/**
 * A post's picture on its own: the full image over its thumbnail (shown while the full one
 * loads). Tapping the picture opens it in the zoomable image viewer.
 */
class MediaViewerActivity : BaseXmlActivity<ActivityMediaViewerBinding, MediaViewerActivity.Params>(
    ActivityMediaViewerBinding::inflate, Params::class
) {
    @Parcelize
    data class Params(val imageUrl: String, val thumbnailUrl: String? = null) : ActivityParams

    private val zoomed = mutableStateOf(false)

    override fun initView(savedInstanceState: Bundle?) {
        val params = params ?: return finish()
        binding.secondaryImage.loadRoundedImage(params.thumbnailUrl, null, null)
        binding.primaryImage.loadRoundedImage(params.imageUrl, null, null)
        binding.primaryImage.setOnClickListener { zoomed.value = true }
        binding.root.setOnClickListener { finish() }
        val viewer = ComposeView(this).apply {
            setContent { OvAppTheme { ImageViewerDialog(zoomed, CoilImageSources.fromUrl(params.imageUrl)) } }
        }
        addContentView(viewer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    companion object {
        fun createIntent(context: Context, imageUrl: String, thumbnailUrl: String? = null): Intent =
            context.intentFor(MediaViewerActivity::class, Params(imageUrl, thumbnailUrl))
    }
}
