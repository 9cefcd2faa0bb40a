/*
 * Starts on the options page, then reacts to the shared view model's events. `OtpSent` pushes the
 * code page, and `LoggedIn` leaves the activity. Events are collected only while the activity is
 * at least started.
 */
package com.lorvavio.android.vaib.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import app.extension.launchRepeatIn
import app.navigation.intentFor
import com.lorvavio.android.vaib.base.ActivityParams
import com.lorvavio.android.vaib.base.BaseXmlActivity
import com.lorvavio.android.vaib.databinding.ActivityLoginBinding
import com.lorvavio.android.vaib.datatracking.EventPageKind
import com.lorvavio.android.vaib.ui.home.HomeNavActivity
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-in: the options page, then the phone/email page and the code page. A started session
 * opens the home shell (or, when a link asked for the login, goes back to it).
 */
class LoginActivity : BaseXmlActivity<ActivityLoginBinding, LoginActivity.Params>(ActivityLoginBinding::inflate, Params::class) {

    @Parcelize
    data class Params(val fromDeepLink: Boolean = false) : ActivityParams

    override val pageKind: EventPageKind get() = EventPageKind.Landing

    private val viewModel: LoginViewModel by viewModel()

    override fun initView(savedInstanceState: Bundle?) {
        // Runs only on first creation. After a recreation the fragment manager restores the pages
        // itself, and adding the options page again would stack a second copy. It is kept off the
        // back stack so that Back from it leaves the activity.
        if (savedInstanceState == null) show(LoginOptionsFragment(), addToBackStack = false)
    }

    override fun observeData() {
        viewModel.events.onEach { event ->
            when (event) {
                // `OtpSent` also arrives when the code is sent again from the code page. Checking
                // the current page keeps a second code page from being pushed.
                LoginViewModel.Event.OtpSent -> if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) !is LoginVerifyOtpFragment) {
                    show(LoginVerifyOtpFragment(), addToBackStack = true)
                }
                is LoginViewModel.Event.LoggedIn -> {
                    // Missing params count as not coming from a link, so the home shell opens.
                    // After a link, finishing alone returns to whatever started the login.
                    if (params?.fromDeepLink != true) startActivity(intentFor(HomeNavActivity::class, HomeNavActivity.Params()))
                    finish()
                }
            }
        }.launchRepeatIn(this, Lifecycle.State.STARTED)
    }

    /** Opens the next sign-in page. */
    fun show(fragment: Fragment, addToBackStack: Boolean = true) {
        supportFragmentManager.commit {
            replace(binding.fragmentContainer.id, fragment)
            // With a back stack entry, Back returns to the previous sign-in page.
            if (addToBackStack) addToBackStack(null)
        }
    }

    companion object {
        /**
         * Same as `createIntent(context, false)`.
         */
        fun newIntent(context: Context): Intent = context.intentFor(LoginActivity::class, Params())

        fun createIntent(context: Context, fromDeepLink: Boolean): Intent = context.intentFor(LoginActivity::class, Params(fromDeepLink))
    }
}
