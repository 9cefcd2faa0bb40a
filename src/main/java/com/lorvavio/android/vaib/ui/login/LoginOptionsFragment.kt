package com.lorvavio.android.vaib.ui.login

import android.os.Bundle
import com.lorvavio.android.vaib.base.BaseFragment
import com.lorvavio.android.vaib.base.FnfApp
import com.lorvavio.android.vaib.databinding.FragmentLoginOptionsBinding
import com.lorvavio.android.vaib.datatracking.EventPageKind
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The ways to sign in: phone or email with a code, or as a guest. Third-party sign-in (Google,
 * Apple, face) isn't part of this build; those buttons only say so.
 */
class LoginOptionsFragment : BaseFragment<FragmentLoginOptionsBinding>(FragmentLoginOptionsBinding::inflate) {
    private val viewModel: LoginViewModel by activityViewModel()

    override fun eventPageKind(): EventPageKind = EventPageKind.Landing

    override fun initView(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.imageView.setOnClickListener { openPhoneEmail(LoginViewModel.LoginTab.PHONE) }
        binding.cardSenary.setOnClickListener { openPhoneEmail(LoginViewModel.LoginTab.EMAIL) }
        binding.footerText.setOnClickListener { viewModel.continueAsGuest() }
        listOf(binding.cardSecondary, binding.cardTertiary, binding.cardQuinary).forEach { card ->
            card.setOnClickListener { FnfApp.toast("This sign-in is not available, use phone or email") }
        }
    }

    private fun openPhoneEmail(tab: LoginViewModel.LoginTab) {
        viewModel.selectTab(tab)
        (activity as? LoginActivity)?.show(LoginPhoneEmailFragment())
    }
}
