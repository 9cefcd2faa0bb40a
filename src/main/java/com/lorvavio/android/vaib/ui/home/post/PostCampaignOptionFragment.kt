/*
 * Shows the yearbook or Halloween campaign's title and description and opens the face picker when
 * the shared view model asks for it. The frame's action button calls submit, which on this step
 * emits the campaign into pickFaceRequests. This fragment collects that request and launches the
 * picker with a fixed 1:1 aspect. The picked face goes back to onCampaignFacePicked, which turns
 * it into a Wait event for the campaign.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.os.Bundle
import android.graphics.Point
import app.extension.collectWithLifecycle
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentPostCampaignOptionBinding
import com.lorvavio.android.vaib.ui.creation.PickEditImageActivity
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** A yearbook or Halloween campaign: what it offers; its action picks the face its pictures are made of. */
class PostCampaignOptionFragment : BaseFragment<FragmentPostCampaignOptionBinding>(FragmentPostCampaignOptionBinding::inflate) {

    /**
     * Shared with the activity and the other step fragments, so this fragment sees the campaign
     * that chooseKind set on the kind step.
     */
    private val viewModel: PostFeedViewModel by activityViewModel()

    /**
     * A cancelled pick gives null and is ignored, so the flow stays on this step.
     */
    private val pickFace = registerForActivityResult(PickEditImageActivity.PickImage()) { uri ->
        uri?.let { viewModel.onCampaignFacePicked(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Any value other than HALLOWEEN, null included, shows the yearbook texts.
        val halloween = viewModel.campaign == PostFeedViewModel.Kind.HALLOWEEN
        binding.textTitle.setText(if (halloween) R.string.generate_halloween else R.string.generate_your_yearbook)
        binding.textDescription.setText(if (halloween) R.string.campaign_halloween_description else R.string.campaign_yearbook_description)
        // The emitted Kind is not read here, because the picker gets the same parameters for both
        // campaigns.
        viewLifecycleOwner.collectWithLifecycle(viewModel.pickFaceRequests) {
            pickFace.launch(PickEditImageActivity.Params("FILE_NAME_CAMPAIGN_FACE", fixAspect = Point(1, 1)))
        }
    }
}
