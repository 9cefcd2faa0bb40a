/*
 * Fills the face swap's explanation step with a title, a description and one option pill with a
 * face icon. It holds no state and reads no view model, so moving on is left to the view model's
 * submit for this step.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentSwapUploadOptionBinding

/** The face swap's explanation: a picture to put a face on, then the face. */
class SwapUploadOptionFragment : BaseFragment<FragmentSwapUploadOptionBinding>(FragmentSwapUploadOptionBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setText(R.string.swap_upload_title)
        binding.descriptionView.setText(R.string.swap_upload_description)
        // getDrawable returns a nullable drawable, and the result is passed to the pill as it is.
        binding.optionPill.setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_face_24))
        binding.optionPill.setTitle(getString(R.string.swap_upload_option_title))
        binding.optionPill.setDescription(getString(R.string.swap_upload_option_description))
    }
}
