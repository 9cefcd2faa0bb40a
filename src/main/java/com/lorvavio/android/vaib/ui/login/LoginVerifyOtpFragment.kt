/*
 * Shares the activity's `LoginViewModel` with the earlier pages. That is why the tab and target it
 * shows are the ones typed on the phone/email page.
 */
package com.lorvavio.android.vaib.ui.login

import android.os.Bundle
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentLoginVerifyOtpBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** The sign-in code: checked once all its digits are in; it can be sent again after the countdown. */
class LoginVerifyOtpFragment : BaseFragment<FragmentLoginVerifyOtpBinding>(FragmentLoginVerifyOtpBinding::inflate) {
    private val viewModel: LoginViewModel by activityViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Read once when the view is created, so it is not updated afterwards.
        binding.phoneLabelText.text = viewModel.target
        // Only a complete code is sent. Each time the input reports it is complete, another check
        // starts.
        binding.otpInput.onChangeListener = { code, isComplete -> if (isComplete) viewModel.verifyOtp(code) }
        // A null count is treated as 0. While the countdown is above 0, taps do nothing.
        binding.resendText.setOnClickListener { if ((viewModel.seconds.value ?: 0) == 0) viewModel.requestOtp() }
        viewModel.message.observe(viewLifecycleOwner) { binding.errorText.text = it }
        binding.backImage.setOnClickListener { close() }
    }
}
