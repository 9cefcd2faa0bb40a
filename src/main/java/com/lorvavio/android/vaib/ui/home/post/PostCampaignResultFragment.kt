/*
 * Lists the campaign's generated pictures in a two-column Epoxy grid and lets one of them be
 * chosen for the post. The controller reads images straight from the shared view model when it
 * builds, so a rebuild is requested whenever images or chosenImage change. The button calls
 * submit, which on this step adds the chosen picture as the post's image and moves the flow to the
 * text step.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentPostCampaignResultBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** The campaign's pictures, made on the wait screen: one is chosen for the post. */
class PostCampaignResultFragment : BaseFragment<FragmentPostCampaignResultBinding>(FragmentPostCampaignResultBinding::inflate) {

    private val viewModel: PostFeedViewModel by activityViewModel()

    /**
     * Builds from viewModel.images at build time rather than from data passed in, so the data is
     * only shown after requestModelBuild is called.
     */
    private val controller = object : EpoxyController() {
        override fun buildModels() {
            // Ids are list positions, so a new list of the same length keeps the same ids and
            // Epoxy treats its items as changed rather than added.
            viewModel.images.value.orEmpty().forEachIndexed { index, uri ->
                PortraitItemModel()
                    .id(index.toLong())
                    .setUri(uri)
                    .setCoroutineScope(viewLifecycleOwner.lifecycleScope)
                    .setOnLoad { viewModel.chooseImage(it) }
                    .addTo(this)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.textPrimary.setText(R.string.campaign_result_title)
        binding.textSecondary.setText(R.string.campaign_result_description)
        // Two columns, e.g. four pictures fill two rows.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.setController(controller)
        binding.button.setText(R.string.campaign_result_use)
        binding.button.setOnClickListener { viewModel.submit() }
        // setImages changes images and then chosenImage, so each call leads to two rebuild
        // requests.
        viewModel.images.observe(viewLifecycleOwner) { controller.requestModelBuild() }
        viewModel.chosenImage.observe(viewLifecycleOwner) { controller.requestModelBuild() }
    }
}
