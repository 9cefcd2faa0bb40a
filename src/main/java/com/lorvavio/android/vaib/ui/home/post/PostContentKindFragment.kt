/*
 * First step of the post flow: six option cards are paired by position with the ContentKind
 * entries, and a tap either opens a picker or hands the kind to the shared view model. Photos come
 * from the app's image picker and videos from the system content picker. Either result goes to
 * addMedia, which moves straight to the text step. The other kinds go to chooseKind, which moves
 * the flow to that kind's own steps.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentPostContentKindBinding
import com.lorvavio.android.vaib.http.model.ContentAwareUri
import com.lorvavio.android.vaib.http.model.feeds.SocialMediaType
import com.lorvavio.android.vaib.ui.creation.PickEditImageActivity
import com.lorvavio.android.vaib.ui.home.post.PostFeedViewModel.ContentKind
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** The post flow's first step: what kind of content to post. A photo or video is picked here. */
class PostContentKindFragment : BaseFragment<FragmentPostContentKindBinding>(FragmentPostContentKindBinding::inflate) {

    private val viewModel: PostFeedViewModel by activityViewModel()

    /**
     * A cancelled pick gives null and leaves the flow on this step.
     */
    private val pickImage = registerForActivityResult(PickEditImageActivity.PickImage()) { uri ->
        uri?.let { viewModel.addMedia(SocialMediaType.Image, it) }
    }

    /**
     * GetContent returns a bare Uri, which is wrapped with null as its second value before it
     * reaches addMedia.
     */
    private val pickVideo = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.addMedia(SocialMediaType.Video, ContentAwareUri(it, null)) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // zip pairs the cards with ContentKind by position, so the cards must be listed in the
            // enum's order; with five kinds the sixth card gets no listener.
            listOf(firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption)
                .zip(ContentKind.entries)
                .forEach { (option, kind) -> option.root.setOnClickListener { choose(kind) } }
            // Five kinds are offered; the sixth card has none.
            sixthOption.root.visibility = android.view.View.GONE
        }
    }

    /**
     * PHOTO and VIDEO never reach chooseKind from here; chooseKind itself leaves the step
     * unchanged for them.
     */
    private fun choose(kind: ContentKind) {
        when (kind) {
            ContentKind.PHOTO -> pickImage.launch(PickEditImageActivity.Params("FILE_NAME_POST_IMAGE"))
            // The MIME filter limits the system picker to videos of any subtype.
            ContentKind.VIDEO -> pickVideo.launch("video/*")
            else -> viewModel.chooseKind(kind)
        }
    }
}
