package com.lorvavio.android.vaib.ui.login

import android.os.Bundle
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.databinding.FragmentLoginPhoneEmailBinding
import com.lorvavio.android.vaib.ui.phone.SheetCountryCodePicker
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** The phone number (with its country code) or the email to send the sign-in code to. */
class LoginPhoneEmailFragment : BaseFragment<FragmentLoginPhoneEmailBinding>(FragmentLoginPhoneEmailBinding::inflate) {
    private val viewModel: LoginViewModel by activityViewModel()

    override fun initView(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // The binding highlights cardSecondary for the phone tab and cardPrimary for email.
        binding.cardSecondary.setOnClickListener { viewModel.selectTab(LoginViewModel.LoginTab.PHONE) }
        binding.cardPrimary.setOnClickListener { viewModel.selectTab(LoginViewModel.LoginTab.EMAIL) }
        binding.cardTertiary.setOnClickListener {
            SheetCountryCodePicker.show(this) { viewModel.countryCode.value = it }
        }
        viewModel.countryCode.observe(viewLifecycleOwner) { binding.labelText.text = it }
        binding.button.setOnClickListener { viewModel.requestOtp() }
        binding.imageView.setOnClickListener { close() }
    }
}
