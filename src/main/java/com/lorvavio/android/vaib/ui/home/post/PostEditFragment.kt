/*
 * Binds the post's text step to the shared view model through data binding and shows the post's
 * picture. The picked or generated media wins; otherwise the existing post's thumbnail is used.
 * The placeholder state is shown only when neither source exists.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.os.Bundle
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentPostEditBinding
import com.lorvavio.android.vaib.utils.coil.CoilRequestSrc
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** The post's text, its picture or video, and whether the influencer's fans are told; the frame's button posts it. */
class PostEditFragment : BaseFragment<FragmentPostEditBinding>(FragmentPostEditBinding::inflate) {

    private val viewModel: PostFeedViewModel by activityViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        // Needed so the layout's LiveData-backed bindings follow this view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFeedViewModel(viewModel)
        binding.label.setText(R.string.post_edit_send_to_fans)
        binding.editText.setHint(R.string.post_caption_hint)
        // The sources are read once, when the view is set up; a later change is not shown until
        // the view is made again.
        val media = viewModel.media.value?.second?.uri
        val src = media?.let { CoilRequestSrc.Uri(it) }
            ?: viewModel.feedEntity.value?.thumbnailPicPath?.let { CoilRequestSrc.String(it) }
        binding.imageState.setImageRequest(src)
        // Visible only when there is no picture, e.g. an existing post with no thumbnail and no
        // new media.
        binding.imageState.setVisible(src == null)
    }
}
